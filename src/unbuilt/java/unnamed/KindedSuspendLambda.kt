/*
 * Implements a two-argument suspend lambda whose kind field picks one of five coroutine bodies,
 * each run as a state machine driven by label. g builds a fresh instance through r, which copies
 * the captured receiver, second and time and, for kinds 1 and 2, stores the call's argument in
 * first, then starts the body with u(Unit). Whenever a callee returns COROUTINE_SUSPENDED, u
 * returns it too and later resumes at the step recorded in label, so label is always set before
 * each call that may suspend. Values needed after a resume are kept in first.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Suspend lambda shared by several call sites; [kind] selects which body [u] runs. */
class KindedSuspendLambda : cj3, b41 {
    /**
     * Resume point of the state machine: 0 before the first step, then set to the next step's
     * number just before each call that may suspend.
     */
    var label: Int = 0
    /**
     * Fixed at construction; values 0 to 3 have their own bodies in u, and any other value runs
     * the last branch.
     */
    val kind: Int
    val receiver: Any?
    val second: Any?
    val time: Long
    /**
     * Holds the lambda's argument in kinds 1 and 2 and the source in kind 3; in kinds 0 and 4 it
     * keeps a value or the cell across a suspension.
     */
    var first: Any? = null

    /**
     * Kind 1 constructor; the TextClassifier argument is placed in first afterwards by r.
     */
    constructor(time: Long, completion: Continuation<*>?, finder: tl2, text: CharSequence) : super(2, completion) {
        this.kind = 1
        this.receiver = finder
        this.second = text
        this.time = time
    }

    constructor(receiver: Any?, time: Long, second: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.time = time
        this.second = second
    }

    /**
     * Kind 3 constructor, the only one that sets first during construction.
     */
    constructor(source: mo3, time: Long, handler: qo3, request: lo3, completion: Continuation<*>?) : super(2, completion) {
        this.kind = 3
        this.first = source
        this.time = time
        this.receiver = handler
        this.second = request
    }

    /**
     * Each invocation runs on a new instance from r, so label starts at 0 and no state from an
     * earlier call carries over.
     */
    override fun g(value: Any?, completion: Any?): Any? {
        return (r(completion as Continuation<*>, value) as KindedSuspendLambda).u(Unit)
    }

    override fun r(completion: Continuation<*>, value: Any?): Continuation<*> {
        when (kind) {
            // Kinds 0 and 4 ignore the invocation argument.
            0 -> return KindedSuspendLambda(receiver, time, second, completion, 0)
            1 -> {
                val lambda = KindedSuspendLambda(time, completion, receiver as tl2, second as CharSequence)
                lambda.first = value
                return lambda
            }
            2 -> {
                val lambda = KindedSuspendLambda(receiver, time, second, completion, 2)
                lambda.first = value
                return lambda
            }
            // Carries the source over from first, since kind 3 takes no invocation argument.
            3 -> return KindedSuspendLambda(first as mo3, time, receiver as qo3, second as lo3, completion)
            else -> return KindedSuspendLambda(receiver, time, second, completion, 4)
        }
    }

    override fun u(result: Any?): Any? {
        when (kind) {
            0 -> {
                val target = second as d32
                val state = label
                val end: xo2
                // Resuming after the first send: end was parked in first because locals do not
                // survive the suspension.
                if (state == 2) {
                    end = first as xo2
                    es0.W(result)
                } else {
                    when (state) {
                        0 -> {
                            es0.W(result)
                            label = 1
                            // receiver's U runs to completion before either value is sent.
                            if ((receiver as yi1).U(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> es0.W(result)
                        3 -> {
                            es0.W(result)
                            return Unit
                        }
                        else -> {
                            // Any other label is reported through cp0.m and yields null; every
                            // branch below handles unexpected labels the same way.
                            cp0.m("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // Both values come from the same time: end wraps start, and target receives
                    // start and then end.
                    val start = wo2(time)
                    end = xo2(start)
                    first = end
                    label = 2
                    if (target.a(start, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Cleared so the stored value is not held once it has been sent.
                first = null
                label = 3
                return if (target.a(end, this) !== COROUTINE_SUSPENDED) Unit else COROUTINE_SUSPENDED
            }
            1 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        es0.W(result)
                    } else {
                        cp0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    es0.W(result)
                    val classifier = first as TextClassifier
                    val finder = receiver as tl2
                    val text = second as CharSequence
                    label = 1
                    // A single suspending call with finder, text, time and the classifier
                    // argument; resuming at label 1 just returns Unit.
                    if (tl2.a(finder, text, time, classifier, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            2 -> {
                val owner = receiver as d33
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        es0.W(result)
                    } else {
                        cp0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    es0.W(result)
                    val scope = first as b33
                    // The value owner computes from time is the second argument of yo0.p, together
                    // with the block built from holder, owner and scope.
                    val targetValue = owner.h(time)
                    val holder = second as eu2
                    val block = i2(holder, owner, scope, 19)
                    label = 1
                    if (yo0.p(0.0f, targetValue, 0.0f, my1.Q(0.0f, 0.0f, null, 7), block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            3 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            es0.W(result)
                            return Unit
                        }
                        cp0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    es0.W(result)
                } else {
                    es0.W(result)
                    // When the source's u is null, step 1 is skipped and the handler is called
                    // directly.
                    val running = (first as mo3).u
                    if (running != null) {
                        label = 1
                        if (dq3(running.k, this, 0).u(Unit) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                val handler = receiver as qo3
                val request = second as lo3
                label = 2
                // Resuming at label 2 returns Unit, so the handler runs once per invocation.
                return if (handler.a(request, this) !== COROUTINE_SUSPENDED) Unit else COROUTINE_SUSPENDED
            }
            else -> {
                val target = second as d32?
                val cell = receiver as d42
                when (label) {
                    0 -> {
                        es0.W(result)
                        // A leftover wo2 in cell is wrapped in vo2 and sent to target before the
                        // cell is cleared; when target is null it is only cleared.
                        val previous = cell.value as wo2?
                        if (previous != null) {
                            val wrapped = vo2(previous)
                            if (target != null) {
                                // The cell is kept in first because clearing happens after the
                                // resume at label 1.
                                first = cell
                                label = 1
                                if (target.a(wrapped, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            cell.value = null
                        }
                    }
                    1 -> {
                        val savedCell = first as d42
                        es0.W(result)
                        savedCell.value = null
                    }
                    2 -> {
                        val sent = first as wo2
                        es0.W(result)
                        cell.value = sent
                        return Unit
                    }
                    else -> {
                        cp0.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The new wo2 is stored in cell only after target has accepted it; if the send
                // suspends, the value waits in first and is written on the resume at label 2.
                val replacement = wo2(time)
                if (target != null) {
                    first = replacement
                    label = 2
                    if (target.a(replacement, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                cell.value = replacement
                return Unit
            }
        }
    }
}
