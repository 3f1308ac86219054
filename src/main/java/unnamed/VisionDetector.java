/*
 * Declares a detector with a status getter, a config setter that can throw zzga.zza, and primary
 * and secondary buffers.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzga;

public interface VisionDetector extends SettingsSource
{
    public int getStatus();

    com.google.android.gms.internal.vision.k0 getOptions();

    void setConfig(zzga options) throws zzga.zza;

    DetectorBuffer getPrimaryBuffer();

    DetectorBuffer getSecondaryBuffer();
}
