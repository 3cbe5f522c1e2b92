/*
 * Shows overlay choices in a RecyclerView and sends the chosen one to the Unity scene. Each row
 * loads item.icon with Glide and shows its label with %20 replaced by spaces. Tapping the first
 * row sends "None" with the ShowOverlay message. Tapping any other row shows a progress dialog,
 * loads item.image as a bitmap, writes it as a PNG into the app's .Temp folder and sends that file
 * path instead.
 */
package app.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.PositionedCount;
import app.ui.dialog.DialogUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dranoVio.mBitphoto.mBitmusic.R;
import com.unity3d.player.UnityPlayer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class OverlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Glide requests are tied to this activity, and DialogUtils.showProgress() shows its dialog on
     * it.
     */
    public Activity activity;
    public ArrayList<PositionedCount> items;

    public OverlayAdapter(Activity activity, ArrayList<PositionedCount> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_overlay, parent, false);
            return new OverlayViewHolder(convertView);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OverlayViewHolder overlayHolder = (OverlayViewHolder) holder;

        PositionedCount item = items.get(position);

        // item.icon supplies the list icon, while item.image supplies the full image written
        // on click.
        RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(item.icon);
        // default icon request attached to the builder
        requestBuilder.thumbnail(Glide.with(activity).load(R.drawable.ic_default_icon));
        requestBuilder.into(overlayHolder.iconView);

        // e.g. the label "Soft%20Light" is shown as "Soft Light".
        overlayHolder.nameText.setText(item.label.replaceAll("%20", " "));

        overlayHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when the row was bound; the first item sends "None"
                // instead of a file path.
                if (position == 0) {
                    UnityPlayer.UnitySendMessage("TalkToUnity", "ShowOverlay", "None");
                } else {
                    DialogUtils.showProgress(activity);
                    // Loads the full image asynchronously, and the progress dialog is dismissed in
                    // onResourceReady().
                    Glide.with(activity).asBitmap().load(item.image).into(new CustomTarget() {
                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            Bitmap bitmap = (Bitmap) resource;
                            // Every overlay is written to the same file name, so each pick
                            // replaces the previous file before Unity is given the path.
                            String path = DialogUtils.buildAppFolder(".Temp") + "Overlay.png";

                            try {
                                FileOutputStream out = new FileOutputStream(path);
                                // For PNG the quality argument is ignored, since the format is
                                // lossless.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

                                // Unity is messaged only after compress() has written the image to
                                // the stream.
                                UnityPlayer.UnitySendMessage("TalkToUnity", "ShowOverlay", path);
                                DialogUtils.progressDialog.dismiss();
                                out.close();

                            } catch (IOException e) {
                                e.printStackTrace();
                                DialogUtils.progressDialog.dismiss();
                            } catch (Throwable ignored) {
                            }
                        }

                        // The target holds no view or bitmap, so nothing needs releasing when the
                        // load is cleared.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses view type 0, which onCreateViewHolder() inflates from item_overlay.
        return 0;
    }

    public class OverlayViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public LinearLayout itemLayout;
        public TextView nameText;

        public OverlayViewHolder(@NonNull View view) {
            super(view);
            iconView = view.findViewById(R.id.imgIcon);
            itemLayout = view.findViewById(R.id.llMain);
            nameText = view.findViewById(R.id.tvName);

            int widthPixels = view.getResources().getDisplayMetrics().widthPixels;
            int heightPixels = view.getResources().getDisplayMetrics().heightPixels;

            // The icon is one sixth of the screen width, e.g. 180 px on a 1080 px wide display;
            // only its width is set here.
            iconView.getLayoutParams().width = (int) (widthPixels / 6.0d);
        }
    }
}
