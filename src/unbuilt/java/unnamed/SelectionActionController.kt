/*
 * Runs one of several suspending jobs chosen by case number, which also decides how the untyped
 * state and argument are cast. The jobs include settling a drag on its nearest anchor, showing an
 * action mode until its result is done, holding a dialog request until done, sending a slot's
 * pending value and attaching a page receiver. Only cases 5 and 6 return a value other than Unit.
 */
package unnamed

import android.os.Looper
import kotlin.math.abs

class SelectionActionController(private val state: Any?, private val argument: Any?, private val caseId: Int) : suspend () -> Any? {

    /**
     * Builds case 6, with the loader as the argument and no state.
     */
    constructor(loader: DataLoader) : this(null, loader, 6)

    override suspend operator fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val dragState = state as DragAnchorState
                // The settle check below runs only after observe returns.
                CoroutineUtils.observe(DragStateReader(dragState, 2), DragBlockTask(argument as Function3<*, *, *, *>, dragState, null, 3))
                val anchors = dragState.anchors()
                val offset = dragState.offset
                val target = anchors.closestAnchor(offset.floatValue())
                if (target != null) {
                    // With the target at 100, an offset of 99.7 differs by 0.3 and settles, while
                    // an offset of 99.4 differs by 0.6 and leaves the value unchanged.
                    val position = dragState.anchors().positionOf(target)
                    // Only settle when the offset is already at the anchor and the change is allowed.
                    if (abs(offset.floatValue() - position) < 0.5f && dragState.canChangeTo(target)) {
                        dragState.currentValue.setValue(target)
                        dragState.commitValue(target)
                    }
                }
                Unit
            }
            1 -> {
                val selection = state as SelectionState
                val status = selection.status
                val view = selection.view
                val result = ActionModeResult()
                val request = argument as ToolbarRequest
                // Handlers 0 and 1 share the selection and the request, and the wait below watches
                // this result's done signal.
                var callbacks = ActionCallbacks(result, MenuActionHandler(selection, request, 0), MenuActionHandler(selection, request, 1), view)
                val wrap = selection.wrapCallback
                if (wrap != null) {
                    val wrapped = wrap(callbacks)
                    // A wrapper that returns null keeps the unwrapped callbacks.
                    if (wrapped != null) {
                        callbacks = wrapped
                    }
                }
                // Off the view's looper, or when the view has no handler, showing is posted rather
                // than called. Each request posts a show runnable of its own callbacks and result.
                if (Looper.myLooper() !== view.handler?.looper) {
                    val show = ShowActionModeRunnable(selection, callbacks, result, 0)
                    selection.showRunnable = show
                    view.post(show)
                } else {
                    // Type 1 asks for a floating action mode. If none starts, the method returns
                    // at once, before the try, so no cleanup runs and nothing is awaited.
                    val actionMode = view.startActionMode(ActionModeCallbackWrapper(callbacks), 1) ?: return Unit
                    selection.actionMode = actionMode
                }
                try {
                    CompletionSignal.awaitCompletion(result.done)
                } finally {
                    status.reset()
                    // Hiding uses the same looper test as showing, and it posts a shared hide
                    // runnable that is created once and then reused.
                    if (Looper.myLooper() !== view.handler?.looper) {
                        var hide = selection.hideRunnable
                        if (hide == null) {
                            hide = ActionRunnable(3, selection)
                            selection.hideRunnable = hide
                        }
                        view.post(hide)
                    } else {
                        selection.actionMode?.finish()
                    }
                    // Removing the show runnable drops a show that is still queued, so the mode
                    // cannot appear after cleanup.
                    selection.showRunnable?.let { view.removeCallbacks(it) }
                    selection.actionMode = null
                }
                Unit
            }
            2 -> {
                val request = argument as PendingRequest
                val current = (state as DialogHost).current
                try {
                    // The finally block clears the request whether the wait completes, fails or is
                    // cancelled.
                    current.setValue(request)
                    CompletionSignal.awaitCompletion(request.done)
                } finally {
                    current.setValue(null)
                }
                Unit
            }
            3 -> {
                BatchProcessor.processList(state as BatchProcessor, argument as List<*>)
                Unit
            }
            4 -> {
                BatchProcessor.processItem(state as BatchProcessor, argument as BatchItem)
                Unit
            }
            5 -> {
                val source = state as RemoteSource
                val task = ConnectionTask(source, null, argument as Function1<*, *>, 0)
                // This case returns whatever runWith returns.
                source.runWith(false, task)
            }
            6 -> {
                val loader = argument as DataLoader
                val result: LoadResult = try {
                    DataLoader.load(loader, true) as LoadResult
                } catch (e: Throwable) {
                    // Any throwable becomes a failure value carrying the loader's current count,
                    // so an outcome is always built.
                    LoadFailure(e, loader.counter().count())
                }
                LoadOutcome(result, true)
            }
            7 -> {
                val slot = argument as ValueSlot
                val sink = state as ValueSink
                val pending = slot.pending
                // The sentinel stands for a stored null.
                sink.send(if (pending === Sentinels.NULL) null else pending)
                // The slot is cleared only after send returns, so if send throws, the pending
                // value stays.
                slot.pending = null
                Unit
            }
            8 -> {
                val data = argument as PageData
                val collector = state as PageCollector
                val receiver = data.receiver
                val previous = collector.receiver
                // The new receiver is stored before the replay, so the replayed requests go to it.
                collector.receiver = receiver
                // Replay requests made before the real receiver was attached.
                if (previous is InitialReceiver) {
                    if (previous.refreshRequested) {
                        receiver.refresh()
                    }
                    if (previous.retryRequested) {
                        receiver.retry()
                    }
                }
                // Collection starts after the replay, so earlier refresh and retry requests reach
                // the receiver before any new event does.
                data.events.collect(PageEventCollector(5, collector, data))
                Unit
            }
            else -> {
                // Any case number not matched above, including negative ones, writes the whole
                // list.
                ListWriter.writeAll(state as ListWriter, argument as ArrayList<*>)
                Unit
            }
        }
    }
}
