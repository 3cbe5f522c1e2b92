package app.viewer.pager;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.dranoVio.mBitphoto.mBitmusic.R;
import com.dranoVio.mBitphoto.mBitmusic.StatusSaver.Activity.StatusViewrActivity;

import app.status.viewer.StatusClickListener;
import i.b.a.b;
import i.b.a.d;
import i.d.a.g_2;
import i.d.a.p.e;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Holders live in activeViews while attached, keyed by position, and wait in recycledViews once
 * detached. e reuses a queued holder before it inflates a new one.
 */
public abstract class ImagePagerAdapter<VH extends ImagePagerAdapter.PageHolder> extends h.b0.a.a {

  public final SparseArray<VH> activeViews = new SparseArray<>();
  public final Queue<VH> recycledViews = new LinkedList<>();

  /**
   * Detaches the page's view and queues its holder for reuse. Nothing here clears the view's image
   * or listener; e overwrites both when it rebinds.
   */
  @Override
  public void a(ViewGroup container, int position, Object object) {
    VH toRecycle = (VH) object;
    activeViews.remove(position);
    container.removeView(toRecycle.itemView);
    recycledViews.offer(toRecycle);
    StatusViewrActivity.ImagesAdapter.ImageHolder recycled = (StatusViewrActivity.ImagesAdapter.ImageHolder) toRecycle;
  }

  /**
   * A page matches a view only by identity with its holder's itemView.
   */
  @Override
  public boolean f(View view, Object object) {
    return ((PageHolder) object).itemView == view;
  }

  @Override
  public Object e(ViewGroup container, int position) {
    // poll returns null on an empty queue, and that is the only case that inflates a new holder.
    PageHolder page = recycledViews.poll();
    if (page == null) {
      // Because of this cast, the adapter works only as StatusViewrActivity.ImagesAdapter; any
      // other subclass throws ClassCastException here.
      StatusViewrActivity.ImagesAdapter adapter = (StatusViewrActivity.ImagesAdapter) this;
      StatusViewrActivity.ImagesAdapter.ImageHolder holder = adapter.new ImageHolder(
          LayoutInflater.from(container.getContext()).inflate(R.layout.item_imageviewr, container, false));
      d settings = holder.imageView.getController().C;
      settings.i_3 = 6.0F;
      settings.v = true;
      settings.u = true;
      settings.j = 3.0F;
      b controller = holder.imageView.getController();
      // Gesture and touch setup runs once per new holder, never for a reused one.
      ViewPager viewPager = adapter.viewPager;
      controller.L = viewPager;
      viewPager.setOnTouchListener(b.V);
      // Stops one touch stream being split between children, so a single gesture stays with one
      // page.
      viewPager.setMotionEventSplittingEnabled(false);
      // Visibility is fixed when the holder is created. A recycled holder keeps whatever
      // hideOptions was at that time.
      if (!adapter.this$0.hideOptions) {
        holder.optionsLayout.setVisibility(View.VISIBLE);
      } else {
        holder.optionsLayout.setVisibility(View.GONE);
      }
      page = holder;
    }
    activeViews.put(position, (VH) page);
    // The inflate above passed attachToRoot false, so the view is attached here on every bind.
    container.addView(page.itemView, null);
    StatusViewrActivity.ImagesAdapter adapter = (StatusViewrActivity.ImagesAdapter) this;
    StatusViewrActivity.ImagesAdapter.ImageHolder holder = (StatusViewrActivity.ImagesAdapter.ImageHolder) page;
    GestureImageView imageView = holder.imageView;
    // position must be a valid index into imagePaths.
    String path = adapter.imagePaths.get(position);
    e options = new e().m(Integer.MIN_VALUE, Integer.MIN_VALUE).i();
    g_2 request = i.d.a.b.f(imageView).l(path).a(options);
    request.I = i.d.a.b.f(imageView).k(R.drawable.watermark).a(options);
    request.E(imageView);
    // The listener is replaced on each bind so it carries the current position, not the one the
    // holder was first built for.
    holder.imageView.setOnClickListener(new StatusClickListener(adapter, position));
    return page;
  }

  @Override
  public int d(Object object) {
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
