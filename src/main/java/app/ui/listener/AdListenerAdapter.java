/*
 * Ad event listener tied to a VideoWithCategryActivity, which it keeps only for the close
 * callback.
 */
package app.ui.listener;

import com.dranoVio.mBitphoto.mBitmusic.activity.VideoWithCategryActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Every override except onAdClosed() has an empty body.
 */
public class AdListenerAdapter extends AdListener {

    public final VideoWithCategryActivity activity;

    public AdListenerAdapter(VideoWithCategryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
        // Always ends in a NullPointerException.
        activity.getClass();
        throw null;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
