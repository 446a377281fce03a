/*
 * Drives a picker grid whose first row is a horizontal album strip and whose remaining rows are
 * photos. The host activity pushes data in through setAlbums and setImages. The album holder reads
 * the shared albums list on each bind, and each image row loads its file path through Glide. Taps
 * on a photo go to the OnItemClickListener, while taps in the album strip call back into the
 * activity to reload all images or show one album. layoutManager is created in onCreateViewHolder
 * just before the album holder that needs it.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.imagepicker.ImagePickerActivity;
import com.pritenia.photo.photowonder.MainApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;

public class ImagePickerAdapter extends RecyclerView.Adapter{

    public final int TYPE_ALBUM = 0;
    public final int TYPE_IMAGE = 1;

    /**
     * Must be set through setListener before any photo is tapped, since onClick calls it without a
     * check.
     */
    private OnItemClickListener listener;
    public ImagePickerActivity activity;
    private int itemWidth = 0;
    /**
     * Photos shown after the album row, so photo i sits at adapter position i + 1.
     */
    private List<ImageItem> images = new ArrayList<>();
    /**
     * Shared with the album holder, which hands it to its AlbumPresenter on each bind; setAlbums
     * itself triggers no refresh.
     */
    private List<AlbumItem> albums = new ArrayList<>();
    private AlbumPresenter albumPresenter;
    /**
     * Created in onCreateViewHolder right before the album holder constructor reads it; each new
     * album holder replaces it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Set on every album-row bind and cleared by the first drag of the strip, so the pg_abm event
     * is logged at most once per bind.
     */
    private boolean pendingAlbumReport = false;

    private boolean hasMore = false;
    private Bundle savedInstanceState;

    public ImagePickerAdapter(ImagePickerActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the album row at position 0; with no images the count is 1.
        return images.size() + 1;
    }

    public void setAlbums(List<AlbumItem> data) {
        albums.clear();
        albums.addAll(data);
    }

    public void setImages(List<ImageItem> data, boolean hasMore) {
        images.clear();
        images.addAll(data);
        this.hasMore = hasMore;
        // Rebinds every row, including the album row, which arms pendingAlbumReport again.
        notifyDataSetChanged();
    }

    public void setListener(ImagePickerAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The album row refreshes from the shared albums list; photo rows shift by one to skip it,
        // so adapter position 3 binds images.get(2).
        if (holder instanceof AlbumViewHolder) {
            ((AlbumViewHolder)holder).refreshAlbums();
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder)holder).bindImage(position - 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ALBUM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_picker_type_album_item, parent, false);

            // Must be assigned before AlbumViewHolder is built, because its constructor passes
            // this layoutManager to the inner RecyclerView.
            layoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
            return new AlbumViewHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_picker_type_image_item, parent, false);
        return new ImageViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return TYPE_ALBUM;
        }
        return TYPE_IMAGE;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_photo);
            imageView.setBackgroundResource(R.drawable.image_item_default_bg);
            itemView.setOnClickListener(ImageViewHolder.this);
        }

        public void bindImage(int position) {

            // Worked out once, on the first bind, from the screen width: a screen 1080 px wide
            // gives (1080 - 30) / 3 = 350.
            if (itemWidth == 0) {
                WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                itemWidth = (dm.widthPixels - 30)/3;
            }

            // An out-of-range index or an empty path returns early and leaves the row's previous
            // tag and image as they were.
            if (position < 0 || position >= images.size()) return;
            ImageItem item = images.get(position);

            if (TextUtils.isEmpty(item.path)) return;
            // The tag carries the item to onClick.
            itemView.setTag(item);
            // The path becomes a file URI, is decoded back to a string, then loaded with a
            // center-crop transform.
            Uri uri = Uri.fromFile(new File(item.path));
            String url = Uri.decode(uri.toString());
            // Clears the recycled row's old drawable before the new load starts.
            imageView.setImageDrawable(null);
            RequestOptions options = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop()));
            Glide.with(activity).load(url).apply(options).into(imageView);
        }

        @Override
        public void onClick(View v) {
            ImageItem item = (ImageItem) v.getTag();
            listener.onItemClick(item);
        }
    }

    /**
     * Hosts the horizontal album strip with its own AlbumPresenter, whose clicks come back through
     * onAlbumClick.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder implements AlbumPresenter.AlbumSelectListener {

        private RecyclerView albumList;

        public AlbumViewHolder(View itemView) {
            super(itemView);

            albumList = itemView.findViewById(R.id.rl_album_item);
            albumList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Reacts only when the user starts dragging, not to settling or idle states.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING && pendingAlbumReport) {
                        pendingAlbumReport = false;
                        Analytics.getInstance(MainApplication.getInstance()).logEvent("pg_abm", "1");
                    }
                }
            });
            // Replaces the adapter-level albumPresenter that refreshAlbums later feeds.
            albumPresenter = new AlbumPresenter();
            albumPresenter.setAlbumSelectListener(this);
            albumList.setLayoutManager(layoutManager);
            albumList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
                    // Spacing in dp: the first album gets 10 left and 6 right, the last 0 left and
                    // 10 right, and others 0 and 6; with a single album the first-item rule
                    // applies.
                    if (position == 0) {
                        outRect.left = DensityUtil.dpToPx(10);
                        outRect.right = DensityUtil.dpToPx(6);
                    }
                    else if (position == (albums.size() - 1)) {
                        outRect.left = 0;
                        outRect.right = DensityUtil.dpToPx(10);
                    } else {
                        outRect.left = 0;
                        outRect.right = DensityUtil.dpToPx(6);
                    }
                }
            });
            albumList.setAdapter(albumPresenter);
        }

        @Override
        public void onAlbumClick(int index, AlbumItem albumItem) {
            // Index 0 in the strip reloads every image; any other index opens that album.
            if (index == 0) {
                activity.refreshImages();
            } else {
                activity.showAlbum(albumItem);
            }
        }

        public void refreshAlbums() {
            pendingAlbumReport = true;
            albumPresenter.setAlbums(albums);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ImageItem item);
    }
}
