/*
 * Sends each requested action (repeat mode, seek, play-when-ready, shuffle) straight to one call
 * on the given player, with no checks. Every method returns true, reporting the action as
 * dispatched.
 */
package unnamed;

import com.google.android.exoplayer2.j;

public class DirectPlayerActionHandler implements PlayerActionHandler {

  @Override
  public boolean dispatchSetRepeatMode(j player, int repeatMode) {
    player.u(repeatMode);
    return true;
  }

  @Override
  public boolean dispatchSeekTo(j player, int windowIndex, long positionMs) {
    player .c(windowIndex, positionMs);
    return true;
  }

  @Override
  public boolean dispatchSetPlayWhenReady(j player, boolean playWhenReady) {
    player .e(playWhenReady);
    return true;
  }

  @Override
  public boolean dispatchSetShuffleModeEnabled(j player, boolean shuffleModeEnabled) {
    player. m(shuffleModeEnabled);
    return true;
  }
}
