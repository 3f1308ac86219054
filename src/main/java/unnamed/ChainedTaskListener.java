/*
 * A listener for one step of a task chain. onComplete hands the finished task to an
 * ExecutionRunnable, built with this listener, and runs it on the given executor. The success,
 * failure and cancel callbacks each forward to a different method of taskSource. The static
 * getContinuation exposes the continuation to code outside the instance.
 */
package unnamed;

import java.util.concurrent.Executor;

final class ChainedTaskListener<TResult, TContinuationResult> implements LocationSuccessListener<TContinuationResult>, x42, r42, TaskListenerBase {
   private final Executor executor;
   private final TaskContinuation continuation;
   private final u85 taskSource;

   public ChainedTaskListener(Executor executor, TaskContinuation continuation, u85 taskSource) {
      this.executor = executor;
      this.continuation = continuation;
      this.taskSource = taskSource;
   }

   static TaskContinuation getContinuation(ChainedTaskListener listener) {
      return listener.continuation;
   }

   @Override
   public final void onComplete(rb3 task) {
      this.executor.execute(new ExecutionRunnable(this, task));
   }

   @Override
   public final void onNotSupported() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void onCanceled() {
      this.taskSource.x();
   }

   @Override
   public final void onFailure(Exception exception) {
      this.taskSource.v(exception);
   }

   @Override
   public final void onSuccess(TContinuationResult result) {
      this.taskSource.w(result);
   }
}
