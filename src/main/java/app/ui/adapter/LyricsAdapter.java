/*
 * Shows lyrical video cards in a RecyclerView, with a native ad in row 0 and content cards
 * elsewhere. A card whose videoPath looks like a web address takes its thumbnail and lyrics
 * background from the thumbnails and backgrounds lists at the same position. It shows the name as
 * both title and lyrics text, and may carry an animated "New", "Hot" or "Trending" tag. Any other
 * card loads videoPath itself as the thumbnail. Taps go to the ItemClickListener with the holder's
 * current adapter position.
 */
package app.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.NativeAdLayout;
import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.etc.AppController;

import app.ads.NativeAdManager;
import app.model.Contact;
import app.ui.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LyricsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Contact> items;
    public Activity activity;
    public ItemClickListener listener;

    /**
     * Ad rows use 1 and content rows 0; getItemViewType, onCreateViewHolder and onBindViewHolder
     * all branch on these two values, so they must differ.
     */
    public int adViewType = 1;
    /**
     * Spacing between tagged cards, 3 to 6; set in the constructor and drawn again each time a tag
     * is shown.
     */
    public int adInterval = 0;
    /**
     * Read with the row position, so each list needs an entry at every position bound with a
     * web-address videoPath.
     */
    public ArrayList<String> backgrounds = new ArrayList<>();
    public ArrayList<String> thumbnails = new ArrayList<>();

    public class LyricsAdViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout nativeAdContainer;
        public FrameLayout placeholder;

        public LyricsAdViewHolder(View itemView) {
            super(itemView);
            TextView adLabel = itemView.findViewById(R.id.tvLabel);
            placeholder = itemView.findViewById(R.id.fl_adplaceholder);
            nativeAdContainer = itemView.findViewById(R.id.lv_nativeads);
            NativeAdLayout nativeAdLayout = itemView.findViewById(R.id.native_ad_container);
        }
    }

    public class LyricsViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail, lyricsBackground;
        public TextView titleText, lyricsText, tagText;
        public LinearLayout container, tagContainer;

        public LyricsViewHolder(View itemView) {
            super(itemView);

            lyricsBackground = itemView.findViewById(R.id.imgLyrics);
            thumbnail = itemView.findViewById(R.id.imgThumbnail);
            container = itemView.findViewById(R.id.llMain);
            tagContainer = itemView.findViewById(R.id.llTag);
            lyricsText = itemView.findViewById(R.id.tvLyrics);
            tagText = itemView.findViewById(R.id.tvTag);
            titleText = itemView.findViewById(R.id.tvTitle);
            int width = itemView.getResources().getDisplayMetrics().widthPixels;
            int height = itemView.getResources().getDisplayMetrics().heightPixels;
            container.getLayoutParams().width = width / 2;
            // Cards are half the screen width and the screen height divided by 2.5, e.g. 540 by
            // 768 px on a 1080 by 1920 screen.
            container.getLayoutParams().height = (int) (height / 2.5);
        }
    }

    public LyricsAdapter(Activity activity, ArrayList<Contact> items, ItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        // nextInt(4) yields 0 to 3, so the first interval is 3 to 6.
        adInterval = new Random().nextInt(4) + 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            final LyricsViewHolder holder = (LyricsViewHolder) viewHolder;
            final Contact item = items.get(position);
            String videoPath = item.videoPath;
            // The thumbnail picks the branch. A URL-like value loads from thumbnails and
            // backgrounds by position. Anything else is loaded as given, and the lyrics views and
            // the tag are hidden. The character classes are lowercase only, so a host with capitals falls to
            // the else branch.
            String pattern = "^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$";
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(videoPath);
            if (m.find()) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(thumbnails.get(position));
                requestBuilder = requestBuilder.apply(new RequestOptions().centerCrop().placeholder(R.drawable.appicon));
                requestBuilder.thumbnail(Glide.with(activity).load(R.drawable.place_holder));
                requestBuilder.into(holder.thumbnail);
                RequestBuilder<Drawable> requestBuilder1 = Glide.with(activity).load(backgrounds.get(position));
                requestBuilder1.thumbnail(Glide.with(activity).load(R.drawable.ic_box_transparent));
                requestBuilder1.into(holder.lyricsBackground);
                // A recycled holder may come from the else branch, which hides both.
                holder.lyricsBackground.setVisibility(View.VISIBLE);
                holder.lyricsText.setVisibility(View.VISIBLE);
                
                String cleanedText = item.name.replaceAll("%20", " ");
                holder.titleText.setText(cleanedText);
                // Title and lyrics differ only in underscores, e.g. "my_song%20one" gives the
                // title "my_song one" and the lyrics "my song one".
                holder.lyricsText.setText(cleanedText.replaceAll("_", " "));
                
                // A card is tagged when its position is one short of a multiple of the interval,
                // e.g. with 4 the positions 3, 7 and 11 match. The interval is drawn again at
                // every tag and binds follow scrolling, so which cards are tagged changes between
                // binds.
                if(position%adInterval==adInterval-1) {
                    String[] strings = new String[]{"New", "Hot", "Trending"};
                    holder.tagContainer.setVisibility(View.VISIBLE);
                    holder.tagText.setText(strings[new Random().nextInt(strings.length)]);
                    // The animation is loaded through the AppController application instance, not
                    // the activity.
                    holder.tagText.startAnimation(AnimationUtils.loadAnimation(AppController.instance, R.anim.bounce_continue));
                    adInterval = new Random().nextInt(4) + 3;
                } else {
                    // Cleared explicitly because a recycled holder may still show a tag from an
                    // earlier card.
                    holder.tagContainer.setVisibility(View.GONE);
                }
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(this.activity).load(videoPath);
                requestBuilder = requestBuilder.apply(new RequestOptions().centerCrop().placeholder(R.drawable.appicon));
                requestBuilder.thumbnail(Glide.with(this.activity).load(R.drawable.place_holder));
                requestBuilder.into(holder.thumbnail);
                // This branch shows the raw name, with no "%20" replacement.
                holder.titleText.setText(item.name);
                holder.lyricsBackground.setVisibility(View.GONE);
                holder.lyricsText.setVisibility(View.GONE);
                holder.tagContainer.setVisibility(View.GONE);
            }

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it follows moves after binding; it is
                    // RecyclerView.NO_POSITION (-1) if the holder has no current position.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }
        else if (viewType == adViewType) {
            LyricsAdViewHolder adViewHolder = (LyricsAdViewHolder) viewHolder;
            try {
                // A failure in loading the ad is printed and ignored, so the rest of the list
                // still binds.
                NativeAdManager.loadNativeAd(this.activity, adViewHolder.nativeAdContainer, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // The first row holds a native ad.
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return adViewType;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new LyricsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lyrical_video, parent, false));
        } else if (viewType == adViewType) {
            return new LyricsAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_linearlayout, parent, false));
        }
        // Not reached, since getItemViewType returns only 0 or adViewType.
        return null;
    }

}
