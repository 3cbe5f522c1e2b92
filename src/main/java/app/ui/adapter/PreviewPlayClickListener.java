package app.ui.adapter;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import app.ads.AdHelper;
import app.model.ExtendedInfo;
import app.ui.dialog.PlaybackCompletionListener;

/**
 * Plays an item's audio through the one MediaPlayer shared in AdHelper, and stops any playback
 * already running first.
 */
public final class PreviewPlayClickListener implements View.OnClickListener {

    public final Mp3Adapter host;
    public final ExtendedInfo item;

    public PreviewPlayClickListener(Mp3Adapter host, ExtendedInfo item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        try {
            MediaPlayer mediaPlayer = AdHelper.mediaPlayer;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                AdHelper.stopPlayer();
            }
            if (AdHelper.mediaPlayer == null) {
                // item.mp3Url is parsed as the audio URI. MediaPlayer.create returns null when
                // it can't prepare the source; the next call then throws and the catch only logs
                // it.
                AdHelper.mediaPlayer = MediaPlayer.create(host.activity, Uri.parse(item.mp3Url));
            }
            AdHelper.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener());
            AdHelper.mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
