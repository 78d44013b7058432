/*
 * Turns mouse-wheel events into scrolling on top of e92. f scales the summed pointer deltas by the
 * platform's scroll factors, or by a density-based fallback on older releases, and checks whether
 * the scroll state can move in that direction. If it can, f queues the event in channel g.
 * Companion c merges the queued events, feeds the x and y velocity trackers and runs the a22 block
 * through owner.b. It then hands owner.b a velocity, either the tracked one or one derived from
 * the delta. d waits up to timeoutMillis for the next event and reports whether that event still
 * gives a delta.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration

class MouseWheelScrollingLogic(
    scrollingLogic: d33,
    @JvmField val f: hx1,
    scope: h20,
    density: xf0
) : e92(scrollingLogic, scope, density) {

    @JvmField var h: lf3? = null

    /**
     * Events that f sends and that c and g drain. It is built by d94.b with Int.MAX_VALUE as its
     * first argument.
     */
    @JvmField val g: xr = d94.b(Int.MAX_VALUE, 6, null)

    override fun e(scope: b33, value: Float): Float {
        val logic = this.a
        // The value goes in through logic.e and logic.i and is passed, together with other.k, to
        // other.d. The result comes back out through logic.f and logic.h.
        val velocity = logic.i(logic.e(value))
        val other = scope.a
        return logic.h(logic.f(other.d(other.k, velocity, 1)))
    }

    override fun f(event: em2): Boolean {
        val density = this.c
        val configuration = this.f.f as ViewConfiguration
        val sdk = Build.VERSION.SDK_INT
        // Above API 26 the ViewConfiguration's scaled scroll factors are used, and earlier
        // releases use density.B(64f). Both factors are negated, which flips the sign of the raw
        // wheel delta.
        val verticalFactor = -(if (sdk > 26) configuration.scaledVerticalScrollFactor else density.B(64.0f))
        val horizontalFactor = -(if (sdk > 26) configuration.scaledHorizontalScrollFactor else density.B(64.0f))
        val changes = event.a
        var total = na2(0L)
        val size = changes.size
        var canScroll = false
        var index = 0
        var sum: Long
        // Sum the scroll deltas of all pointer changes
        while (true) {
            sum = total.a
            if (index >= size) {
                break
            }
            val added = na2.e(sum, (changes[index] as lm2).j)
            total = na2(added)
            index++
        }
        // The sum packs x as float bits in the high 32 bits and y in the low 32. Each half is
        // scaled and packed back the same way; for example, a raw y of 1.0 with a vertical factor
        // of -48.0 gives -48.0 in the low half.
        val scaledX = Float.fromBits((sum shr 32).toInt()) * horizontalFactor
        val scaledY = Float.fromBits((sum and 0xffffffffL).toInt()) * verticalFactor
        val delta = (scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xffffffffL)
        val logic = this.a
        val scrollAmount = logic.j(logic.f(delta))
        // Only a nonzero amount consults the scroll state: a positive amount checks state.c() and
        // a negative one checks state.a().
        if (scrollAmount != 0.0f) {
            val state = logic.a
            canScroll = if (scrollAmount > 0.0f) state.c() else state.a()
        }
        if (canScroll) {
            // The event carries the scaled delta and the b field of the first change (from pz.f0).
            // It counts as handled unless g.c returns an nw.
            val scrollEvent = y12(delta, (pz.f0(event.a) as lm2).b, false)
            return g.c(scrollEvent) !is nw
        }
        // When the content cannot scroll that way, the result is the base class's d.
        return d
    }

    companion object {

        @JvmStatic
        fun c(owner: MouseWheelScrollingLogic, scrollingLogic: d33, scrollDelta: y12, threshold: Float, speedLimit: Float, continuation: o70?): Any? {
            var logic = scrollingLogic
            var limit = speedLimit
            val tracker = owner.e
            // A z12 continuation with the sign bit of m set is a resume: the bit is cleared and
            // the saved frame is reused. Any other continuation gets a new frame at label 0.
            val frame: z12 = if (continuation is z12 && (continuation.m and Int.MIN_VALUE) != 0) {
                continuation.m = continuation.m - Int.MIN_VALUE
                continuation
            } else {
                z12(owner, continuation)
            }
            val outcome = frame.k
            val label = frame.m
            val unit = uz3.a
            val suspended = y80.COROUTINE_SUSPENDED
            val delta: eu2
            if (label != 0) {
                if (label != 1) {
                    if (label == 2) {
                        es0.W(outcome)
                        return unit
                    }
                    cp0.m("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                limit = frame.j
                delta = frame.i
                logic = frame.h
                es0.W(outcome)
            } else {
                es0.W(outcome)
                val pending = hu2()
                pending.e = scrollDelta
                val time = scrollDelta.b
                val offset = scrollDelta.a
                (tracker.e as b44).a(Float.fromBits((offset shr 32).toInt()), time)
                (tracker.f as b44).a(Float.fromBits((offset and 0xffffffffL).toInt()), time)
                // Events queued since this one are merged in with g and y12.a, and their offsets
                // also go to the trackers, so one pass covers a burst of wheel events.
                val queued = g(owner.g)
                if (queued != null) {
                    val queuedTime = queued.b
                    val queuedOffset = queued.a
                    (tracker.e as b44).a(Float.fromBits((queuedOffset shr 32).toInt()), queuedTime)
                    (tracker.f as b44).a(Float.fromBits((queuedOffset and 0xffffffffL).toInt()), queuedTime)
                    pending.e = (pending.e as y12).a(queued)
                }
                delta = eu2()
                delta.e = scrollingLogic.h(scrollingLogic.f((pending.e as y12).a))
                // Returns without scrolling when es0.e holds for the converted delta.
                if (es0.e(delta.e)) {
                    return unit
                }
                val velocityRef = hu2()
                velocityRef.e = k82.c(0.0f, 0.0f, 30)
                // logic, delta and limit are saved in the frame before owner.b can suspend,
                // because label 1 restores them from there.
                val block = a22(delta, velocityRef, pending, threshold, owner, limit, scrollingLogic, null)
                frame.h = scrollingLogic
                frame.i = delta
                frame.j = limit
                frame.m = 1
                if (owner.b(block, frame) === suspended) {
                    return suspended
                }
            }
            // The tracked x and y velocities, each capped at Float.MAX_VALUE, are combined by
            // j14.b.
            var velocity = j14.b((tracker.e as b44).c(Float.MAX_VALUE), (tracker.f as b44).c(Float.MAX_VALUE))
            if (velocity == 0L) {
                // With no tracked velocity, the speed is min(|delta| / 100, limit) × 1000 ×
                // logic.e of the delta's sign. For example, a delta of 250 with a limit of 5 gives
                // 2.5 and so 2500, while a delta of 800 is capped at 5 and gives 5000 (both before
                // logic.e's factor).
                val min = Math.min(Math.abs(delta.e) / 100.0f, limit)
                val speed = logic.e(Math.signum(delta.e)) * min * 1000.0f
                velocity = if (speed == 0.0f) {
                    0L
                } else {
                    // The speed goes on the x half for a Horizontal orientation and on the y half
                    // otherwise.
                    if (logic.d == yd2.Horizontal) j14.b(speed, 0.0f) else j14.b(0.0f, speed)
                }
            }
            val flingHandler = owner.b
            val flingVelocity = z34(velocity)
            // Frame references are cleared before the last suspension, because label 2 only
            // returns unit.
            frame.h = null
            frame.i = null
            frame.m = 2
            if (flingHandler.g(flingVelocity, frame) !== suspended) {
                return unit
            }
            return suspended
        }

        @JvmStatic
        fun d(owner: MouseWheelScrollingLogic, pending: hu2, delta: eu2, scrollingLogic: d33, velocity: hu2, timeoutMillis: Long, continuation: o70?): Any? {
            var currentOwner = owner
            var currentPending = pending
            // Same resume test as in c, but using the n field of a b22 frame.
            val frame: b22 = if (continuation is b22 && (continuation.n and Int.MIN_VALUE) != 0) {
                continuation.n = continuation.n - Int.MIN_VALUE
                continuation
            } else {
                b22(continuation)
            }
            var outcome = frame.m
            val label = frame.n
            val deltaRef: eu2
            val velocityRef: hu2
            val logic: d33
            if (label != 0) {
                if (label != 1) {
                    cp0.m("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                velocityRef = frame.l
                logic = frame.k
                deltaRef = frame.j
                val savedPending = frame.i
                val savedOwner = frame.h
                es0.W(outcome)
                currentPending = savedPending
                currentOwner = savedOwner
            } else {
                es0.W(outcome)
                if (timeoutMillis < 0L) {
                    // A negative timeout returns false at once, without waiting for an event.
                    return false
                }
                val receive = wf(owner, null, 12)
                frame.h = owner
                frame.i = pending
                frame.j = delta
                frame.k = scrollingLogic
                frame.l = velocity
                frame.n = 1
                // fs0.S waits at most timeoutMillis for the wf receive. The owner and the
                // references are stored in the frame first so that label 1 can restore them.
                outcome = fs0.S(timeoutMillis, receive, frame)
                val suspended = y80.COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
                deltaRef = delta
                logic = scrollingLogic
                velocityRef = velocity
            }
            val next = outcome as y12?
            val hasDelta: Boolean
            if (next != null) {
                // The new event replaces the pending one but keeps its c value. The delta is
                // recomputed from the new offset and the velocity is reset, so the caller works
                // from the latest event only.
                val consumed = (currentPending.e as y12).c
                val offset = next.a
                val time = next.b
                currentPending.e = y12(offset, time, consumed)
                deltaRef.e = logic.j(logic.f(offset))
                velocityRef.e = k82.c(0.0f, 0.0f, 30)
                val tracker = currentOwner.e
                val eventTime = next.b
                val eventOffset = next.a
                (tracker.e as b44).a(Float.fromBits((eventOffset shr 32).toInt()), eventTime)
                (tracker.f as b44).a(Float.fromBits((eventOffset and 0xffffffffL).toInt()), eventTime)
                hasDelta = !es0.e(deltaRef.e)
            } else {
                // A null result means no event arrived in time, so d reports no delta.
                hasDelta = false
            }
            return hasDelta
        }

        // Merges all scroll events currently queued in the channel into one
        @JvmStatic
        fun g(channel: xr): y12? {
            val source = x12(channel, 0)
            var merged: y12? = null
            val iterator = fs0.K(n21(source, null, 2))
            while (iterator.hasNext()) {
                var next = iterator.next() as y12
                if (merged != null) {
                    next = merged.a(next)
                }
                merged = next
            }
            return merged
        }
    }
}
