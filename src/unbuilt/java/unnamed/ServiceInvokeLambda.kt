/*
 * Wraps a ServiceCall as a two-argument suspend lambda. invoke makes a fresh copy through create,
 * bound to the given scope and continuation, and that copy's invokeSuspend runs the service once.
 * Both caseIndex values take the same steps; they differ only in the index given to the copy.
 */
package unnamed

class ServiceInvokeLambda(
    completion: CoroutineContinuation?,
    val service: ServiceCall,
    val caseIndex: Int,
) : SuspendLambda(2, completion), BinaryFunction {
    /**
     * 0 means not started; 1 means service.invoke has been called and a resume carries its result.
     */
    var label = 0
    /**
     * The scope passed to create; invokeSuspend casts it, so a non-null value that is not a
     * ProducerScopeHandle throws ClassCastException.
     */
    var argument: Any? = null

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val producerScope = scope as ProducerScopeHandle?
        val completion = continuation as CoroutineContinuation?
        return when (caseIndex) {
            // Each call runs on a new instance, so this instance's label and argument stay
            // unchanged.
            0 -> (create(completion, producerScope) as ServiceInvokeLambda).invokeSuspend(unit)
            else -> (create(completion, producerScope) as ServiceInvokeLambda).invokeSuspend(unit)
        }
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation = when (caseIndex) {
        0 -> {
            val lambda = ServiceInvokeLambda(completion, service, 0)
            lambda.argument = value
            lambda
        }
        else -> {
            val lambda = ServiceInvokeLambda(completion, service, 1)
            lambda.argument = value
            lambda
        }
    }

    override fun invokeSuspend(value: Any?): Any? {
        var result = value
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                // On a resume at label 1 a failed result is rethrown and any other result is
                // returned as is; any other label reports an illegal state and returns null.
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    argument as ProducerScopeHandle?
                    label = 1
                    result = service.invoke(this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    argument as ProducerScopeHandle?
                    label = 1
                    result = service.invoke(this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
