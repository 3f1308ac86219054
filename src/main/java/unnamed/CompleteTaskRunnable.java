/*
 * Forwards a task's completion to the owner's listener while holding the owner's lock.
 */
package unnamed;

final class CompleteTaskRunnable implements Runnable {
   final CancellableCompleteListener owner;
   final Task task;

   CompleteTaskRunnable(CancellableCompleteListener owner, Task task) {
      this.owner = owner;
      this.task = task;
   }

   public final void run() {
      synchronized(CancellableCompleteListener.getLock(this.owner)) {
         CancellableCompleteListener owner = this.owner;
         // The listener is checked under the lock, so one cleared before this runs turns the call
         // into a no-op.
         if (CancellableCompleteListener.getListener(owner) != null) {
            CancellableCompleteListener.getListener(owner).onComplete(this.task);
         }

      }
   }
}
