package app.ui.listener;

import android.view.View;

import com.dranoVio.mBitphoto.mBitmusic.activity.VideoPreviewActivity;
import com.unity3d.player.UnityPlayer;

public class ThemeClickListener implements ItemClickListener {

    public final VideoPreviewActivity activity;

    public ThemeClickListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Sends the theme item's label, not its position, to SelectTheme. position must be a valid
        // index into themeItems.
        UnityPlayer.UnitySendMessage("TalkToUnity", "SelectTheme", activity.themeItems.get(position).label);
    }
}
