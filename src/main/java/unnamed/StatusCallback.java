/*
 * Turns a result code into either nothing or a failure callback for a BaseClient. Code 0 is
 * success unless the subclass's isConnected returns false; in that case the client is set to state
 * 1 and status 8 is reported.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

abstract class StatusCallback extends BaseCallback {
  
  protected StatusCallback(BaseClient client, int paramInt, Bundle paramBundle) {
    super(client, Boolean.valueOf(true));
    this.client = client;
    this.statusCode = paramInt;
    this.extras = paramBundle;
  }
  
  @Override
  protected final void onCancelled() {}
  
  @Override
  protected final void onSuccess( Object paramObject) {
    if (statusCode == 0) {
      if (!isConnected()) {
        BaseClient.setState(client, 1, null);
        onFailure(new ConnectionStatus(8, null));
      } 
      return;
    } 
    // Any nonzero code sets state 1 and reports that code.
    BaseClient.setState(client, 1, null);
    Bundle bundle = extras;
    // A missing bundle or key gives a null pending intent.
    PendingIntent pendingIntent = (bundle != null) ? (PendingIntent) bundle.getParcelable("pendingIntent") : null;
    onFailure(new ConnectionStatus(statusCode, pendingIntent));
  }
  protected abstract void onFailure(ConnectionStatus paramConnectionStatus);
  protected abstract boolean isConnected();
  public final int statusCode;
  public final Bundle extras;
  final BaseClient client;
}
