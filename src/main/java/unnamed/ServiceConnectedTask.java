/*
 * Runs once the service binds. It stores the binder's interface in the shared SignInStore, marks
 * the store bound and no longer connecting, then runs each queued task in order and empties the
 * queue.
 */
package unnamed;

import android.os.IBinder;

import java.util.List;

final class ServiceConnectedTask extends Task2 {
  ServiceConnectedTask(ConnectionHolder holder, IBinder paramIBinder) {
    this.holder = holder;
    this.binder = paramIBinder;
  }
  
  @Override
  public final void run() {
    SignInStore.setService(holder.store, ServiceInterfaceHelper.asInterface(binder));
    SignInStore.onServiceBound(holder.store);
    SignInStore.setConnecting(holder.store, false);
    for (Runnable runnable : (List<Runnable>) SignInStore.getPendingTasks(holder.store))
      runnable.run(); 
    // The queue is cleared only after every task has run. A task that throws leaves the whole
    // queue in place.
    SignInStore.getPendingTasks(holder.store).clear();
  }
  final ConnectionHolder holder;
  final IBinder binder;
}
