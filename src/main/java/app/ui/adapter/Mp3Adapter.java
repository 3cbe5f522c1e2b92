/*
 * Lists mp3 ringtones in a RecyclerView with a native ad in every fifth row. On each bind a
 * content row checks whether its file already exists in the Ringtone app folder. If so it shows
 * the play icon; otherwise it shows the download area, whose taps go to DownloadClickListener and
 * share the adapter's downloading flag with the finish listener. Tapping a row whose play icon
 * shows stores that file's path in SplashActivity.pendingText and opens the system image picker
 * for the host activity.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.NativeAdLayout;
import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.activity.SplashActivity;
import com.dranoVio.mBitphoto.mBitmusic.etc.AppController;

import app.ads.AdHelper;
import app.ads.NativeAdManager;
import app.model.ExtendedInfo;
import app.ui.dialog.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Mp3Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<ExtendedInfo> items;
    public Activity activity;
    /**
     * True while a download started from this adapter runs; DownloadClickListener sets it and
     * DownloadFinishListener clears it, which limits the adapter to one download at a time.
     */
    public boolean downloading = false;

    public int adViewType = 1;
    public ArrayList<String> ringtoneNames = new ArrayList<>();

    public class Mp3ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText, downloadText, tagText, percentageText, likeCount, playTitle;
        public ImageView thumbnail, downloadIcon, playIcon;
        public LinearLayout tagContainer;
        public ProgressBar progressBar;
        public RelativeLayout downloadContainer;

        public Mp3ViewHolder(View itemView) {
            super(itemView);

            downloadIcon = itemView.findViewById(R.id.imgDownload);
            playIcon = itemView.findViewById(R.id.imgPlay);
            thumbnail = itemView.findViewById(R.id.imgThumbnail);
            tagContainer = itemView.findViewById(R.id.llTag);
            progressBar = itemView.findViewById(R.id.progressBar);
            downloadContainer = itemView.findViewById(R.id.rlDownload);
            playTitle = itemView.findViewById(R.id.tvPlayMP3Song);
            downloadText = itemView.findViewById(R.id.tvDownload);
            likeCount = itemView.findViewById(R.id.tvLike);
            percentageText = itemView.findViewById(R.id.tvPercentage);
            tagText = itemView.findViewById(R.id.tvTag);
            titleText = itemView.findViewById(R.id.tvTitle);
        }
    }

    public class Mp3AdViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout nativeAdContainer;

        public Mp3AdViewHolder(View itemView) {
            super(itemView);
            TextView adLabel = itemView.findViewById(R.id.tvLabel);
            nativeAdContainer = itemView.findViewById(R.id.lv_nativeads);
            NativeAdLayout nativeAdLayout = itemView.findViewById(R.id.native_ad_container);
        }
    }

    public Mp3Adapter(Activity activity, ArrayList<ExtendedInfo> items) {
        this.activity = activity;
        // Collections.shuffle reorders the caller's list in place, and the adapter keeps that same
        // list, so the caller sees the shuffled order too.
        Collections.shuffle(items);
        this.items = items;
        // The global selectedPaths list is shuffled in place as well, so its order changes for
        // every reader of it.
        Collections.shuffle(AppController.selectedPaths);
        // Appends whole copies of selectedPaths until ringtoneNames is at least as long as items,
        // e.g. 10 items and 4 paths give 3 copies and 12 names. selectedPaths must not be empty
        // when items isn't, or the size never grows and the loop does not end.
        for (int i = 0; items.size() > ringtoneNames.size(); i++){
            ringtoneNames.addAll(AppController.selectedPaths);
        }

        new Random().nextInt(4);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            final Mp3ViewHolder holder = (Mp3ViewHolder) viewHolder;
            final ExtendedInfo item = items.get(position);
            final String title = item.name.replaceAll("%20", " ");
            // The same fileTitle is passed to DownloadClickListener, so the download target and
            // the existence check below name one file.
            final String fileTitle = toFileName(title);
            final String path = DialogUtils.buildAppFolder("Ringtone") + fileTitle + ".mp3";
            // Only a lowercase URL-like item.mp3Url, the mp3's address, fills the thumbnail, title,
            // tag and counts. Otherwise those views are left as they were.
            String pattern = "^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$";
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(item.mp3Url);
            if (m.find()) {
                RequestBuilder<Drawable> requestBuilder;
                if(item.thumbUrl.equals("") || item.thumbUrl.isEmpty()){

                    // Picks a random index from 0 to size-1, e.g. size 4 and Math.random() 0.73
                    // give 2.92, floored to 2; selectedPaths must not be empty here.
                    double random = Math.random() * AppController.selectedPaths.size();
                    int index = (int) Math.floor(random);
                    requestBuilder = Glide.with(this.activity).load(AppController.selectedPaths.get(index));
                    requestBuilder = requestBuilder.apply(new RequestOptions().centerCrop().placeholder(R.drawable.appicon_small));
                } else {
                    requestBuilder = Glide.with(this.activity).load(item.thumbUrl);
                    requestBuilder = requestBuilder.apply(new RequestOptions().centerCrop().placeholder(R.drawable.appicon_small));
                }
                requestBuilder.thumbnail(Glide.with(this.activity).load(R.drawable.place_holder));
                requestBuilder.into(holder.thumbnail);
                
                holder.titleText.setText(title);
                // Hidden or shown on every bind, since a recycled holder may carry an earlier
                // row's tag.
                if (item.type.equals("") || item.type.isEmpty()) {
                    holder.tagContainer.setVisibility(View.GONE);
                } else {
                    holder.tagContainer.setVisibility(View.VISIBLE);
                    holder.tagText.setText(item.type);
                    holder.tagText.startAnimation(AnimationUtils.loadAnimation(AppController.instance, R.anim.bounce_continue));
                }
                // Both counts are drawn again on every bind, each from 10 to 999, as nextInt(990)
                // yields 0 to 989.
                holder.likeCount.setText("" + (new Random().nextInt(990) + 10));
                holder.downloadText.setText("" + (new Random().nextInt(990) + 10));
            }

            // Because holders are recycled, the branch for a file that isn't there also resets the
            // progress bar and percentage that a previous row may have left showing.
            if (new File(path).exists()) {
                holder.playIcon.setVisibility(View.VISIBLE);
                holder.downloadContainer.setVisibility(View.GONE);
            } else {
                holder.playIcon.setVisibility(View.GONE);
                holder.downloadContainer.setVisibility(View.VISIBLE);
                holder.downloadIcon.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.percentageText.setVisibility(View.GONE);
            }

            // Play Click
            holder.playTitle.setOnClickListener(new PreviewPlayClickListener(this, item));

            // Download Click
            holder.downloadContainer.setOnClickListener(new DownloadClickListener(this, holder, item, fileTitle));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // pendingText takes the path on any tap, but the picker only opens when the
                    // play icon shows, that is when the file existed at bind time or a download
                    // finished for this row.
                    SplashActivity.pendingText = path;
                    if (holder.playIcon.getVisibility() == View.VISIBLE) {

                        if (AdHelper.mediaPlayer != null && AdHelper.mediaPlayer.isPlaying()) {
                            AdHelper.stopPlayer();
                        }
                        // The host activity receives the picked image in onActivityResult under
                        // request code 27.
                        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 27);

                    }
                }
            });
        }
        else if (viewType == adViewType) {
            Mp3AdViewHolder adViewHolder = (Mp3AdViewHolder) viewHolder;
            try {
                // Failures in loading the ad are printed and ignored, so binding carries on.
                NativeAdManager.loadNativeAd(this.activity, adViewHolder.nativeAdContainer, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Replaces slash, backslash and NUL with underscores so the title forms one file name, e.g.
     * "AC/DC" becomes "AC_DC".
     */
    private static String toFileName(String title) {
        return title.replace('/', '_').replace('\\', '_').replace('\0', '_');
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Every fifth row holds a native ad.
    @Override
    public int getItemViewType(int position) {
        if (position % 5 == 4) {
            return adViewType;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new Mp3ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mp3, parent, false));
        } else if (viewType == adViewType) {
            return new Mp3AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_linearlayout, parent, false));
        }
        // Not reached, since getItemViewType returns only 0 or adViewType.
        return null;
    }

}
