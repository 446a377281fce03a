/*
 * Backs a list of nine crop aspect-ratio choices. Each position maps, by index, to a label, a
 * selected icon, an unselected icon and a ratio value. getView binds the label and picks the icon
 * set by comparing the position with selectedIndex. It also gives the first and last items a 24 dp
 * outer margin. getItem returns the ratio, so a click handler can read the chosen shape from the
 * position.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.MainApplication;

public class CropScaleAdapter extends BaseAdapter {
    /**
     * Unselected icons, in the same order and length as ICONS, ratios and labels.
     */
    private static int[] DEFAULT_ICONS;

    private static int[] ICONS;

    private int selectedIndex = 0;
    /**
     * Each value is width divided by height for the label at the same index, e.g. 2:3 is 0.666 and
     * 16:9 is 1.777. The free option at position 0 has 0.0.
     */
    private float[] ratios = new float[]{0.0f, 1.0f, 0.5f, 2.0f, 2.0f / 3, 1.5f, 0.75f, 4.0f / 3, 16.0f / 9};
    private Context context;


    private String[] labels;

    static {
        ICONS = new int[]{R.drawable.scale_free, R.drawable.scale_1_1, R.drawable.scale_1_2, R.drawable.scale_2_1, R.drawable.scale_2_3, R.drawable.scale_3_2, R.drawable.scale_3_4, R.drawable.scale_4_3, R.drawable.scale_16_9};
        DEFAULT_ICONS = new int[]{R.drawable.scale_free_default, R.drawable.scale_1_1_default, R.drawable.scale_1_2_default, R.drawable.scale_2_1_default, R.drawable.scale_2_3_default, R.drawable.scale_3_2_default, R.drawable.scale_3_4_default, R.drawable.scale_4_3_default, R.drawable.scale_16_9_default};
    }

    public CropScaleAdapter(Context context) {
        this.context = context;
        // Only the free label comes from string resources through MainApplication; the other
        // labels are fixed ratio text.
        labels = new String[]{MainApplication.getInstance().getResources().getString(R.string.crop_scale_free), "1:1", "1:2", "2:1", "2:3", "3:2", "3:4", "4:3", "16:9"};
    }

    public static class ViewHolder {
        public ImageView imageView;
        public RelativeLayout layoutView;
        public TextView textView;
    }

    private void updateItemStyle(ViewHolder holder, int position, boolean selectedStyle) {
        if (selectedStyle) {
            // -1 is the color int 0xFFFFFFFF, opaque white. Both branches use it, so only the icon
            // changes with selection.
            holder.textView.setTextColor(-1);
            holder.imageView.setBackgroundResource(ICONS[position]);
        } else {
            holder.textView.setTextColor(-1);
            holder.imageView.setBackgroundResource(DEFAULT_ICONS[position]);
        }
    }


    /**
     * Only stores the index; the new styling appears the next time getView binds the rows.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // ICONS.length (9) sets the item range, so ratios, labels and DEFAULT_ICONS must hold at
        // least as many entries.
        return ICONS.length;
    }

    @Override
    public Object getItem(int index) {
        return Float.valueOf(this.ratios[index]);
    }

    @Override
    public long getItemId(int index) {
        // Every item reports id 0.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up once per inflated row and kept in the tag, so recycled rows
        // skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.crop_scale_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.scale_text);
            holder.imageView = (ImageView) convertView.findViewById(R.id.scale_image);
            holder.layoutView = (RelativeLayout) convertView.findViewById(R.id.scale_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(labels[position]);

        if (selectedIndex == position) {
            updateItemStyle(holder, position, true);
        } else {
            updateItemStyle(holder, position, false);
        }
        // The cast requires scale_layout to sit inside a RelativeLayout in crop_scale_item.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.layoutView.getLayoutParams();
        // The middle case resets the margins to zero because a recycled row may still carry an
        // edge margin from position 0 or the last position.
        if (position == 0)
            params.setMargins(DensityUtil.dp2px(24f), 0, 0, 0);
        else if (position == getCount() - 1)
            params.setMargins(0, 0, DensityUtil.dp2px(24f), 0);
        else
            params.setMargins(0, 0, 0, 0);
        holder.layoutView.setLayoutParams(params);
        return convertView;
    }
}
