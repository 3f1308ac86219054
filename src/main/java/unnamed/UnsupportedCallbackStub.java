/*
 * Every callback override of ClearcutLoggerCallbacksStub here throws
 * UnsupportedOperationException, all eight of them. Because each override is final, a subclass
 * cannot replace them, so any result delivered to an instance ends in that exception. This covers
 * status-only, count, value, data-holder, item-array and log-event payload callbacks alike.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

class UnsupportedCallbackStub extends ClearcutLoggerCallbacksStub {
    @Override
    public final void onStatusWithValue(Status status, long value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusOnly(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusWithCount(Status status, long count) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onDataHolder(DataHolder dataHolder) {
        throw new UnsupportedOperationException();
    }

    /**
     * Even callbacks carrying a log event payload are rejected before the payload is read.
     */
    @Override
    public final void onStatusWithPayload(Status status, LogEventParcelable logEventParcelable) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusWithItems(Status status, ItemInfo[] items) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusWithData(Status status, LogEventParcelable logEventParcelable) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusReady(Status status) {
        throw new UnsupportedOperationException();
    }
}
