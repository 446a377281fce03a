/*
 * Shows a list of AlbumItem records as rows with a cover image, the album name and the item count
 * in brackets. getView reuses rows through a ViewHolder kept in each row's tag, works out once how
 * wide the name may grow, and passes the cover to AsyncImageLoader with the photo view's layout
 * width as both sizes. replaceAlbums refills the same list that getCount, getItem and getView
 * read.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritenia.erase.photo.clonestamp.R;

import java.util.ArrayList;
import java.util.List;

public class AlbumListAdapter extends BaseAdapter {

    public Context context;
    public List<AlbumItem> albums;
    public int imageWidth = 0;
    public int textWidthLimit = 0;

    /**
     * The list is copied, so later changes to ps do not reach the adapter; a null ps throws here.
     */
    public AlbumListAdapter(Context context, List<AlbumItem> ps) {
        super();
        this.context = context;
        albums = new ArrayList<AlbumItem>(ps);
    }

    /**
     * Gives the pixel width of the count text in the view's own paint, which is the room the name
     * must leave free.
     */
    private float measureTextWidth(TextView textView) {
        String text = textView.getText().toString();
        return textView.getPaint().measureText(text, 0, text.length());
    }

    public class ViewHolder {
        public ImageView photoView;
        public LinearLayout textWrapper;
        public TextView nameView;
        public TextView countView;
        public String positionTag;
    }

    public ViewHolder createViewHolder(View v) {
        ViewHolder holder = new ViewHolder();
        holder.photoView = (ImageView) v.findViewById(R.id.iv_albums_item_photo);
        holder.textWrapper = (LinearLayout) v.findViewById(R.id.albums_textwrapper);
        holder.nameView = (TextView) v.findViewById(R.id.tv_albums_name);
        holder.countView = (TextView) v.findViewById(R.id.tv_album_count);
        return holder;
    }

    public void replaceAlbums (List<AlbumItem> empList) {
        albums.clear();
        albums.addAll(empList);
    }

    @Override
    public int getCount() {
        return albums != null ? albums.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (albums == null || position < 0 || position >= albums.size()) {
            return null;
        }
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.albums_activity_item, parent, false);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AlbumItem record = albums.get(position);
        String name = record.name;
        int count = record.count;
        holder.countView.setText("(" + String.valueOf(count) + ")");

        // The check only passes while the limit is still 0, so the width worked out from the first
        // bound row is reused for every later row. Example: a parent 720 wide with padding 20+20,
        // a photo width of 150 with margins 10+10 and count margins 5+5 give leftWidth 180 and a
        // limit of 720 - 40 - 180 = 500.
        if (textWidthLimit == 0) {
            RelativeLayout.LayoutParams photoLayout = (RelativeLayout.LayoutParams) holder.photoView.getLayoutParams();
            LinearLayout.LayoutParams nameLayout = (LinearLayout.LayoutParams) holder.countView.getLayoutParams();
            int padding = parent.getPaddingLeft() + parent.getPaddingRight();
            int shift = photoLayout.leftMargin + photoLayout.rightMargin;
            imageWidth = photoLayout.width;
            int leftWidth = imageWidth + shift + nameLayout.leftMargin + nameLayout.rightMargin;
            textWidthLimit = parent.getWidth() - padding;
            textWidthLimit -= leftWidth;
        }
        // The name gets what the count leaves: with a limit of 500 and "(12)" measuring 40 px, the
        // name may be at most 460 px wide.
        holder.nameView.setMaxWidth((int) (textWidthLimit - measureTextWidth(holder.countView)));
        holder.nameView.setText(name);

        holder.positionTag = String.valueOf(position);
        AsyncImageLoader.getInstance(context).load(record.coverPath, record.coverId, record.coverDate,
                holder.photoView, imageWidth, imageWidth);
        holder.photoView.setTag(record);
        return convertView;
    }
}
