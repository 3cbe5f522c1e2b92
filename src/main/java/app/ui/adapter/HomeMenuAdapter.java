/*
 * Runs HomeActivity's side navigation menu as a RecyclerView whose rows are ListItem objects that
 * build and bind their own view holders. The constructor gives each distinct ListItem class a view
 * type number and keeps the first item of that class as a prototype for creating holders. Each
 * holder is its own row's click listener and calls back into onMenuItemSelected. That method moves
 * the selection mark, runs an action chosen by the row's position and closes the sliding menu.
 */
package app.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ListItem;
import app.ui.listener.MyCreationClickListener;
import app.ui.listener.RingtoneClickListener;
import app.ui.listener.StatusSaverClickListener;
import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.activity.HomeActivity;
import com.dranoVio.mBitphoto.mBitmusic.activity.InviteFriendActivity;
import com.dranoVio.mBitphoto.mBitmusic.activity.WebViewActivity;
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMenuAdapter extends RecyclerView.Adapter {
    public List<ListItem> menuItems;
    public OnMenuSelectListener listener;
    /**
     * Maps each ListItem class to its view type number. prototypes maps that number back to the
     * first item of that class.
     */
    public Map<Class<? extends ListItem>, Integer> typeIndexes;
    public SparseArray<ListItem> prototypes;

    public HomeMenuAdapter(List<ListItem> menuItems) {
        this.menuItems = menuItems;
        this.typeIndexes = new HashMap<>();
        this.prototypes = new SparseArray<>();

        int index = 0;
        // Types are numbered in order of first appearance, so classes A, B, A, C give A=0, B=1,
        // C=2. The map is built only here, so every item in menuItems must be of a class present
        // at construction, or getItemViewType unboxes null.
        for (ListItem menuItem : this.menuItems)
            if (!this.typeIndexes.containsKey(menuItem.getClass())) {
                this.typeIndexes.put(menuItem.getClass(), index);
                this.prototypes.put(index, menuItem);
                index++;
            }
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItem item = this.prototypes.get(viewType);
        // The prototype only builds the holder; each row's own item binds its data in
        // onBindViewHolder. owner is set here because the holder's click handler calls back
        // through it.
        MenuViewHolder holder = item.createViewHolder(parent);
        holder.owner = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuHolder = (MenuViewHolder) holder;
        menuItems.get(position).bind(menuHolder);
    }

    @Override
    public int getItemViewType(int position) {
        Integer result = this.typeIndexes.get((this.menuItems.get(position)).getClass());
        return result.intValue();
    }

    public void onMenuItemSelected(int position) {
        ListItem selectedItem = menuItems.get(position);
        // A row that reports itself not selectable does nothing: no selection change, no action
        // and no menu close.
        if (!selectedItem.isSelectable()) {
            return;
        }

        // Only the first selected item found is cleared. This keeps at most one item selected as
        // long as this method is the only place that sets the flag.
        for (int i = 0; i < menuItems.size(); i++) {
            ListItem item = menuItems.get(i);
            if (item.selected) {
                item.selected = false;
                notifyItemRangeChanged(i, 1);
                break;
            }
        }

        selectedItem.selected = true;
        notifyItemRangeChanged(position, 1);

        if (listener != null) {
            // listener is cast to HomeActivity, so any other non-null listener throws
            // ClassCastException here.
            HomeActivity homeActivity = (HomeActivity) listener;
            // At position 0, closeMenu() is called exactly once either way: here when
            // isMenuHidden is false, otherwise by the call at the end.
            if (position == 0) {
                SlidingRootNavLayout slidingRootNav = (SlidingRootNavLayout) homeActivity.slidingRootNav;
                if (!slidingRootNav.isMenuHidden) {
                    slidingRootNav.closeMenu();
                    return;
                }
            }
            // Actions are tied to fixed positions, so reordering menuItems changes what each row
            // does. Positions 5 to 7 only reach the final closeMenu() call.
            if (position == 1) {
                homeActivity.runWithAd(new MyCreationClickListener(homeActivity));
            }
            if (position == 2) {
                homeActivity.runWithAd(new StatusSaverClickListener(homeActivity));
            }
            if (position == 3) {
                homeActivity.runWithAd(new RingtoneClickListener(homeActivity));
            }
            if (position == 4) {
                homeActivity.openRateUs();
            }
            if (position == 8) {
                homeActivity.startActivity(new Intent(homeActivity.activity, InviteFriendActivity.class));
            }
            if (position == 9) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Builds an email to the address in R.string.strEmail with an empty body and lets
                // the user choose the mail app.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{homeActivity.getResources().getString(R.string.strEmail)});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                intent.setType("message/rfc822");
                homeActivity.startActivity(Intent.createChooser(intent, "Select Email Sending App :"));
            }
            if (position == 10) {
                Intent intent = new Intent(homeActivity.activity, WebViewActivity.class);
                intent.putExtra("title", "Terms & Condition");
                intent.putExtra("link", homeActivity.getResources().getString(R.string.term_and_condition));
                homeActivity.startActivity(intent);
            }
            if (position == 11) {
                String body = "Download now amazing " + homeActivity.getResources().getString(R.string.app_name) + " app to create video status on muic bit's. Try at once!!!" + " \n\nhttps://play.google.com/store/apps/details?id=" + "com.dranoVio.mBitphoto.mBitmusic";
                // The app icon is written as a JPEG to the external cache directory, replacing any
                // earlier shareimage.jpg, and is attached to the promotional text. If the write
                // fails, the exception is only printed and the share still starts.
                Bitmap bitmap = BitmapFactory.decodeResource(homeActivity.getResources(), R.drawable.appicon);
                String bitmapPath = String.valueOf(homeActivity.getExternalCacheDir());
                File file = new File(bitmapPath + "/shareimage.jpg");
                try {
                    FileOutputStream fOut = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Uri uri = Uri.parse("file://" + file.getPath());
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.putExtra(Intent.EXTRA_TEXT, body);
                share.setType("image/jpg");
                homeActivity.startActivity(Intent.createChooser(share, "Share with"));
            }
            if (position == 12) {
                homeActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(homeActivity.getResources().getString(R.string.more_app))));
            }
            if (position == 13) {
                homeActivity.openPrivacyPolicy();
            }
            ((SlidingRootNavLayout) homeActivity.slidingRootNav).closeMenu();
        }
    }

    public interface OnMenuSelectListener {
    }

    public static abstract class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public HomeMenuAdapter owner;

        public MenuViewHolder(View itemView) {
            super(itemView);
            // Each holder listens for clicks on its whole item view and forwards its current
            // adapter position to the owning adapter.
            itemView.setOnClickListener(this);
        }

        public void onClick(View v) {
            owner.onMenuItemSelected(getAdapterPosition());
        }
    }
}
