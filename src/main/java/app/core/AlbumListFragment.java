/*
 * Lists the host picker activity's albums and hands a tapped album back to that activity. onAttach
 * casts the host to ImagePickerActivity and builds the adapter from its album list. onCreate reads
 * the pick-mode flag from the arguments that newInstance set, and onCreateView puts the adapter
 * and a click listener on the inflated ListView. onDetach clears both references, so they are only
 * valid between attach and detach.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.imagepicker.ImagePickerActivity;

public class AlbumListFragment extends Fragment {
    private ImagePickerActivity activity = null;
    private AlbumListAdapter adapter;
    private boolean pickMode;

    /**
     * The click listener reads these at click time, so after onDetach they return null.
     */
    public static AlbumListAdapter getAdapter(AlbumListFragment instance) {
        return instance.adapter;
    }

    public static ImagePickerActivity getActivity(AlbumListFragment instance) {
        return instance.activity;
    }

    public static final AlbumListFragment newInstance(boolean pickMode) {
        AlbumListFragment instance = new AlbumListFragment();
        Bundle args = new Bundle();
        // onCreate reads this key back; without arguments pickMode stays false.
        args.putBoolean("is_pick_mode", pickMode);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to any other activity type throws ClassCastException.
        this.activity = (ImagePickerActivity) activity;
        this.adapter = new AlbumListAdapter(activity, this.activity.getAlbumList());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.pickMode = args.getBoolean("is_pick_mode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ListView listViewRoot = (ListView) inflater.inflate(R.layout.albums_album_list, container, false);
        listViewRoot.setAdapter(this.adapter);
        listViewRoot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AlbumListFragment.getActivity(AlbumListFragment.this).showAlbum((AlbumItem) AlbumListFragment.getAdapter(AlbumListFragment.this).getItem(position));
            }
        });
        return listViewRoot;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
        this.adapter = null;
    }
}
