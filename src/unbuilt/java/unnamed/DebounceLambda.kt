/*
 * Runs as a resumable state machine keyed on k. f makes a fresh instance for each collection and
 * starts u. State 0 launches a producer over o and creates the holder i. Each loop pass asks n.h
 * for the held value's timeout and sends the value at once when that timeout is zero; otherwise it
 * races a timer clause against a receive clause in a select. Resuming at label 1 or 2 restores
 * downstream, the value source and the holder from l, m and i, so those fields are written before
 * every suspension.
 */
package unnamed

import java.util.Objects

// Emits the latest upstream value once its timeout passes without a newer one
class DebounceLambda(
    @JvmField val n: yn,
    @JvmField val o: qx0,
    completion: n70?
) : cj3(3, completion), c41 {
    /**
     * The holder's e field is the value waiting to be sent. An e equal to my1.j is sent as null,
     * and an e equal to my1.l ends the collection.
     */
    lateinit var i: hu2
    /**
     * Kept only across the label-1 suspension, so that the resumed select can read the timeout; it
     * is set to null before each select.
     */
    @JvmField var j: gu2? = null
    /**
     * Resume label: 0 on the first run, 1 after a zero-timeout send, 2 after a select. Any other
     * value fails through cp0.m.
     */
    @JvmField var k: Int = 0
    /**
     * Until state 0 runs, l holds the scope and m the collector; from then on l holds the
     * downstream and m the value source. u casts them by label, so these two roles must stay in
     * step with k.
     */
    @JvmField var l: Any? = null
    @JvmField var m: Any? = null

    override fun f(scopeValue: Any?, collectorValue: Any?, completionValue: Any?): Any? {
        val scope = scopeValue as x80
        val collector = collectorValue as rx0
        val completion = completionValue as n70
        // Only n and o are shared with the receiver; each call starts from label 0 with empty
        // fields.
        val lambda = DebounceLambda(this.n, this.o, completion)
        lambda.l = scope
        lambda.m = collector
        return lambda.u(uz3.a)
    }

    override fun u(result: Any?): Any? {
        val state = this.k
        val suspended = y80.COROUTINE_SUSPENDED
        val downstream: rx0
        val values: dw
        val lastValue: hu2
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    cp0.m("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                lastValue = this.i
                values = this.m as dw
                downstream = this.l as rx0
                es0.W(result)
            } else {
                val timeout = this.j
                lastValue = this.i
                values = this.m as dw
                downstream = this.l as rx0
                es0.W(result)
                // After a suspended zero-timeout send finishes, the holder is cleared so the value
                // is not sent twice. The same select as in the loop is then rebuilt before the
                // loop is entered again.
                lastValue.e = null
                val select = f43(Objects.requireNonNull(this.f))
                if (lastValue.e != null) {
                    val timeoutMillis = timeout!!.e
                    val onTimeout = b5(downstream, lastValue, null, 7)
                    val clause = yb2(timeoutMillis)
                    val register = xb2.l
                    ux3.B(3, register)
                    val process = n20.g
                    select.h(d43(select, clause, register, process, zc0.l, onTimeout, null), false)
                }
                val receiveClause = values.h()
                val onReceive = s8(lastValue, downstream, null, 9)
                select.h(d43(select, receiveClause.e as xr, tr.l, ur.l, null, onReceive, receiveClause.f as c41), false)
                this.l = downstream
                this.m = values
                this.i = lastValue
                this.j = null
                this.k = 2
                // select.g() chooses between select.d and select.e. A suspended result is
                // returned, and the next resume enters label 2.
                if ((if (select.g()) select.d(this) else select.e(this)) === suspended) {
                    return suspended
                }
            }
        } else {
            es0.W(result)
            val scope = this.l as x80
            downstream = this.m as rx0
            // Built from the upstream o; with channel sp2 it is launched under a90.DEFAULT in the
            // scope's context plus dn0.e, and it becomes the value source.
            val producer = rd0(this.o, null, 7)
            val channel = d94.b(0, 4, qr.SUSPEND)
            val context = qa4.D(scope, dn0.e)
            val coroutine = sp2(context, channel)
            coroutine.s0(a90.DEFAULT, coroutine, producer)
            // The new holder starts with e null, so the first pass adds no timer and only waits to
            // receive.
            lastValue = hu2()
            values = coroutine
        }
        do {
            var value = lastValue.e
            if (value === my1.l) {
                return uz3.a
            }
            val timeout = gu2()
            if (value != null) {
                val nullSymbol = my1.j
                if (value === nullSymbol) {
                    value = null
                }
                // The timeout for each held value comes from n.h. A result of 300, for example,
                // keeps the value held until the select's timer clause fires after 300 ms.
                timeout.e = (n.h(value) as Number).toLong()
                val timeoutMillis = timeout.e
                if (timeoutMillis < 0L) {
                    cp0.h("Debounce timeout should not be negative")
                    return null
                }
                // A zero timeout skips the select and hands the value straight to downstream.o. If
                // that call suspends, label 1 makes the resume clear the holder.
                if (timeoutMillis == 0L) {
                    var pending = lastValue.e
                    if (pending === nullSymbol) {
                        pending = null
                    }
                    this.l = downstream
                    this.m = values
                    this.i = lastValue
                    this.j = timeout
                    this.k = 1
                    if (downstream.o(pending, this) === suspended) {
                        break
                    }
                    // Cleared so that the select below adds no timer for a value that has already
                    // been sent.
                    lastValue.e = null
                }
            }
            val select = f43(Objects.requireNonNull(this.f))
            // The timer clause is added only while a value is held; with nothing held, only the
            // receive clause can complete the select.
            if (lastValue.e != null) {
                val timeoutMillis = timeout.e
                val onTimeout = b5(downstream, lastValue, null, 7)
                val clause = yb2(timeoutMillis)
                val register = xb2.l
                ux3.B(3, register)
                val process = n20.g
                select.h(d43(select, clause, register, process, zc0.l, onTimeout, null), false)
            }
            val receiveClause = values.h()
            // Both the timer callback (b5) and this receive callback are built over the same
            // holder and the same downstream.
            val onReceive = s8(lastValue, downstream, null, 9)
            select.h(d43(select, receiveClause.e as xr, tr.l, ur.l, null, onReceive, receiveClause.f as c41), false)
            this.l = downstream
            this.m = values
            this.i = lastValue
            // j is cleared because a label-2 resume rereads only downstream, the value source and
            // the holder.
            this.j = null
            this.k = 2
        } while ((if (select.g()) select.d(this) else select.e(this)) !== suspended)
        return suspended
    }
}
