package app.ui.listener;

import com.dranoVio.mBitphoto.mBitmusic.activity.HomeActivity;

import i.h.b.c.a.c;
import i.h.b.c.a.e;
import i.h.b.c.a.m_2;

/**
 * Only l does any work; every other callback is empty.
 */
public class HomeAdListener extends c {
    public final HomeActivity activity;

    public HomeAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void y() {
    }

    @Override
    public void t(m_2 errorcode) {
    }

    @Override
    public void E() {
    }

    @Override
    public void j() {
    }

    @Override
    public void C() {

    }

    @Override
    public void l() {
        // The pending action runs first, and interstitialAd.b is called after it returns.
        activity.pendingAction.onAdClosed();
        activity.interstitialAd.b(new e(new e.a()));
    }
}
