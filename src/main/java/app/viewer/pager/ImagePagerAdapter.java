package app.viewer.pager;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.GestureControllerForPager;
import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.StatusSaver.Activity.StatusViewrActivity;

import app.status.viewer.StatusClickListener;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Holders live in activeViews while attached, keyed by position, and wait in recycledViews once
 * detached. instantiateItem reuses a queued holder before it inflates a new one.
 */
public abstract class ImagePagerAdapter<VH extends ImagePagerAdapter.PageHolder> extends PagerAdapter {

  public final SparseArray<VH> activeViews = new SparseArray<>();
  public final Queue<VH> recycledViews = new LinkedList<>();

  /**
   * Detaches the page's view and queues its holder for reuse. Nothing here clears the view's image
   * or listener; instantiateItem overwrites both when it rebinds.
   */
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    VH toRecycle = (VH) object;
    activeViews.remove(position);
    container.removeView(toRecycle.itemView);
    recycledViews.offer(toRecycle);
    StatusViewrActivity.MediaPagerAdapter.MediaViewHolder recycled = (StatusViewrActivity.MediaPagerAdapter.MediaViewHolder) toRecycle;
  }

  /**
   * A page matches a view only by identity with its holder's itemView.
   */
  @Override
  public boolean isViewFromObject(View view, Object object) {
    return ((PageHolder) object).itemView == view;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // poll returns null on an empty queue, and that is the only case that inflates a new holder.
    PageHolder page = recycledViews.poll();
    if (page == null) {
      // Because of this cast, the adapter works only as StatusViewrActivity.MediaPagerAdapter; any
      // other subclass throws ClassCastException here.
      StatusViewrActivity.MediaPagerAdapter adapter = (StatusViewrActivity.MediaPagerAdapter) this;
      StatusViewrActivity.MediaPagerAdapter.MediaViewHolder holder = adapter.new MediaViewHolder(
          LayoutInflater.from(container.getContext()).inflate(R.layout.item_imageviewr, container, false));
      Settings settings = holder.photoView.getController().getSettings();
      settings.setMaxZoom(6.0F);
      settings.setRestrictRotation(true);
      settings.setRotationEnabled(true);
      settings.setDoubleTapZoom(3.0F);
      GestureControllerForPager controller = holder.photoView.getController();
      // Gesture and touch setup runs once per new holder, never for a reused one.
      ViewPager viewPager = adapter.pager;
      controller.enableScrollInViewPager(viewPager);
      // Visibility is fixed when the holder is created. A recycled holder keeps whatever
      // isImage was at that time.
      if (!((StatusViewrActivity) adapter.activity).isImage) {
        holder.videoIcon.setVisibility(View.VISIBLE);
      } else {
        holder.videoIcon.setVisibility(View.GONE);
      }
      page = holder;
    }
    activeViews.put(position, (VH) page);
    // The inflate above passed attachToRoot false, so the view is attached here on every bind.
    container.addView(page.itemView, null);
    StatusViewrActivity.MediaPagerAdapter adapter = (StatusViewrActivity.MediaPagerAdapter) this;
    StatusViewrActivity.MediaPagerAdapter.MediaViewHolder holder = (StatusViewrActivity.MediaPagerAdapter.MediaViewHolder) page;
    GestureImageView imageView = holder.photoView;
    // position must be a valid index into paths.
    String path = adapter.paths.get(position);
    RequestOptions options = new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE).dontTransform();
    RequestBuilder<Drawable> request = Glide.with(imageView).load(path).apply(options);
    request.thumbnail(Glide.with(imageView).load(R.drawable.watermark).apply(options));
    request.into(imageView);
    // The listener is replaced on each bind so it carries the current position, not the one the
    // holder was first built for.
    holder.photoView.setOnClickListener(new StatusClickListener(adapter, position));
    return page;
  }

  @Override
  public int getItemPosition(Object object) {
    // POSITION_NONE: pages are always recreated
    return -2;
  }

  public static class PageHolder {
    public final View itemView;

    public PageHolder(View itemView) {
      this.itemView = itemView;
    }
  }

}
