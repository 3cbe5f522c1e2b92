package app.ui.listener;

import com.dranoVio.mBitphoto.mBitmusic.activity.VideoWithCategryActivity;

/**
 * Every override except l() has an empty body.
 */
public class AdListenerAdapter extends i.h.b.c.a.c {

    public final VideoWithCategryActivity activity;

    public AdListenerAdapter(VideoWithCategryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void E() {
    }

    @Override
    public void l() {
        // Always ends in a NullPointerException.
        activity.getClass();
        // activity.getClass() already throws if activity is null. Otherwise throw null raises the
        // exception here.
        throw null;
    }

    @Override
    public void j() {
    }

    @Override
    public void y() {
    }

    @Override
    public void C() {
    }

    @Override
    public void r(int i2) {
    }
}
