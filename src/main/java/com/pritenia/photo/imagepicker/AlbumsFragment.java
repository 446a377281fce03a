/*
 * Shows the host activity's albums in a list and hands the tapped album to that activity. The
 * pick-mode flag goes from newInstance through the fragment arguments and is read back in
 * onCreate. The adapter is built in onAttach from the activity's albums, which must happen before
 * onCreateView puts it on the list. onDetach drops both the activity and adapter references.
 */
package com.pritenia.photo.imagepicker;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.pritenia.erase.photo.clonestamp.R;

import lc.AlbumInfo;
import lc.AlbumListAdapter;

public class AlbumsFragment extends Fragment {
    public AlbumListAdapter adapter;
    public boolean pickMode;
    public ImagePickerActivity pickerActivity = null;

    /**
     * Putting the flag in the arguments bundle, not a field, lets it survive the fragment being
     * re-created by the system.
     */
    public static final AlbumsFragment newInstance(boolean isPickMode) {
        AlbumsFragment fragment = new AlbumsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_pick_mode", isPickMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an ImagePickerActivity; any other host fails this cast with a
        // ClassCastException.
        this.pickerActivity = (ImagePickerActivity) activity;
        this.adapter = new AlbumListAdapter(activity, ((ImagePickerActivity) activity).getAlbums());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments, pickMode keeps its default of false.
            this.pickMode = arguments.getBoolean("is_pick_mode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.albums_album_list, viewGroup, false);
        // The cast requires the root view of this layout to be a ListView.
        ListView listView = (ListView) inflate;
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // The list has no header rows, so the click position i is the adapter index
                // itself.
                AlbumsFragment.this.pickerActivity.selectAlbum((AlbumInfo) AlbumsFragment.this.adapter.getItem(i));
            }
        });
        return inflate;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.pickerActivity = null;
        this.adapter = null;
    }
}
