/*
 * u steps through j. Label 0 passes the available velocity to logic.f.c, and label 1 takes z34.d
 * of the available velocity and that result as the remainder. Label 2 passes the remainder to
 * logic.a and keeps what it returns, and label 3 passes the leftover together with that amount to
 * logic.f.a. k and i carry values across each suspension. g builds a fresh instance with k set and
 * runs it at once, while r only builds one.
 */
package unnamed

// Dispatches pre-fling, runs the fling and dispatches post-fling, returning the consumed velocity
class FlingDispatchLambda(
    @JvmField val l: d33,
    completion: n70?
) : cj3(2, completion), b41 {
    /**
     * After label 1 this holds the remainder; after label 2 it holds the amount that logic.a
     * returned.
     */
    @JvmField var i: Long = 0
    /**
     * Label 0 through 3; any other value fails through cp0.m.
     */
    @JvmField var j: Int = 0
    /**
     * The available velocity, saved before every suspension because the final result is computed
     * from it.
     */
    @JvmField var k: Long = 0

    override fun g(velocityValue: Any?, completionValue: Any?): Any? {
        val velocity = (velocityValue as z34).a
        val completion = completionValue as n70
        val lambda = FlingDispatchLambda(l, completion)
        lambda.k = velocity
        return lambda.u(uz3.a)
    }

    override fun r(completion: n70?, velocityValue: Any?): n70 {
        val lambda = FlingDispatchLambda(l, completion)
        lambda.k = (velocityValue as z34).a
        return lambda
    }

    override fun u(result: Any?): Any? {
        var outcome = result
        val state = this.j
        val logic = this.l
        val suspended = y80.COROUTINE_SUSPENDED
        val available: Long
        val consumedByFling: Long
        // Each label restores its values from the fields and skips the steps already done, so
        // every path reaches the same final computation.
        if (state == 3) {
            consumedByFling = this.i
            available = this.k
            es0.W(outcome)
        } else {
            val remaining: Long
            if (state == 2) {
                remaining = this.i
                available = this.k
                es0.W(outcome)
            } else {
                if (state == 1) {
                    available = this.k
                    es0.W(outcome)
                } else if (state == 0) {
                    es0.W(outcome)
                    available = this.k
                    val dispatcher = logic.f
                    this.k = available
                    this.j = 1
                    outcome = dispatcher.c(available, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    cp0.m("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // The remainder is z34.d of the available velocity and the value that logic.f.c
                // returned.
                remaining = z34.d(available, (outcome as z34).a)
                this.k = available
                this.i = remaining
                this.j = 2
                outcome = logic.a(remaining, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            consumedByFling = (outcome as z34).a
            val dispatcher = logic.f
            val left = z34.d(remaining, consumedByFling)
            this.k = available
            this.i = consumedByFling
            this.j = 3
            // The third call gets both the leftover (z34.d of the remainder and consumedByFling)
            // and consumedByFling.
            outcome = dispatcher.a(left, consumedByFling, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // The result is z34.d of the available velocity and z34.d of consumedByFling and the last
        // call's value, wrapped in a new z34.
        val consumed = z34.d(available, z34.d(consumedByFling, (outcome as z34).a))
        return z34(consumed)
    }
}
