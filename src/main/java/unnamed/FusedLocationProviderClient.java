/*
 * Runs location calls of Google Play services through GoogleApi and returns rb3 values.
 * getLastLocation hands a LastLocationCall to g(). requestLocationUpdates builds a listener holder
 * and passes a RegisterUpdatesCall together with an UnregisterUpdatesCall to i().
 * removeLocationUpdates rebuilds a listener key from the listener and passes it to j().
 * LocationTaskCallback and createTaskListener connect status replies to CompletionSource objects.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationRequest;

public class FusedLocationProviderClient extends GoogleApi<Object> {

    /**
     * Completes the CompletionSource with success or with an exception, depending on the status
     * received.
     */
    static final class LocationTaskCallback extends StatusCallbackStub {

        private final CompletionSource<Void> mCompletionSource;

        public LocationTaskCallback(CompletionSource<Void> completionSource) {
            this.mCompletionSource = completionSource;
        }

        @Override
        public final void onStatusResult(StatusHolder statusPendingResult) {
            // Only the received status decides which outcome the completion source gets. The
            // callback keeps no state besides that source.
            TaskResults.setResultOrException(statusPendingResult.getStatus(), this.mCompletionSource);
        }
    }


    public FusedLocationProviderClient(Context context) {
        super(context, nn1.c, null, new StatusExceptionConverter());
    }

    final ResultListener createTaskListener(CompletionSource<Boolean> n) {
        // Each call wraps the given completion source together with this client in a new
        // TaskResultListener.
        return new TaskResultListener(this,  n);
    }

    public rb3<Location> getLastLocation() {
        return g(new LastLocationCall(this));
    }

    public rb3<Void> removeLocationUpdates(LocationUpdatesCallback listener) {
        // The key is built from the same listener and class simple name as at registration. Both
        // must match for the updates to stop.
        return TaskResults.toVoidTask(j(ListenerHolders.createListenerKey(listener, LocationUpdatesCallback.class.getSimpleName())));
    }

    public rb3<Void> requestLocationUpdates(LocationRequest request, LocationUpdatesCallback listener, Looper looper) {
        LocationRequestData requestData = LocationRequestData.fromRequest(request);
        // The holder pairs the listener with its looper and is named after the callback class.
        ListenerHolder holder = ListenerHolders.createListenerHolder(listener,
                Loopers.resolve(looper), LocationUpdatesCallback.class.getSimpleName());
        // The register call receives the holder, and the unregister call receives the holder's
        // b(). A listener must therefore be registered here before removeLocationUpdates can find
        // it by key.
        return i(new RegisterUpdatesCall(this, holder, requestData, holder), new UnregisterUpdatesCall(this, holder.b()));
    }
}
