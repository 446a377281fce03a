/*
 * Debug list screen. buildItems fills an insertion-ordered map from a title to an Action and
 * copies its keys into itemTitles, and onCreate shows those titles in a ListView. A tap maps the
 * row index back to its title and runs that title's Action. The actions open a settings page,
 * dialogs, toasts, deep links, a scheduled notification, or the result and rate screens. onResume
 * clears the launcher badge count each time the screen comes back.
 */
package com.pritenia.photo.photowonder;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pritenia.erase.photo.clonestamp.R;
import com.pritenia.photo.resultpage.SingleCardResultActivity;
import com.pritenia.photo.resultpage.rate.RateGuideActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.DeepLinkHandler;
import app.core.NotificationScheduler;
import app.core.PermissionDialog;
import app.core.RateDialog;
import app.core.ProgressDialog;
import app.core.ToastUtil;
import me.leolin.shortcutbadger.ShortcutBadger;

public class TestActivity extends ListActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = "TestActivity";

    /**
     * Backs the adapter: entry i is the title shown in row i.
     */
    private List<String> itemTitles = new ArrayList<String>();
    /**
     * A LinkedHashMap keeps insertion order, so the rows follow the order of the put calls. A
     * repeated title would replace the earlier Action but keep its first position, giving a single
     * row.
     */
    private Map<String, Action> actions = new LinkedHashMap<String, Action>();

    /**
     * Callback run when its row is tapped; each entry supplies its own anonymous implementation.
     */
    public interface Action {
        void invoke();
    }

    /**
     * Must run once, before the adapter is built. A second call would append every title again,
     * giving duplicate rows that map to the same Action.
     */
    private void buildItems() {
        actions.put("置顶 - 跳转本应用详情页", new Action() {
            @Override
            public void invoke() {
                // Opens the system app-details page for this package, addressed by a "package:"
                // URI built from getPackageName.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        actions.put("权限弹框测试", new Action() {
            @Override
            public void invoke() {
                // Shows the permission dialog with the camera and storage message; its button only
                // shows a toast and requests nothing.
                new PermissionDialog.Builder(TestActivity.this)
                        .setMessage(getString(R.string.permission_dialog_desp_camera_storage))
                        .setType("common")
                        .setIcon(R.drawable.permission_camera)
                        .setButtonListener(new PermissionDialog.ButtonListener() {
                            @Override
                            public void onClick() {
                                ToastUtil.show("Clicked");
                            }
                        }).build().show();
            }
        });

        actions.put("Deeplink 跳转美化照片选择页", new Action() {
            @Override
            public void invoke() {
                // Deep link entries go through DeepLinkHandler.open with its predefined targets.
                DeepLinkHandler.open(DeepLinkHandler.PHOTO_PICKER);
            }
        });
        actions.put("Deeplink 跳转贴纸商城", new Action() {
            @Override
            public void invoke() {
                DeepLinkHandler.open(DeepLinkHandler.STICKER_STORE);
            }
        });
        actions.put("Deeplink 跳转美妆拍照页", new Action() {
            @Override
            public void invoke() {
                DeepLinkHandler.open(DeepLinkHandler.MAKEUP_CAMERA);
            }
        });
        actions.put("定时通知拉活", new Action() {
            @Override
            public void invoke() {
                NotificationScheduler.schedule(0L, 0, true);
            }
        });
        actions.put("结果页", new Action() {
            @Override
            public void invoke() {
                Intent intent = new Intent(TestActivity.this, SingleCardResultActivity.class);
                startActivity(intent);
            }
        });
        actions.put("save_to_local_fail", new Action() {
            @Override
            public void invoke() {
                // Shows a progress dialog titled with the saving string and switches it straight
                // to its error state, so the failure UI can be checked without a real save. The
                // entries below repeat this pattern, or show toasts, with other error messages.
                ProgressDialog.showWithTitles(TestActivity.this, R.string.share_saving_file, 0).showError(R.string.save_to_local_fail, R.string.save_fail_memory);
            }
        });
        actions.put("sdcard_full_text", new Action() {
            @Override
            public void invoke() {
                ToastUtil.showError(R.string.sdcard_full_text);
            }
        });
        actions.put("save_fail_unkown", new Action() {
            @Override
            public void invoke() {
                ProgressDialog.showWithTitles(TestActivity.this, R.string.share_saving_file, 0).showError(R.string.save_to_local_fail, R.string.save_fail_unkown);
            }
        });
        actions.put("save_fail_io", new Action() {
            @Override
            public void invoke() {
                ProgressDialog.showWithTitles(TestActivity.this, R.string.share_saving_file, 0).showError(R.string.save_to_local_fail, R.string.save_fail_io);
            }
        });
        actions.put("sdcard_error", new Action() {
            @Override
            public void invoke() {
                ToastUtil.showError(R.string.sdcard_error);
            }
        });
        actions.put("oom_retry", new Action() {
            @Override
            public void invoke() {
                ToastUtil.showTip(R.string.oom_retry);
            }
        });

        actions.put("rate dialog", new Action() {
            @Override
            public void invoke() {
                new RateDialog(TestActivity.this).show();
            }
        });
        actions.put("rate 引导动画", new Action() {
            @Override
            public void invoke() {
                RateGuideActivity.start(TestActivity.this);
            }
        });
        actions.put("mp4播放失败测试", new Action() {
            @Override
            public void invoke() {
            }
        });

        // Runs after every put, so itemTitles gets one entry per map key, in map order.
        itemTitles.addAll(actions.keySet());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_layout);

        buildItems();

        // simple_list_item_1 shows each string as a single text row, taken from the already filled
        // itemTitles.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, itemTitles);
        ListView listView = getListView();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> av, View v, int index, long id) {
        // The index comes from an adapter backed by itemTitles, and every title is a key of
        // actions, so the lookup finds the Action put for that row.
        String key = itemTitles.get(index);
        Action action = actions.get(key);
        action.invoke();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the launcher icon badge to 0 through ShortcutBadger, using the application
        // instance as context.
        ShortcutBadger.applyCount(MainApplication.getInstance(), 0);
    }
}
