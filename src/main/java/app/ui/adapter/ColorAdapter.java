/*
 * Feeds a list or grid of color swatches, one per LabeledFlag: its label is parsed as the swatch's
 * background color, and its enabled flag shows or hides a check mark. setColors replaces the
 * contents of the adapter's own list with the given entries and then redraws. getItem and
 * getColorAt both return the entry at a position.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.model.LabeledFlag;
import com.dranoVio.mBitphoto.mBitmusic.R;

import java.util.ArrayList;

public final class ColorAdapter
        extends BaseAdapter
{
  public ArrayList<LabeledFlag> colors = new ArrayList<>();
  public LayoutInflater inflater;

  public ColorAdapter(Activity activity) {
    this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public Object getItem(int position) {
    return this.colors.get(position);
  }

  /**
   * The adapter's list is cleared and refilled rather than replaced, so it keeps its own copy of
   * the entries. If the copy throws, the exception is ignored and notifyDataSetChanged still runs.
   */
  public void setColors(ArrayList<LabeledFlag> newColors) {
    try {
      this.colors.clear();
      this.colors.addAll(newColors);
    } catch (Exception exception) {
    }
    notifyDataSetChanged();
  }

  public LabeledFlag getColorAt(int position) {
    return this.colors.get(position);
  }

  public int getCount() {
    return this.colors.size();
  }

  public long getItemId(int position) {
    return position;
  }

  public View getView(int position, View view, ViewGroup parent) {
    ColorViewHolder colorViewHolder;
    // A recycled row keeps its ColorViewHolder in the view tag, so each inflated view runs the
    // findViewById lookups only once.
    if(view==null) {
      view = this.inflater.inflate(R.layout.item_color, null);
      colorViewHolder = new ColorViewHolder();
      colorViewHolder.swatch = view.findViewById(R.id.iv_color);
      colorViewHolder.checkmark = view.findViewById(R.id.iv_selected);
      view.setTag(colorViewHolder);
    } else {
      colorViewHolder = (ColorViewHolder)view.getTag();
    }
    try {
      // label must be a string that Color.parseColor accepts, such as "#FF0000". If it throws, the
      // check mark update below is skipped for this row.
      colorViewHolder.swatch.setBackgroundColor(Color.parseColor(this.colors.get(position).label));
      if (this.colors.get(position).enabled) {
        colorViewHolder.checkmark.setVisibility(View.VISIBLE);
      } else {
        colorViewHolder.checkmark.setVisibility(View.GONE);
      }
    } catch (Exception exception) {
    }
    return view;
  }

  public class ColorViewHolder { public ImageView swatch;
    public ImageView checkmark;
  }
}
