package app.ui.dialog;

import android.media.MediaPlayer;

import app.ads.AdHelper;

/**
 * Runs AdHelper.stopPlayer() each time playback reaches its end.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mp) {
        AdHelper.stopPlayer();
    }
}
