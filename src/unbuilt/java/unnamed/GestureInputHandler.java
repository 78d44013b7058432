/*
 * When invoked for a pointer scope, runs a gesture-detection block inside that scope. The stored
 * scope, start reference and gesture block go into a PointerEventBlock, and the end reference goes
 * into a DragEndBlock. Both are handed to DetectGestureBlock together with a PointerScopeAdapter
 * over the scope.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class GestureInputHandler implements PointerInputEventHandler {
    public final LaunchScope scope;
    public final MutableRef onDragStart;
    public final ChannelInfo gestureBlock;
    public final MutableRef onDragEnd;

    public GestureInputHandler(LaunchScope scope, MutableRef onDragStart, ChannelInfo gestureBlock, MutableRef onDragEnd) {
        this.scope = scope;
        this.onDragStart = onDragStart;
        this.gestureBlock = gestureBlock;
        this.onDragEnd = onDragEnd;
    }

    @Override
    public final Object invoke(PointerInputHandle pointerInputScope, Completion continuation) {
        ChannelInfo gestureBlock = this.gestureBlock;
        LaunchScope scope = this.scope;
        MutableRef onDragStart = this.onDragStart;

        PointerEventBlock awaitPointerEventBlockHandler = new PointerEventBlock(scope, onDragStart, gestureBlock, null);
        MutableRef onDragEnd = this.onDragEnd;
        DragEndBlock dragEndHandler = new DragEndBlock(0, onDragEnd);
        DispatcherHandle dispatchers = DispatcherRegistry.defaultDispatcher;
        PointerScopeAdapter collector = new PointerScopeAdapter(pointerInputScope);
        Object detectDragResult = FlowUtilsKt.runInScope(new DetectGestureBlock(pointerInputScope, awaitPointerEventBlockHandler, dragEndHandler, collector, null, 13), continuation);
        KotlinUnit unit = KotlinUnit.instance;
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;

        // Any result that is not COROUTINE_SUSPENDED is replaced by the unit value, so callers
        // only ever see one of those two and never the block's own return value.
        if (detectDragResult != suspended) {
            detectDragResult = unit;
        }

        return detectDragResult == suspended ? detectDragResult : unit;
    }
}
