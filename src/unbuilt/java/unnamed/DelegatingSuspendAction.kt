/*
 * Runs one of thirteen suspend behaviours chosen by kind, each acting on the stored target and the
 * value given to invoke. The secondary constructor fixes kind 4, so each value is forwarded to the
 * ActionSource's emit. Kinds 3 and 10 delegate to collectAndEmit and runCollect.
 */
package unnamed

import android.os.Build
import android.view.View
import android.widget.Toast
import com.veldatia.pagekeeper.ui.bookmarkeditor.BookmarkEditorActivity
import java.util.concurrent.CancellationException

class DelegatingSuspendAction(val kind: Int, val target: Any?) : SessionCoroutine {
    constructor(source: ActionSource) : this(4, source)

    /**
     * A kind whose target or value has another type throws ClassCastException; every branch yields
     * Unit.
     */
    override suspend fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val holder = target as StylusHandwritingHost
            if (Build.VERSION.SDK_INT >= 34) holder.inputMethodManager().startStylusHandwriting(holder.view as View)
            Unit
        }
        1 -> {
            val address = value as String?
            if (address != null) {
                val activity = target as BookmarkEditorActivity
                Toast.makeText(activity, address, Toast.LENGTH_LONG).show()
                activity.finish()
            }
            Unit
        }
        2 -> {
            val event = value as ProgressEvent
            val animatable = target as ProgressAnimatable
            val progress = event.progress
            // The raw progress goes through ProgressEasing.DEFAULT before it reaches the
            // animatable.
            animatable.updateProgress(ProgressEasing.DEFAULT.transform(progress))
            Unit
        }
        3 -> collectAndEmit(value as UiEvent)
        4 -> {
            (target as ActionSource).emit(value)
            Unit
        }
        5 -> {
            val pagingSource = (target as InvalidationObserver).pagingSource as InvalidatablePagingSource
            // An already invalid source cancels the collection instead of being invalidated again
            if (pagingSource.invalidationTracker.invalid) throw CancellationException("PagingSource is invalid") else pagingSource.invalidate()
            Unit
        }
        6 -> {
            val channel = target as ChannelSession
            // A channel already in a TerminalState is left alone.
            if (channel.state.current() !is TerminalState) ChannelSession.restart(channel, true)
            Unit
        }
        7 -> {
            val consumer = target as NullableForwarder
            // A null value is sent downstream as NullMarker.NULL instead.
            consumer.downstream.send(value ?: NullMarker.NULL)
            Unit
        }
        8 -> {
            val holder = target as StateHolder
            holder.state.setValue(value as StateValue)
            Unit
        }
        9 -> {
            // Any Number is accepted and narrowed to Float, so an Int 3 is stored as 3.0f.
            val nextValue = (value as Number).toFloat()
            (target as FloatValueHolder).valueState.set(nextValue)
            Unit
        }
        10 -> runCollect(value as ValueReceiver)
        11 -> {
            (target as SignalChannel).signal(Unit)
            Unit
        }
        else -> {
            // Any kind outside 0 to 11 lands here; other event types leave the count unchanged.
            val message = value as InteractionEvent
            val pool = target as ChannelTarget
            // Start events raise the active count, end events lower it
            if (message is PressStarted || message is DragStarted) pool.setCount(pool.count() + 1) else if (message is PressReleased || message is DragStopped || message is PressCancelled) pool.setCount(pool.count() - 1)
            Unit
        }
    }

    /**
     * The interceptor sees the event before the handler does.
     */
    suspend fun collectAndEmit(event: UiEvent) {
        ((target as HandlerPair).interceptor as UiEventInterceptor).intercept(event)
        ((target as HandlerPair).handler as UiEventHandler).handle(event)
    }

    /**
     * Only FlowAbortedException is swallowed; any other failure from the upstream propagates to
     * the caller.
     */
    suspend fun runCollect(collector: ValueReceiver) {
        try {
            (target as CollectingSource).upstream.collect(collector)
        } catch (ignored: FlowAbortedException) {
            // An aborted collection ends quietly
        }
    }
}
