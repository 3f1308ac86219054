/*
 * Runs a task as a cancellable unit whose scheduled future and parent container sit in atomic
 * slots. The future from scheduling arrives through setFuture, while run, dispose and setFuture
 * race on the slots through compare-and-set loops. Sentinel objects mark end states: DONE after
 * run finishes, one of two cancel markers after dispose, and EMPTY once dispose drops the parent
 * link. Whichever of run and dispose first claims the parent slot is the one that removes the task
 * from its parent.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

// Slot 0 holds the parent container, slot 1 the scheduled future, slot 2 the running thread.
public final class DisposableFutureTask extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, Disposable {
   static final Object EMPTY;
   static final Object CANCELLED_FUTURE;
   static final Object CANCELLED_INTERRUPT;
   static final Object DONE;
   final Runnable task;

   public DisposableFutureTask(Runnable task, DisposableParent parent) {
      super(3);
      this.task = task;
      this.lazySet(0, parent);
   }

   /**
    * If the task already finished, the future is ignored. If dispose came first, the late future
    * is cancelled at once, interrupting only when dispose chose CANCELLED_INTERRUPT. Otherwise the
    * future is stored, retrying if another thread changed the slot in between.
    */
   public void setFuture(Future<?> future) {
      Object current;
      do {
         current = this.get(1);
         if (current == DONE) {
            return;
         }

         if (current == CANCELLED_FUTURE) {
            future.cancel(false);
            return;
         }

         if (current == CANCELLED_INTERRUPT) {
            future.cancel(true);
            return;
         }
      } while(!this.compareAndSet(1, current, future));

   }

   public Object call() {
      this.run();
      return null;
   }

   public void dispose() {
      // The first phase swaps the future slot to a cancel marker and cancels any stored future.
      // Once the slot holds DONE or a marker, nothing is cancelled again.
      while(true) {
         Object current = this.get(1);
         if (current == DONE || current == CANCELLED_FUTURE || current == CANCELLED_INTERRUPT) {
            break;
         }

         // interrupt only when disposed from a thread other than the one running the task
         boolean interrupt = false;
         // Example: disposing an idle task (slot 2 null) or disposing from another thread gives
         // CANCELLED_INTERRUPT and cancel(true). Disposing from inside the task's own run gives
         // CANCELLED_FUTURE and cancel(false).
         if (this.get(2) != Thread.currentThread()) {
            interrupt = true;
         }

         Object marker;
         if (interrupt) {
            marker = CANCELLED_INTERRUPT;
         } else {
            marker = CANCELLED_FUTURE;
         }

         if (this.compareAndSet(1, current, marker)) {
            // Null means setFuture has not run yet; when it does, it sees the marker and cancels
            // the future itself.
            if (current != null) {
               ((Future<?>)current).cancel(interrupt);
            }
            break;
         }
      }

      Object parent;
      // The second phase claims the parent slot with EMPTY, so run cannot also call delete. A
      // finished, already detached or parentless task returns early.
      do {
         parent = this.get(0);
         if (parent == DONE) {
            return;
         }

         if (parent == EMPTY) {
            return;
         }

         if (parent == null) {
            return;
         }
      } while(!this.compareAndSet(0, parent, EMPTY));

      ((DisposableParent)parent).delete(this);
   }

   /**
    * Records the running thread so dispose can tell a self-dispose from an outside one. Any
    * Throwable goes to ErrorHooks instead of being rethrown.
    */
   public void run() {
      this.lazySet(2, Thread.currentThread());

      try {
         this.task.run();
      } catch (Throwable error) {
         ErrorHooks.onError(error);
      } finally {
         this.lazySet(2, null);
         Object parent = this.get(0);
         // Claiming the slot with DONE stops a later dispose from calling delete. A null parent is
         // still marked DONE, just without a delete call.
         if (parent != EMPTY && this.compareAndSet(0, parent, DONE) && parent != null) {
            ((DisposableParent)parent).delete(this);
         }

         Object future;
         // The future slot becomes DONE unless dispose already left a cancel marker there, which
         // stays in place.
         do {
            future = this.get(1);
         } while(future != CANCELLED_FUTURE && future != CANCELLED_INTERRUPT && !this.compareAndSet(1, future, DONE));
      }
   }

   static {
      EMPTY = new Object();
      CANCELLED_FUTURE = new Object();
      CANCELLED_INTERRUPT = new Object();
      DONE = new Object();
   }
}
