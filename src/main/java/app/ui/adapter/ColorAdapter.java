package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.model.LabeledFlag;
import com.dranoVio.mBitphoto.mBitmusic.R;

import java.util.ArrayList;

/**
 * Color swatch adapter: each LabeledFlag label is a color string, and enabled shows the checkmark.
 */
public final class ColorAdapter
        extends BaseAdapter
{
  public ArrayList<LabeledFlag> colors = new ArrayList();
  public LayoutInflater inflater;

  @SuppressLint({"WrongConstant"})
  public ColorAdapter(Activity paramActivity) {
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)paramActivity.getSystemService("layout_inflater"));
  }

  public Object getItem(int paramInt) {
    return this.colors.get(paramInt);
  }

  /**
   * Contents are copied into the adapter's own list. A null argument throws after clear and is
   * ignored, which leaves the adapter empty; the change is still notified.
   */
  public void setColors(ArrayList<LabeledFlag> paramArrayList) {
    try {
      this.colors.clear();
      this.colors.addAll(paramArrayList);
    } catch (Exception exception) {
    }
    notifyDataSetChanged();
  }

  public LabeledFlag getColorAt(int paramInt) {
    return this.colors.get(paramInt);
  }

  public int getCount() {
    return this.colors.size();
  }

  public long getItemId(int paramInt) {
    return paramInt;
  }

  public View getView(int paramInt, View view, ViewGroup paramViewGroup) {
    ColorViewHolder colorViewHolder;
    if(view==null) {
      // Inflating with a null parent drops the root layout params declared in item_color.
      view = this.inflater.inflate(R.layout.item_color, null);
      colorViewHolder = new ColorViewHolder();
      colorViewHolder.swatch = ((ImageView)view.findViewById(R.id.iv_color));
      colorViewHolder.checkmark = ((ImageView)view.findViewById(R.id.iv_selected));
      view.setTag(colorViewHolder);
    } else {
      colorViewHolder = (ColorViewHolder)view.getTag();
    }
    try {
      String str = ((LabeledFlag)this.colors.get(paramInt)).label;
      // label must be a string Color.parseColor accepts, such as "#FF0000" or "#80FF0000".
      // Otherwise the catch skips both swatch and checkmark for this row.
      colorViewHolder.swatch.setBackgroundColor(Color.parseColor(((LabeledFlag)this.colors.get(paramInt)).label));
      if (((LabeledFlag)this.colors.get(paramInt)).enabled) {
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
