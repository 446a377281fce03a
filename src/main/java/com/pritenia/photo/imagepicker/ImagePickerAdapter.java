/*
 * Drives the picker grid: one album strip row, then one cell per image. The album row hosts a
 * nested horizontal RecyclerView whose NewAlbumsAdapter is created when that row's holder is
 * built. Callers push data through setAlbums and setImages, but only setImages notifies; the album
 * strip picks up new albums when row 0 is rebound and refreshAlbums copies them into the nested
 * adapter. Album clicks go to the activity, with index 0 sent to selectFirstAlbum and others to
 * selectAlbum. Image clicks go to the ImageClickListener given through setListener.
 */
package com.pritenia.photo.imagepicker;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.MainApplication;

import java.util.ArrayList;
import java.util.List;

import lc.AlbumInfo;
import lc.CombinedTransformation;
import lc.CropTransformation;
import lc.EventReporter;
import lc.ImageInfo;
import lc.ImageRequestOptions;
import lc.ScreenUtils;

/**
 * Position 0 holds the horizontal album row; the images follow it.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter {

    public Bundle savedState;

    public ImagePickerActivity activity;

    public ImageClickListener listener;

    /**
     * These constants are what getItemViewType returns and onCreateViewHolder switches on.
     */
    public final int albumViewType = 0;

    public final int imageViewType = 1;

    /**
     * A value of 0 means not yet measured; bindImage computes it once, from the display width.
     */
    public int columnWidth = 0;

    public List<ImageInfo> images = new ArrayList<>();

    public List<AlbumInfo> albums = new ArrayList<>();

    /**
     * Set on each bind of the album row and cleared on the first drag after it, so "pg_abm"/"1" is
     * reported at most once per bind.
     */
    public boolean albumsShown = false;

    public boolean imageOnly = false;

    /**
     * Null until the album row's holder is built; each new AlbumViewHolder replaces it.
     */
    public NewAlbumsAdapter albumsAdapter;

    /**
     * Built in onCreateViewHolder just before the AlbumViewHolder constructor, which hands it to
     * the nested list.
     */
    public LinearLayoutManager layoutManager;

    /**
     * No notify here, so the strip only shows the new list after row 0 is bound again.
     */
    public void setAlbums(List<AlbumInfo> albums) {
        this.albums.clear();
        this.albums.addAll(albums);
    }

    /**
     * Clearing and copying keeps later changes to the caller's list out of the adapter; the full
     * notify also rebinds row 0 and so refreshes the albums.
     */
    public void setImages(List<ImageInfo> imgList, boolean paramBoolean) {
        this.images.clear();
        this.images.addAll(imgList);
        this.imageOnly = paramBoolean;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AlbumViewHolder) {
            ((AlbumViewHolder) holder).refreshAlbums();
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bindImage(position - 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType == albumViewType) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_picker_type_album_item, parent, false);
            // Must come before the holder is built, since its constructor calls setLayoutManager
            // with this field.
            this.layoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
            return new AlbumViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_picker_type_image_item, parent, false);
            return new ImageViewHolder(v);
        }
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder implements NewAlbumsAdapter.AlbumClickListener {
        public RecyclerView albumList;


        public AlbumViewHolder(View itemView) {
            super(itemView);
            this.albumList = (RecyclerView) itemView.findViewById(R.id.rl_album_item);
            this.albumList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING &&
                            ImagePickerAdapter.this.albumsShown) {
                        ImagePickerAdapter.this.albumsShown = false;
                        EventReporter.getInstance(MainApplication.getInstance()).reportEvent("pg_abm", "1");
                    }
                }
            });
            ImagePickerAdapter.this.albumsAdapter = new NewAlbumsAdapter();
            ImagePickerAdapter.this.albumsAdapter.setListener(this);
            this.albumList.setLayoutManager(ImagePickerAdapter.this.layoutManager);
            this.albumList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                    // Spacing: the first item gets 10dp left and 6dp right, the last 10dp right
                    // only, and the rest 6dp right. With one album, index 0 is also the last, but
                    // the first branch wins, giving 10dp and 6dp.
                    if (itemPosition == 0) {
                        outRect.left = ScreenUtils.dpToPx(10);
                        outRect.right = ScreenUtils.dpToPx(6);
                        return;
                    }

                    // The last index comes from the outer album list, which refreshAlbums copies
                    // into the nested adapter, so both sizes agree after a bind.
                    if (itemPosition == ImagePickerAdapter.this.albums.size() - 1) {
                        outRect.left = 0;
                        outRect.right = ScreenUtils.dpToPx(10);
                        return;
                    }

                    outRect.left = 0;
                    outRect.right = ScreenUtils.dpToPx(6);
                }
            });
            this.albumList.setAdapter(ImagePickerAdapter.this.albumsAdapter);
        }


        @Override
        public void onAlbumClick(int position, AlbumInfo album) {
            // The first strip entry takes its own activity call rather than selectAlbum.
            if (position == 0) {
                ImagePickerAdapter.this.activity.selectFirstAlbum();
            } else {
                ImagePickerAdapter.this.activity.selectAlbum(album);
            }
        }

        public void refreshAlbums() {
            ImagePickerAdapter.this.albumsShown = true;
            // The nested setAlbums copies the list and notifies, which rebinds every strip item.
            ImagePickerAdapter.this.albumsAdapter.setAlbums(ImagePickerAdapter.this.albums);

        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView photoView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.photoView = (ImageView) itemView.findViewById(R.id.iv_photo);
            this.photoView.setBackgroundResource(R.drawable.image_item_default_bg);
            itemView.setOnClickListener(this);
        }

        public void bindImage(int position) {
            if (ImagePickerAdapter.this.columnWidth == 0) {
                WindowManager wm =
                        (WindowManager) ImagePickerAdapter.this.activity.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                // Reserves 30 px and splits the rest into three columns; a 1080 px wide display
                // gives (1080 - 30) / 3 = 350.
                ImagePickerAdapter.this.columnWidth = (metrics.widthPixels - 30) / 3;
            }
            // An out-of-range index or a null path leaves the cell's earlier tag and image in
            // place.
            if (position >= 0 && position < ImagePickerAdapter.this.images.size()) {
                ImageInfo image = (ImageInfo) ImagePickerAdapter.this.images.get(position);
                if (image.path != null) {
                    // onClick reads this tag back to find which image was tapped.
                    this.itemView.setTag(image);
                    // Each request applies the crop transformation before the image reaches
                    // photoView.
                    ImageRequestOptions requestOptions = new ImageRequestOptions()
                            .transform(new CombinedTransformation<>(new CropTransformation()));
                    com.bumptech.glide.a.H(ImagePickerAdapter.this.activity)
                            .b(image.path)
                            .e(requestOptions)
                            .r1(photoView);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // The ImageInfo comes from the tag set by bindImage rather than from the adapter
            // position.
            ImageInfo image = (ImageInfo) v.getTag();
            ImagePickerAdapter.this.listener.onImageClick(image);
        }
    }


    public ImagePickerAdapter(ImagePickerActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        this.savedState = savedInstanceState;
    }

    @Override
    public int getItemCount() {
        // The extra item is the album row, so even with no images the count is 1.
        return this.images.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return albumViewType;
        }
        return imageViewType;
    }

    public void setListener(ImageClickListener listener) {
        this.listener = listener;
    }


    public static interface ImageClickListener {
        void onImageClick(ImageInfo image);
    }

}
