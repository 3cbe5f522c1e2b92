package app.ui.dialog;

import android.media.MediaPlayer;

import i.h.b.d.a;

/**
 * Runs a.c0() each time playback reaches its end.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mp) {
        a.c0();
    }
}
