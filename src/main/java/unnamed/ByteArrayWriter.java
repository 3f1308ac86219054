/*
 * Abstract sink that writes a slice of a byte array and may throw zzvb.zza.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzvb;

public abstract class ByteArrayWriter {
    public abstract void writeBytes(byte[] bytes, int offset, int length) throws zzvb.zza;
}
