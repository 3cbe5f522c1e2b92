// Stand-in for the Google Mobile Ads SDK's RewardedVideoAdListener (shrunk name).
package i.h.b.c.a.c0;

import i.h.b.c.e.a.hh;

public interface b {
    /** Ad left the application. */
    void E();

    /** Load failed, with the error code. */
    void a0(int errorCode);

    /** Ad closed. */
    void g0();

    /** Ad opened. */
    void h0();

    /** Video started. */
    void i0();

    /** Ad loaded. */
    void n0();

    /** The user earned the reward. */
    void o0(hh reward);

    void onRewardedVideoCompleted();
}
