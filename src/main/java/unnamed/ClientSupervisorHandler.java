/*
 * Handles two message codes for a ClientSupervisor, working on the supervisor's shared map from
 * ServiceBindingKey to ServiceConnectionState while holding that map's lock. Message 0 carries a
 * key and drops its entry once the connection is idle, unbinding first if it is still bound.
 * Message 1 carries a key and, if the entry is still in state 3, logs a timeout and forces a
 * disconnect callback. Any other code returns false, so the message is reported as not handled.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ClientSupervisorHandler implements Handler.Callback {
  
  ClientSupervisorHandler(ClientSupervisor supervisor, ClientSettings settings) { this.supervisor = supervisor; }
  
  @Override
  public final boolean handleMessage(Message paramMessage) {
    switch (paramMessage.what) {
      case 0:
        synchronized (ClientSupervisor.getConnectionStates(supervisor)) {
          ServiceBindingKey key = (ServiceBindingKey) paramMessage.obj;
          ServiceConnectionState state = (ServiceConnectionState) ClientSupervisor.getConnectionStates(supervisor).get(key);
          // An entry that is already gone or no longer idle is left alone, and the message still
          // counts as handled.
          if (state != null && state.isIdle()) {
            if (state.isBound())
              state.unbind("GmsClientSupervisor"); 
            ClientSupervisor.getConnectionStates(supervisor).remove(key);
          } 
          return true;
        }
      case 1:
        synchronized (ClientSupervisor.getConnectionStates(supervisor)) {
          ServiceBindingKey key = (ServiceBindingKey) paramMessage.obj;
          ServiceConnectionState state = (ServiceConnectionState) ClientSupervisor.getConnectionStates(supervisor).get(key);
          if (state != null && state.getState() == 3) {
            String str = String.valueOf(key);
            Exception exception = new Exception();
            Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback " + str, exception);
            ComponentName componentName = state.getComponentName();
            // The component name falls back from the state's own name to the key's name, and then
            // to one built from the key's package with the class name "unknown". A null package
            // fails the check.
            if (componentName == null)
              componentName = key.getComponentName(); 
            if (componentName == null) {
              String packageName = key.getPackageName();
              ArgumentChecks.checkNotNull(packageName);
              componentName = new ComponentName(packageName, "unknown");
            } 
            state.onServiceDisconnected(componentName);
          } 
          return true;
        }
      default:
        return false;
    } 
  }
  
  final ClientSupervisor supervisor;
}
