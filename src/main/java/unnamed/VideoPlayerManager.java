/*
 * Keeps one ExoPlayer for the whole process behind a lazily created static instance. Callers load
 * a URL, switch the wake mode for background playback, and hand the player to views through
 * PlayerController. getInstance and release both lock the class monitor, so a release cannot
 * interleave with the creation of a new instance.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * The app's one video player (ExoPlayer): loads and plays a stream URL; with background playback
 * on, it keeps the device awake for network playback while the screen is away. release frees the
 * player, and the next getInstance makes a new one.
 */
public class VideoPlayerManager {

    private static VideoPlayerManager instance;

    private final PlayerController playerController;

    private VideoPlayerManager(Context context) {
        // The player is built on the application context so that it does not keep the calling
        // activity alive.
        playerController = new PlayerController(new SimpleExoPlayer.Builder(context.getApplicationContext()).build());
    }

    public static synchronized VideoPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new VideoPlayerManager(context);
        }
        return instance;
    }

    public PlayerController getPlayerController() {
        return playerController;
    }

    public void load(String url) {
        SimpleExoPlayer player = playerController.player;
        // Replaces whatever was playing. prepare starts loading, and playWhenReady makes playback
        // start as soon as enough is buffered.
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void setBackgroundPlayback(boolean backgroundPlayback) {
        playerController.player.setWakeMode(backgroundPlayback ? C.WAKE_MODE_NETWORK : C.WAKE_MODE_NONE);
    }

    public void release() {
        synchronized (VideoPlayerManager.class) {
            playerController.player.release();
            // The static is cleared only if it still points at this manager, so releasing a stale
            // manager leaves a newer one in place.
            if (instance == this) {
                instance = null;
            }
        }
    }

    /**
     * Hands the player to the views that show it.
     */
    public static class PlayerController {
        private final SimpleExoPlayer player;

        PlayerController(SimpleExoPlayer player) {
            this.player = player;
        }

        public Player getPlayer() {
            return player;
        }
    }
}
