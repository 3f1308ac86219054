/*
 * Results of the add-other dialog; textType reaches both methods, so the receiver can tell which
 * field the result or cancellation belongs to.
 */
package unnamed;

/**
 * What the "add other" dialog reports: the trimmed text entered for the field named by textType (a
 * string resource id such as R.string.vehicle_brand), or that it was cancelled.
 */
public interface AddOtherDataListener {
    void onOtherDataAdded(int textType, String text);

    void onOtherDataCancelled(int textType);
}
