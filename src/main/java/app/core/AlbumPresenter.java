/*
 * Feeds the album strip from its own copy of the list given to setAlbums, binding each row through
 * a view binding and loading covers with Glide. The tapped position travels as the row's view tag,
 * set at bind time. The click clears every selection, marks the tapped album, redraws all rows and
 * only then calls the listener.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.databinding.ImagePiackerAlbumAdapterItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's horizontal album strip. Each album shows its cover and "name(count)"; a tap selects
 * only that album and tells the listener its index.
 */
public class AlbumPresenter extends RecyclerView.Adapter<AlbumPresenter.AlbumHolder> {

    public interface AlbumSelectListener {
        void onAlbumClick(int index, AlbumItem item);
    }

    private final List<AlbumItem> albums = new ArrayList<>();
    private AlbumSelectListener listener;

    public void setAlbumSelectListener(AlbumSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the references into the adapter's list, so later changes to the caller's list are not
     * seen here. The AlbumItem objects themselves are shared, so selection flags set here show in
     * the caller's items.
     */
    public void setAlbums(List<AlbumItem> data) {
        albums.clear();
        albums.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(ImagePiackerAlbumAdapterItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        holder.bind(position);
    }

    public class AlbumHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImagePiackerAlbumAdapterItemBinding binding;

        AlbumHolder(ImagePiackerAlbumAdapterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this);
        }

        void bind(int position) {
            AlbumItem album = albums.get(position);
            // The tag is how onClick learns the position. It is refreshed on every bind because
            // holders are recycled across positions.
            itemView.setTag(position);
            boolean selected = album.isSelected();
            binding.chooseAlbum.setImageResource(selected ? R.drawable.album_item_select_bg : R.drawable.album_item_normal_bg);
            binding.description.setTextColor(itemView.getResources().getColor(
                    selected ? R.color.album_info_select_color : R.color.album_info_normal_color));
            binding.description.setText(album.name + "(" + album.count + ")");
            // Center-crop runs before the 4dp rounding, so the corners are cut on the cropped
            // image rather than on an unscaled one.
            RequestOptions options = new RequestOptions().transform(
                    new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dpToPx(4))));
            Glide.with(itemView.getContext()).load(album.coverPath).apply(options).into(binding.photo);
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // Every album is cleared first, so at most one stays selected after the tap.
            for (AlbumItem album : albums) {
                album.setSelected(false);
            }
            albums.get(position).setSelected(true);
            // A whole-list refresh redraws both the old and the new selected row, since each bind
            // reads the flag again.
            notifyDataSetChanged();
            listener.onAlbumClick(position, albums.get(position));
        }
    }
}
