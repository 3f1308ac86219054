/*
 * Holds one mutable ExoPlayer Format reference in a public field.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public final class CallbackHolder {
   public Format delegate;
}
