/*
 * Backs the horizontal album strip: each item shows a cover, the album name with its count, and a
 * frame that marks whether it is selected. The selected state lives on the AlbumInfo objects
 * through isSelected and setSelected, not in the adapter. A click clears every flag, sets the
 * clicked one, records an event and passes the position and album to the AlbumClickListener. Item
 * widths come from the screen width, not from the parent view.
 */
package com.pritenia.photo.imagepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.MainApplication;

import java.util.ArrayList;
import java.util.List;

import lc.AlbumInfo;
import lc.CombinedTransformation;
import lc.CropTransformation;
import lc.EventReporter;
import lc.ImageRequestOptions;
import lc.RoundedCornerTransformation;
import lc.ScreenUtils;

public class NewAlbumsAdapter extends RecyclerView.Adapter<NewAlbumsAdapter.AlbumItemViewHolder> {

    public AlbumClickListener listener;

    public List<AlbumInfo> albums = new ArrayList<>();

    public int selectedPosition = 0;

    @Override
    public AlbumItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_piacker_album_adapter_item,
                parent, false);
        return new AlbumItemViewHolder(v);
    }

    /**
     * Copies the list, so later changes to the caller's list don't reach the strip, then redraws
     * every item.
     */
    public void setAlbums(List<AlbumInfo> albums) {
        this.albums.clear();
        this.albums.addAll(albums);
        notifyDataSetChanged();
    }

    public class AlbumItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView ivBgFirst;
        public ImageView ivBgSecond;
        public ImageView ivPhoto;
        public ImageView ivChooseIcon;
        public TextView tvDesc;

        public AlbumItemViewHolder(View itemView) {
            super(itemView);
            this.ivBgFirst = (ImageView) itemView.findViewById(R.id.iv_bg_first);
            this.ivBgSecond = (ImageView) itemView.findViewById(R.id.iv_bg_second);
            this.ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            this.ivChooseIcon = (ImageView) itemView.findViewById(R.id.iv_choose_album);
            this.tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            itemView.setOnClickListener(this);
            // Each item is two sevenths of the screen width less 28dp; on a 1080 px screen where
            // dpToPx(28) is 84, that is (996 / 7) * 2 = 142 * 2 = 284 px, using integer division.
            int width = ((ScreenUtils.getScreenWidth(MainApplication.getInstance()) - ScreenUtils.dpToPx(28)) / 7) * 2;
            ViewGroup.LayoutParams layoutParams = this.ivBgFirst.getLayoutParams();
            // The two background layers are 20dp and 10dp narrower than the cover, so they form a
            // stack behind it, while the frame icon and the photo take the full width.
            layoutParams.width = width - ScreenUtils.dpToPx(20);
            this.ivBgFirst.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams lp1 = this.ivBgSecond.getLayoutParams();
            lp1.width = width - ScreenUtils.dpToPx(10);
            this.ivBgSecond.setLayoutParams(lp1);
            ViewGroup.LayoutParams lp2 = this.ivChooseIcon.getLayoutParams();
            lp2.width = width;
            this.ivChooseIcon.setLayoutParams(lp2);
            ViewGroup.LayoutParams lp3 = this.ivPhoto.getLayoutParams();
            lp3.width = width;
            this.ivPhoto.setLayoutParams(lp3);
        }

        public void bind(int position) {
            AlbumInfo album = albums.get(position);
            // A null entry gets tag -1, which onClick ignores; only its frame is reset, while the
            // text and cover keep whatever they showed before.
            if (album == null) {
                itemView.setTag(-1);
                ivChooseIcon.setImageResource(R.drawable.album_item_normal_bg);
                return;
            }
            // onClick uses this position tag to find the album.
            itemView.setTag(position);
            if (album.isSelected()) {
                ivChooseIcon.setImageResource(R.drawable.album_item_select_bg);
                tvDesc.setTextColor(MainApplication.getInstance().getResources().getColor(R.color.album_info_select_color));
            } else {
                ivChooseIcon.setImageResource(R.drawable.album_item_normal_bg);
                tvDesc.setTextColor(MainApplication.getInstance().getResources().getColor(R.color.album_info_normal_color));
            }
            // An album named Camera with 12 items reads "Camera(12)".
            String text = album.name + "(" + album.count + ")";
            tvDesc.setText(text);
            // The cover is cropped first and then given 4dp rounded corners.
            ImageRequestOptions requestOptions = new ImageRequestOptions()
                    .transform(new CombinedTransformation<>(new CropTransformation(),
                            new RoundedCornerTransformation(ScreenUtils.dpToPx(4))));
            com.bumptech.glide.a.E(MainApplication.getInstance())
                    .b(album.cover)
                    .e(requestOptions)
                    .r1(ivPhoto);
        }



        @Override
        public void onClick(View v) {
            // The tag is the boxed position that bind stored, unboxed here.
            int position = (int) v.getTag();
            if (position < 0) {
                return;
            }
            if (NewAlbumsAdapter.this.albums != null) {
                // Clearing every non-null entry before setting one leaves only the clicked album
                // flagged; the frames don't change until the items are bound again.
                for (int i = 0; i < NewAlbumsAdapter.this.albums.size(); i++) {
                    if (NewAlbumsAdapter.this.albums.get(i) != null) {
                        NewAlbumsAdapter.this.albums.get(i).setSelected(false);
                    }
                }
                NewAlbumsAdapter.this.albums.get(position).setSelected(true);
            }
            EventReporter.getInstance(MainApplication.getInstance()).recordEvent("pg_abm", "2");
            // setListener must have been called before the first click, since the listener is used
            // directly.
            NewAlbumsAdapter.this.listener.onAlbumClick(position, NewAlbumsAdapter.this.albums.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    public void setListener(AlbumClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(AlbumItemViewHolder holder, int position) {
        holder.bind(position);
    }

    public static interface AlbumClickListener {
        public void onAlbumClick(int position, AlbumInfo album);
    }
}
