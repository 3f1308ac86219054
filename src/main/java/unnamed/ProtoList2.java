package unnamed;

import java.util.List;

/**
 * Raw List that adds indexed entry access, copying and an unmodifiable view.
 */
public interface ProtoList2 extends List {
    Object getEntry(int value);

    void addMeasurement(com.google.android.gms.internal.measurement.w1 measurement);

    ProtoList2 copyList();

    List<?> getUnmodifiableView();
}
