/*
 * Handles a tap on an effect category in VideoPreviewActivity. It swaps the category list for the
 * effect panel, slides the panel in and refills the activity's shared effectItems list with a
 * fixed set of icon and name pairs for the tapped category. It then sets a new horizontal
 * EffectAdapter on categoryRecycler over that same list. The adapter's EffectClickListener carries
 * the category label, so each effect tap reaches Unity as the label plus the effect's index.
 */
package app.ui.listener;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.CodeMessage;
import app.ui.adapter.EffectAdapter;
import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.activity.VideoPreviewActivity;
import com.dranoVio.mBitphoto.mBitmusic.etc.AppController;

public class CategoryClickListener implements ItemClickListener {

    public final VideoPreviewActivity activity;

    public CategoryClickListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The effect panel is shown before its animation starts so that the slide is visible. The
        // category recycler is hidden in its place.
        activity.effectLayout.setVisibility(View.VISIBLE);
        activity.effectCategoryRecycler.setVisibility(View.GONE);

        Animation animShow = AnimationUtils.loadAnimation(AppController.instance, R.anim.right_to_left);
        activity.effectLayout.startAnimation(animShow);

        // position must be a valid index into effectCategories. The label found there picks the
        // effect set below.
        String value = activity.effectCategories.get(position).label;

        // The list is cleared and refilled in place, so it is the same list object that the new
        // adapter below reads.
        activity.effectItems.clear();

        // Labels are matched exactly and with case. A label not listed here leaves effectItems
        // empty, and the new adapter shows no rows.
        if (value.equals("General")) {
            // Order matters, because an entry's index is what EffectClickListener sends: Lotus,
            // third here, is selected as "General_2".
            activity.effectItems.add(new CodeMessage(R.drawable.ic_general_disc_rock, "Disc Rock"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_general_beat_king, "Beat King"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_general_lotus, "Lotus"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_general_tiger_roar, "Tiger Roar"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_general_casset, "Cassette"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_general_facebook_emoji, "Facebook Emoji"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_general_dots_everywhre, "Dots Everywhere"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_general_popcorn, "Popcorn"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_general_ghost, "Ghost"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_general_maple_leaves, "Maple Leaves"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_general_music_unbitable, "Music Unbeatable"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_general_monsoon, "Monsoon"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_general_flying_plane, "Flying Airplane"));
        } else if (value.equals("Love")) {
            // Six Love effects, sent as "Love_0" to "Love_5".
            activity.effectItems.add(new CodeMessage(R.drawable.ic_love_love_is_in_air, "Love Is In Air"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_love_lost_in_love, "Lost In Love"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_love_love_monsoon, "Love Monsoon"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_love_rose_theme, "Rose Theme"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_love_emoji_love, "Emoji Love"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_love_dance_with_circle, "Dance With Beats"));
        } else if (value.equals("Birthday")) {
            // Six Birthday effects, sent as "Birthday_0" to "Birthday_5".
            activity.effectItems.add(new CodeMessage(R.drawable.ic_birthday_lucky_birthday, "Lucky Birthday"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_birthday_golden_time, "Golden Time"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_birthday_birthday_vibes, "Birthday Vibes"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_birthday_falling_stars, "Falling Stars"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_birthday_birthday_bash, "Birthday Bash"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_birthday_favourite, "Favourite"));
        } else if (value.equals("Festival")) {
            // Five Festival effects, with indices 0 to 4.
            activity.effectItems.add(new CodeMessage(R.drawable.ic_festival_fireworks, "Fire Works"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_festival_star_fall, "Stars Fall"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_festival_new_year, "New Year"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_festival_play_on_bit, "Play On Beat"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_festival_celebration, "Celebration"));
        } else if (value.equals("Neon")) {
            // Nine Neon effects, with indices 0 to 8, e.g. "Neon_8" for Motion Spectrum.
            activity.effectItems.add(new CodeMessage(R.drawable.ic_neon_neon_glow, "Neon Glow"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_neon_music_of_yellow, "Music Of Yellow"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_neon_star_bit, "Star Beat"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_neon_gradient_block, "Gradient Block"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_neon_flowry_dance, "Flowery Dance"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_neon_rhythm_neon, "Rhytham Neon"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_neon_flare_spectrum, "Flare Spectrum"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_neon_light_in_neon, "Light In Neon"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_neon_motion_spectrum, "Motion Spectrum"));
        } else if (value.equals("Smoke")) {
            // The first Smoke entry is also named "Smoke" and is sent as "Smoke_0".
            activity.effectItems.add(new CodeMessage(R.drawable.ic_smoke_smoke, "Smoke"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_smoke_color_smoke, "Color Smoke"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_smoke_buring_flame, "Burning Frame"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_smoke_air_smoke, "Air Smoke"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_smoke_feel_the_fire, "Feel The Fire"));
            activity.effectItems.add(new CodeMessage(R.drawable.ic_smoke_fog, "Fog"));
        }

        // Each tap creates a new layout manager and adapter and replaces the ones set on
        // categoryRecycler.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        activity.categoryRecycler.setLayoutManager(linearLayoutManager);
        // The adapter loads images with activity.activity, the Activity field of
        // VideoPreviewActivity, while the layout manager uses the activity itself as its context.
        EffectAdapter effectAdapter = new EffectAdapter(activity.activity, activity.effectItems, new EffectClickListener(activity, value));
        activity.categoryRecycler.setAdapter(effectAdapter);
    }
}
