package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Coroutine body that reads drag events from [DraggableNode.channel]. Each start event opens a drag
 * that forwards deltas until a stop or cancel event arrives.
 */
fun DraggableNode.dragEventLoop(): suspend CoroutineScope.() -> Unit = {
    while (isActive) {
        var event: DragEvent? = channel?.receive()
        // Copied to a val for smart casting, because event itself is reassigned inside the drag
        // lambda.
        val startEvent = event
        if (startEvent is DragStarted) {
            onDragStarted(startEvent)
            try {
                drag {
                    // Events other than deltas are dropped while a drag is open.
                    while (event !is DragStopped && event !is DragCancelled) {
                        val delta = event as? DragDelta
                        if (delta != null) {
                            dragBy(delta)
                        }
                        event = channel?.receive()
                    }
                }
                val endEvent = event
                if (endEvent is DragStopped) {
                    onDragStopped(endEvent)
                } else if (endEvent is DragCancelled) {
                    onDragCancelled()
                }
            } catch (e: CancellationException) {
                // Cancelling the coroutine mid-drag still reports the drag as cancelled.
                onDragCancelled()
            }
        }
    }
}
