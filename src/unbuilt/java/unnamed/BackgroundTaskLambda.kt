/*
 * Packs fourteen unrelated task bodies into one suspend function object: timing updates, event and
 * flow collection, preference and tag writes, settings reads, a counted channel receive loop, a
 * channel-closing scope, a snackbar timeout, liveness mapping, job joins, lock-guarded reads and
 * composition detach. Each branch casts receiver, argument and the invoke parameter to the types
 * it needs, so a wrong variant fails with ClassCastException. Most branches return Unit, while
 * branches 1, 2 and 8 return the result of their collect or update call.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import com.veldatia.model.LivenessResponse
import com.veldatia.model.ReleaseInfo
import com.veldatia.model.Tag
import com.veldatia.network.model.LivenessResponseDTO
import com.veldatia.network.model.ReleaseInfoDTO
import com.veldatia.pagekeeper.R
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Suspend body shared by several background tasks; [variant] selects which one runs.
 * [receiver] and [argument] are the values captured by the task, the invoke parameter
 * is the scope or collector it runs on.
 */
class BackgroundTaskLambda(
    val receiver: Any?,
    val argument: Any?,
    val variant: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves receiver null, which suits the branches that read only argument and the parameter: 3,
     * 5, 8, 9 and 12.
     */
    constructor(argument: Any?, variant: Int) : this(null, argument, variant)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(parameter: Any?): Any? {
        return when (variant) {
            0 -> {
                val timing = receiver as TimingInfo
                val state = argument as TimingState
                // A reversed timing passes -1.0 instead of 1.0 with the amount to
                // TimingMath.scaled, and false is passed unchanged to update.
                val direction = if (timing.reverse) -1.0f else 1.0f
                val scaledAmount = TimingMath.scaled(direction, timing.amount)
                state.timingFlow.update(scaledAmount, false)
                Unit
            }

            1 -> {
                val hub = receiver as EventHub
                hub.events.collect(EventCollector(12, argument as EventReceiver))
            }

            2 -> {
                val repository = receiver as UserSessionRepository
                // The write is wrapped in an edit object and applied through the repository's
                // DataStore, and this branch returns that update's result.
                val write = SettingWriteLambda(repository, argument as SettingMode, null, 6)
                repository.dataStore.update(PreferencesEditLambda(write, null, 2))
            }

            3 -> {
                val viewModel = argument as SettingsViewModel
                val repository = viewModel.repository
                // runBlocking blocks the calling thread until each read finishes, so both values
                // are set in order before the plain reads below.
                viewModel.toggleState.value =
                    runBlocking(EmptyCoroutineContext, RepositoryReadLambda(repository, null, 1))
                viewModel.modeState.value =
                    runBlocking(EmptyCoroutineContext, RepositoryReadLambda(repository, null, 0))
                viewModel.storedText = repository.readStoredText()
                viewModel.valueState.value = repository.readValue()
                viewModel.optionState.value = repository.readOption()
                Unit
            }

            4 -> {
                val repository = (receiver as SettingsViewModel).repository
                repository.tagStore.update(TagUpdateLambda(argument as Tag, null, 2))
                Unit
            }

            5 -> {
                val loop = argument as ReceiveLoop
                // The counter is reached through two holders, and check throws
                // IllegalStateException when it is zero or negative, before any receive.
                val counter = (loop.counterHolder as ValueHolder).value as AtomicInteger
                check(counter.get() > 0)
                // Receives and handles one element per pass until the shared counter reaches zero.
                do {
                    (loop.scope as CoroutineScope).ensureActive()
                    val handler = loop.action as ValueHandler
                    val channel = loop.channel as QueueChannel
                    // receive suspends until an element arrives, and ensureActive at the top of
                    // each pass stops the loop once the scope is cancelled.
                    val value = channel.receive()
                    // With the counter at 3, three elements are handled, since decrementAndGet
                    // returns 2, then 1, then 0, which ends the loop.
                    handler(value)
                } while (counter.decrementAndGet() != 0)
                Unit
            }

            6 -> {
                val channel = receiver as QueueChannel
                try {
                    val block = argument as suspend (Any?) -> Any?
                    coroutineScope(ChannelScopeLambda(channel, block, null, 16))
                    // Normal completion closes the channel with no cause; any throwable from the
                    // block or from close is passed to closeWith instead.
                    channel.close(null)
                } catch (e: Throwable) {
                    channel.closeWith(e, false)
                }
                Unit
            }

            7 -> {
                // A null entry ends the branch at once, before any delay.
                val entry = receiver as SnackbarEntry? ?: return Unit
                val accessibility = argument as AccessibilityInfo?
                val timeout: Long = if (accessibility != null) {
                    val manager: AccessibilityManager = (accessibility as AndroidAccessibilityInfo).manager
                    if (Build.VERSION.SDK_INT >= 29) {
                        // From API 29 the system's recommended timeout replaces the 4000 ms
                        // default; Int.MAX_VALUE is mapped to Long.MAX_VALUE and any other value
                        // is widened as is.
                        val recommended = AccessibilityApi29.recommendedTimeout(manager, 4000, 3)
                        if (recommended == Int.MAX_VALUE) Long.MAX_VALUE else recommended.toLong()
                    } else {
                        4000L
                    }
                } else {
                    // Without accessibility info, and on older systems, the timeout stays a fixed
                    // 4000 ms.
                    4000L
                }
                delay(timeout)
                val continuation = entry.continuation
                // Only a still-incomplete continuation is resumed, so an entry settled before the
                // timeout is not resumed a second time.
                if (continuation.state is IncompleteState) {
                    continuation.resume(SnackbarOutcome.Dismissed)
                }
                Unit
            }

            8 -> {
                val collector = parameter as FlowCollector<Any?>
                val source = argument as StateSource
                // The parameter's collector is wrapped with a fresh ValueRef, and the collect
                // result is returned.
                source.collect(DistinctCollector(11, ValueRef(), collector))
            }

            9 -> {
                val collector = parameter as FlowCollector<LivenessResponse>
                val dto = argument as LivenessResponseDTO?
                if (dto != null) {
                    val ok = dto.ok ?: false
                    val message: ReleaseInfoDTO? = dto.message
                    val info = if (message != null) {
                        val version = message.version ?: ""
                        val date = message.date ?: ""
                        val commit = message.commit ?: ""
                        // ReleaseInfo takes the commit before the date, which is the reverse of
                        // the order in which they are read.
                        ReleaseInfo(version, commit, date)
                    } else {
                        null
                    }
                    collector.emit(LivenessResponse(ok, info))
                }
                Unit
            }

            // The job is joined first, and only then is the waiter awaited.
            10 -> {
                (receiver as AwaitableJob).join()
                (argument as Waiter).awaitDone()
                Unit
            }

            11 -> {
                val lock = argument as Releasable
                try {
                    (receiver as SetReader).readAll()
                } finally {
                    // The lock is released even when readAll throws.
                    lock.release()
                }
                Unit
            }

            12 -> {
                (argument as FlowCollector<Any?>).emit(parameter)
                Unit
            }

            else -> {
                val driver = receiver as CompositionDriver
                val view = argument as View
                try {
                    // This suspends until the driver's state flow yields a value the predicate
                    // accepts, and the finally block runs on cancellation too.
                    driver.stateFlow.first(StatePredicateLambda(2, null, 4))
                } finally {
                    // Detach the view's composition context only if it still points at this driver.
                    if (ViewCompositionLookup.find(view) == driver) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                Unit
            }
        }
    }
}
