package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

/**
 * Stand-in for ExoMedia's VideoView (4.x not served; 5.0.0 needs newer androidx), on the
 * platform's own video view.
 */
public class VideoView extends android.widget.VideoView {
  private boolean looping;
  private i.e.a.a.f.d preparedListener;

  public VideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {
        mp.setLooping(looping);
        if (preparedListener != null) {
          preparedListener.onPrepared();
        }
      }
    });
  }

  /** 0 plays once; any other mode repeats. */
  public void setRepeatMode(int repeatMode) {
    looping = repeatMode != 0;
  }

  public void setOnPreparedListener(i.e.a.a.f.d listener) {
    preparedListener = listener;
  }

  /** Whether the video is playing. */
  public boolean a() {
    return isPlaying();
  }

  /** Pauses. */
  public void b(boolean transientFocusLoss) {
    pause();
  }

  /** Starts or resumes. */
  public void c() {
    start();
  }
}
