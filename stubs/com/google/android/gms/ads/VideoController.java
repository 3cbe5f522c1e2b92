// Stand-in for the Google Mobile Ads SDK's VideoController: lock guards its state, video is the video (none here), VideoLifecycleCallbacks the callbacks.
package com.google.android.gms.ads;

public class VideoController {
    public final Object lock = new Object();
    public Object video;

    /**
     * Callbacks are dropped here, so onVideoEnd never fires.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public static abstract class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
