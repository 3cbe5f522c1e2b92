package app.ui.listener;

import com.dranoVio.mBitphoto.mBitmusic.activity.SplashActivity;

import i.h.b.c.a.c;
import i.h.b.c.a.e;
import i.h.b.c.a.m_2;

public class SplashAdListener extends c {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void y() {
    }

    @Override
    public void t(m_2 errorcode) {
        String message = "--==" + errorcode;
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

    /**
     * nextStep.a runs first, so the splash moves on before interstitialAd.b is called.
     */
    @Override
    public void l() {
        activity.nextStep.a();
        activity.interstitialAd.b(new e(new e.a()));
    }
}
