/*
 * Holds a value in mutable state and fills it from a list of awaitable sources. collectAll awaits
 * them in order and stores the first non-null result, after it passes through config's update
 * operation. A null result yields and moves on to the next source. The frame keeps the list, item,
 * index and count across suspensions. Label 1 marks a resume after an await and label 2 a resume
 * after a yield. At the end collecting is cleared, emitter gets the value, and any caught failure
 * is rethrown.
 */
package unnamed

class StateCollectingFlow(
    val sources: List<*>,
    initial: Any?,
    val config: MergeSpec,
    hint: ConfigHint?,
    val emitter: ServiceCall,
    executionHint: ExecutionHint?,
) : ValueProvider {
    /**
     * Starts at initial, and only a non-null awaited result replaces it.
     */
    val state: StateHolder = StateUtils.mutableStateOf(initial)
    /**
     * Cleared at the end of collectAll, both on success and on a caught failure.
     */
    var collecting = true

    fun collectAll(continuation: ContinuationFrame?): Any? {
        val frame: CollectAllFrame
        if (continuation is CollectAllFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = CollectAllFrame(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        val unit = UnitValue.INSTANCE
        var failure: Throwable? = null
        var count = 0
        var items: List<*>? = null
        var index = 0
        var looping = true
        if (label != 0) {
            // Resumed after an await: a non-null value updates the state and ends the loop, while
            // null saves the position, yields and goes on at the next index.
            if (label == 1) {
                count = frame.count
                val previous = frame.index
                val item = frame.item
                items = frame.items
                try {
                    ResultUtils.throwOnFailure(result)
                    if (result != null) {
                        state.setValue(
                            CoroutineAwaiter.applyUpdate(config.operation, result, item, config.primaryArg, config.secondaryArg)
                        )
                        looping = false
                    } else {
                        frame.items = items
                        frame.item = null
                        frame.index = previous
                        frame.count = count
                        frame.label = 2
                        if (Suspensions.yieldNow(frame) === CoroutineState.COROUTINE_SUSPENDED) {
                            return CoroutineState.COROUTINE_SUSPENDED
                        }
                        index = previous + 1
                    }
                } catch (e: Throwable) {
                    failure = e
                }
            } else if (label == 2) {
                count = frame.count
                val previous = frame.index
                items = frame.items
                try {
                    ResultUtils.throwOnFailure(result)
                } catch (e: Throwable) {
                    failure = e
                }
                index = previous + 1
            } else {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            // Fresh start: count is fixed from sources here. Example: with three sources where the
            // first two give null and the third a value, the index goes 0, 1, 2 and the state is
            // set from the third source.
            ResultUtils.throwOnFailure(result)
            try {
                items = sources
                count = items.size
                index = 0
            } catch (e: Throwable) {
                failure = e
            }
        }
        if (failure == null && looping) {
            try {
                while (index < count) {
                    val item = items!![index] as SourceItem
                    // Loop position is saved in the frame before awaiting, so label 1 can go on
                    // with this source once the await resumes.
                    frame.items = items
                    frame.item = item
                    frame.index = index
                    frame.count = count
                    frame.label = 1
                    val awaited = item.await(frame)
                    if (awaited === CoroutineState.COROUTINE_SUSPENDED) {
                        return CoroutineState.COROUTINE_SUSPENDED
                    }
                    // A value that came without suspending is handled as label 1 handles one.
                    if (awaited != null) {
                        state.setValue(
                            CoroutineAwaiter.applyUpdate(config.operation, awaited, item, config.primaryArg, config.secondaryArg)
                        )
                        break
                    }
                    // A null result clears item and yields before the next source is tried; a
                    // resume at label 2 continues at index plus one.
                    frame.item = null
                    frame.label = 2
                    if (Suspensions.yieldNow(frame) === CoroutineState.COROUTINE_SUSPENDED) {
                        return CoroutineState.COROUTINE_SUSPENDED
                    }
                    index++
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        // Always publish the final state, whether collection finished or failed
        val active = ResultUtils.isActive(frame.context)
        collecting = false
        emitter.invoke(ThemeHolderValue(state.value, active))
        // The failure is rethrown only after the emit, so the last value still reaches emitter.
        if (failure != null) {
            throw failure
        }
        return unit
    }

    /**
     * Reads the current state, which stays initial until some source gives a non-null result.
     */
    override val value: Any? get() = state.value
}
