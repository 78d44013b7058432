/*
 * Continuation for ResultTask.run. When resumed, it stores the result, sets the top bit of label,
 * and calls run again, passing itself.
 */
package unnamed;

public final class ResultTaskContinuation extends BaseContinuation {
   public Object result;
   public final ResultTask owner;
   public int label;
   public SessionCoroutine receiver;

   public ResultTaskContinuation(ResultTask owner, Completion completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(null, this);
   }
}
