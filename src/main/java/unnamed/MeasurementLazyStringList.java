/*
 * Declares the contract only. Implementations decide how getEntry relates to get and whether
 * copyList shares storage with this list.
 */
package unnamed;

import java.util.List;

/**
 * Raw List that adds indexed entry access, copying and an unmodifiable view.
 */
public interface MeasurementLazyStringList extends List {
    Object getEntry(int value);

    void addMeasurement(com.google.android.gms.internal.measurement.w1 measurement);

    MeasurementLazyStringList copyList();

    List<?> getUnmodifiableView();
}
