/*
 * Adapter for a single function tile. It binds a fixed image, tags the item view with its integer
 * id, logs one show event per position, and on click routes by that id into the image picker. The
 * adapter is itself the click listener, so the tag set during binding is the only thing linking a
 * tapped view to a branch in onClick. The static fromType and fromPosition are shared by all
 * instances. onClick sets them just before openRecDetail copies them into the launch extras.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.photowonder.MainApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FunctionItemAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    private static final int SPAN_COUNT = 4;
    private static final String TAG = "FunctionItem";
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    /**
     * Static, so the most recent click in any instance overwrites them. openRecDetail reads them
     * when building its bundle.
     */
    public static int fromType;
    public static int fromPosition;
    public static final String KEY_FUNCTION = "function";
    public static final String KEY_WATER = "water";
    public static final String KEY_CLONE = "clone";
    public static final String KEY_REMOVER = "remover";
    public static final String KEY_GRAFFITI = "graffiti";
    public static final int TYPE_DEFAULT = 0;
    private int imageRes;
    private String label;
    private int itemId;
    private static final int ID_2 = 2;
    private static final int ID_5 = 5;
    private static final int ID_7 = 7;
    public static final int TYPE_EXTRA = 4;
    private static final int ID_2_ALT = 2;
    private static final int ID_8 = 8;
    private static final int ID_0 = 0;
    private static final int ID_2_EXTRA = 2;
    /**
     * Positions already logged by this instance. trackOnce checks this list so that rebinding a
     * position does not log its show event again.
     */
    private List<Integer> reportedPositions = new ArrayList<>();
    private boolean found = false;

    public FunctionItemAdapter(int img, String text, int id) {
        super();
        this.imageRes = img;
        this.label = text;
        this.itemId = id;
    }

    /**
     * Maps a position to a "row-column" label. An even p gives (p/2)-2 and an odd p gives
     * (p/2+1)-1. For example, 4 gives "2-2", 3 gives "2-1" and 0 gives "0-2". It then logs "fd_sh"
     * with the raw position and that label.
     */
    private void trackShow(int position) {
        int row;
        String posStr;
        if (position % 2 == 0) {
            row = position / 2;
            posStr = row + "-" + ID_2;
        } else {
            row = position / 2;
            posStr = (row + 1) + "-" + 1;
        }
        reportedPositions.add(position);
        JSONObject json = new JSONObject();
        // Only building the JSON can throw here, and a failure silently drops this one event.
        try {
            json.put("fd_tp", position);
            json.put("fd_pos", posStr);
            Analytics.get(MainApplication.getInstance()).logEvent("fd_sh", json);
        } catch (JSONException e) {
            // ignore
        }
    }

    /**
     * Scans the list linearly, resetting the found field before each scan, so only positions not
     * yet recorded reach trackShow.
     */
    private void trackOnce(int position) {
        if (reportedPositions.size() > 0) {
            found = false;
            for (int i = 0; i < reportedPositions.size(); i++) {
                if (reportedPositions.get(i) == position) {
                    found = true;
                }
            }
            if (!found) {
                reportedPositions.add(position);
                trackShow(position);
            }
        } else {
            reportedPositions.add(position);
            trackShow(position);
        }
    }

    /**
     * Marks the launch with RES "1" and ad_from 1001, and names the tool under KEY_FUNCTION. The
     * view's context must be an Activity, or the cast fails.
     */
    private void openEditor(View v, String functionName) {
        Bundle extras = new Bundle();
        extras.putString("RES", "1");
        extras.putInt("ad_from", 1001);
        extras.putBoolean(ImagePickerNavigator.EXTRA_FROM_MAIN_ACTIVITY, true);
        extras.putString(KEY_FUNCTION, functionName);
        ImagePickerNavigator.launchWithPermissionCheck((Activity) v.getContext(),
                "from_main", extras);
    }

    /**
     * Copies the shared static fields into the extras, so callers must set fromType and
     * fromPosition before calling this.
     */
    private void openRecDetail(View v) {
        Bundle extras = new Bundle();
        extras.putString("RES", "4");
        extras.putInt("from_t", fromType);
        extras.putInt("from_p", fromPosition);
        extras.putBoolean(ImagePickerNavigator.EXTRA_FROM_MAIN_ACTIVITY, true);
        ImagePickerNavigator.launchWithPermissionCheck((Activity) v.getContext(),
                "from_rec_detail", extras);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Requires the holder to be a BaseViewHolder whose layout contains R.id.img_item.
        ImageView iv = (ImageView) ((BaseViewHolder) holder).getView(R.id.img_item);
        iv.setImageResource(this.imageRes);
        holder.itemView.setOnClickListener(this);
        // This tag is the value onClick switches on. It is stored boxed as an Integer, which
        // matches the unboxing cast there.
        holder.itemView.setTag(this.itemId);
        trackOnce(position);
    }

    @Override
    public void onClick(View v) {
        // Uses the same rule as trackShow, but applied to the item id rather than the adapter
        // position. For example, id 10 gives "5-2" and id 15 gives "8-1".
        int clickId = (Integer) v.getTag();
        String posStr = clickId % 2 == 0
                ? (clickId / 2) + "-" + ID_2
                : ((clickId / 2) + 1) + "-1";

        // Ids 1, 3, 6, 7, 9, 10, 11, 12 and 16 set the shared fields and open the detail flow. Ids
        // 13, 14 and 15 open the editor with a tool key. Id 2 opens the picker with RES "4" and no
        // from fields. Ids 4, 5 and 8 only report. Any other id does nothing.
        switch (clickId) {
            case 10:
                // Must run before openRecDetail, which reads this value into the bundle.
                FunctionItemAdapter.fromType = TYPE_TWO;
                fromPosition = ID_2;
                openRecDetail(v);
                reportClick("5", posStr, "10", true);
                break;
            case 15:
                openEditor(v, KEY_REMOVER);
                reportClick("5", posStr, "15", true);
                break;
            case 12:
                FunctionItemAdapter.fromType = TYPE_ONE;
                fromPosition = ID_7;
                openRecDetail(v);
                reportClick("5", posStr, "12", false);
                break;
            // ID_2 is 2, so this branch handles item id 2.
            case ID_2:
                Bundle extras = new Bundle();
                extras.putBoolean(ImagePickerNavigator.EXTRA_FROM_MAIN_ACTIVITY, true);
                extras.putString("RES", "4");
                ImagePickerNavigator.launchWithPermissionCheck((Activity) v.getContext(),
                        "from_main", extras);
                reportClick("5", posStr, "2", true);
                break;
            case 6:
                FunctionItemAdapter.fromType = TYPE_DEFAULT;
                fromPosition = ID_8;
                openRecDetail(v);
                reportClick("5", posStr, "6", true);
                break;
            case 5:
                reportClick("5", posStr, "5", true);
                break;
            case 11:
                FunctionItemAdapter.fromType = TYPE_TWO;
                fromPosition = TYPE_EXTRA;
                openRecDetail(v);
                reportClick("5", posStr, "11", false);
                break;
            case 9:
                FunctionItemAdapter.fromType = TYPE_TWO;
                fromPosition = ID_0;
                openRecDetail(v);
                reportClick("5", posStr, "9", false);
                break;
            case 13:
                openEditor(v, KEY_WATER);
                reportClick("5", posStr, "13", true);
                break;
            case 14:
                openEditor(v, KEY_GRAFFITI);
                reportClick("5", posStr, "14", true);
                break;
            case 4:
                reportClick("5", posStr, "4", false);
                break;
            case 3:
                FunctionItemAdapter.fromType = TYPE_DEFAULT;
                fromPosition = ID_2_EXTRA;
                openRecDetail(v);
                reportClick("5", posStr, "3", true);
                break;
            case 1:
                FunctionItemAdapter.fromType = TYPE_ONE;
                fromPosition = ID_2;
                openRecDetail(v);
                reportClick("5", posStr, "1", false);
                break;
            case 7:
                FunctionItemAdapter.fromType = TYPE_ONE;
                fromPosition = ID_5;
                openRecDetail(v);
                reportClick("5", posStr, "7", false);
                break;
            case 8:
                reportClick("5", posStr, "8", true);
                break;
            case 16:
                FunctionItemAdapter.fromType = TYPE_DEFAULT;
                fromPosition = TYPE_EXTRA;
                openRecDetail(v);
                reportClick("5", posStr, "16", false);
                break;
            default:
                break;
        }
    }
}
