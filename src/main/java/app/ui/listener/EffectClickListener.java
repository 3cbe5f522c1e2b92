/*
 * Tells the Unity object TalkToUnity to run SelectEffect with the category name and the tapped
 * index joined by an underscore, e.g. "Neon_3" for the fourth Neon effect.
 */
package app.ui.listener;

import android.view.View;

import com.dranoVio.mBitphoto.mBitmusic.activity.VideoPreviewActivity;
import com.unity3d.player.UnityPlayer;

public class EffectClickListener implements ItemClickListener {

    public final String themeName;

    public EffectClickListener(VideoPreviewActivity activity, String themeName) {
        this.themeName = themeName;
    }

    @Override
    public void onItemClick(View v, int position) {
        UnityPlayer.UnitySendMessage("TalkToUnity", "SelectEffect", themeName + "_" + position);
    }
}
