/*
 * Robolectric tests for what runs without a screen: the new-picture notification and its limits,
 * install-referrer storage, period work that waits for app init, the alive report, the
 * launcher-alias alarm, boot scheduling, the daemon service that restarts itself, and a few quiet
 * receivers. Reports are read from MobclickAgent.events, which setUp clears. setUp also puts
 * CameraBroadcastSettings back to defaults and gives the device a connected Wi-Fi network. send
 * broadcasts and then drains the main looper, so manifest receivers have run before each
 * assertion.
 */
package com.pritenia.erase.photo.clonestamp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.pritenia.photo.DaemonService;
import com.pritenia.photo.imagepicker.ImagePickerActivity;
import com.pritenia.photo.photowonder.MainApplication;
import com.pritenia.photo.receiver.AliveReceiver;
import com.pritenia.photo.receiver.NotificationCancelReceiver;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.core.AppInitializer;
import app.core.CameraBroadcastSettings;
import app.core.GlobalConfig;
import app.core.IconChangedHelper;
import app.core.PeriodAlarm;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private static final String NEW_PICTURE = "android.hardware.action.NEW_PICTURE";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // MobclickAgent.events is shared by all tests, so it is cleared to let reported see only
        // this test's events.
        MobclickAgent.events.clear();
        // CameraBroadcastSettings keeps the first test's preferences object, so each test starts from the defaults
        CameraBroadcastSettings.saveConfig("{}");
        CameraBroadcastSettings.setShowLastTime(0);
        CameraBroadcastSettings.setShowTimesToday(0);
        // A connected Wi-Fi network is the default, because the notification is not posted without
        // an active network, as the third case of newPictureNeedsNetworkSwitchAndRoomInTodaysCap
        // shows.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
    }

    private void send(Intent intent) {
        // sendBroadcast only queues delivery. The idle runs the receivers before the caller
        // asserts.
        app.sendBroadcast(intent);
        shadowOf(getMainLooper()).idle();
    }

    private Intent newPicture() {
        // Robolectric registers manifest receivers without their <data> types, so the intent carries no type either
        return new Intent(NEW_PICTURE);
    }

    /**
     * Matches an event name followed by a space, the form events are recorded in, for example
     * "deeplink_key {deeplink_noti_click=lvjing}". So "period" matches "period {…}" but not
     * "periodic {…}".
     */
    private boolean reported(String event) {
        for (String e : MobclickAgent.events) {
            if (e.startsWith(event + " ")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void newPicturePostsOneNotificationADay() {
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        send(newPicture());
        // Every notification lookup in this class uses this same id, so a null result means
        // nothing was posted under it.
        android.app.Notification n = nm.getNotification(12345646);
        assertNotNull(n);
        // The notification's tap intent opens ImagePickerActivity with "cbnc" true and "is_from"
        // set to "from_photo".
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ImagePickerActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("cbnc", false));
        assertEquals("from_photo", open.getStringExtra("is_from"));
        assertTrue(reported("n_c"));

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        send(newPicture());
        assertNull(nm.getNotification(12345646));
    }

    @Test
    public void newPictureNeedsNetworkSwitchAndRoomInTodaysCap() {
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // A false "switch" turns posting off even with a zero interval and room left under the
        // daily cap.
        CameraBroadcastSettings.saveConfig("{\"switch\":false,\"interval\":0,\"max_show_per_day\":2}");
        send(newPicture());
        assertNull(nm.getNotification(12345646));

        CameraBroadcastSettings.saveConfig("{\"interval\":0,\"max_show_per_day\":2}");
        // Last shown one second ago, with 2 already shown against a cap of 2, so today has no room
        // left.
        CameraBroadcastSettings.setShowLastTime(System.currentTimeMillis() - 1000);
        CameraBroadcastSettings.setShowTimesToday(2);
        send(newPicture());
        assertNull(nm.getNotification(12345646));

        // There is room for one more today, but with no active network nothing is posted.
        CameraBroadcastSettings.setShowTimesToday(1);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        send(newPicture());
        assertNull(nm.getNotification(12345646));
    }

    @Test
    public void referrerIsStoredOnceInitHasFinished() {
        // Before init has finished, the receiver does not store the referrer, so getRr stays
        // empty.
        MainApplication.initFinished = false; // a fresh process, before its init
        send(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source%3Dorganic"));
        assertEquals("", GlobalConfig.getRr());

        // Once init runs and 500 ms of looper time pass, the referrer received earlier is stored
        // and reported.
        AppInitializer.getInstance().init();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("utm_source%3Dorganic", GlobalConfig.getRr());
        // An organic source marks the user as organic. The later referrer with another source
        // turns that back to false.
        assertTrue(GlobalConfig.isOrganUser());
        assertTrue(reported("referrer"));

        send(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source%3Dgoogle"));
        assertFalse(GlobalConfig.isOrganUser());
    }

    @Test
    public void periodWorkWaitsForInitByResendingItsAction() {
        MainApplication.initFinished = false; // a fresh process, before its init
        send(new Intent(PeriodAlarm.ACTION_PERIOD));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Counts every ACTION_PERIOD broadcast recorded in 20 s of looper time, including the one
        // this test sent. Exactly 2 must be seen, and no "period" event may be reported while init
        // is unfinished.
        int sent = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            sent += PeriodAlarm.ACTION_PERIOD.equals(intent.getAction()) ? 1 : 0;
        }
        assertEquals(2, sent);
        assertFalse(reported("period"));

        AppInitializer.getInstance().init();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        // After init, the waiting period work runs and reports all four events within the next 20
        // s.
        assertTrue(reported("alive") && reported("period") && reported("wm_sw_status") && reported("cds_status"));
    }

    @Test
    public void aliveBroadcastReportsAlive() {
        // An explicit intent to AliveReceiver is enough to make it report "alive".
        send(new Intent(app, AliveReceiver.class));
        assertTrue(reported("alive"));
    }

    @Test
    public void iconAlarmSwitchesTheLauncherAlias() throws Exception {
        IconChangedHelper.scheduleAlarm();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertNotNull(alarm);
        // Fires the scheduled alarm's PendingIntent by hand, since Robolectric's alarms never go
        // off by themselves.
        alarm.operation.send();
        shadowOf(getMainLooper()).idle();
        PackageManager pm = app.getPackageManager();
        ComponentName alias = new ComponentName(app, "com.pritenia.photo.splash.LauncherAlias1");
        // Polls up to 200 times with 10 ms real sleeps, about 2 s, until the alias reads as
        // enabled.
        for (int i = 0; i < 200 && pm.getComponentEnabledSetting(alias) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED; i++) {
            Thread.sleep(10);
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(alias));
        // Switching turns the alias on and SplashActivity off.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(
                new ComponentName(app, "com.pritenia.photo.splash.SplashActivity")));
    }

    @Test
    public void bootSetsThePeriodAlarmAndAsksForThePeriodWork() {
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertNotNull(alarm);
        // Boot schedules an alarm whose PendingIntent carries ACTION_PERIOD, and the loop below
        // checks that ACTION_PERIOD is also broadcast straight away.
        assertEquals(PeriodAlarm.ACTION_PERIOD, shadowOf(alarm.operation).getSavedIntent().getAction());
        boolean asked = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            asked |= PeriodAlarm.ACTION_PERIOD.equals(sent.getAction());
        }
        assertTrue(asked);
    }

    @Test
    public void daemonStartsItsGrayServiceAndComesBack() {
        // Forces SDK level 25 so DaemonService takes that level's path. The finally block sets it
        // to 35 so later tests in the process do not run at 25.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            DaemonService.startDaemon(app);
            assertEquals(DaemonService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
            // A start command with flags 0 and startId 1 makes the daemon start GrayService and
            // schedule an alarm.
            ServiceController<DaemonService> daemon = Robolectric.buildService(DaemonService.class).create().startCommand(0, 1);
            assertEquals(DaemonService.GrayService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
            assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
            // Destroying the daemon starts DaemonService again, which is the restart checked next.
            daemon.destroy();
            assertEquals(DaemonService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void quietReceiversAreDeclaredAndTakeTheirBroadcasts() {
        // Each intent must resolve to a declared receiver and be delivered without throwing.
        // Nothing else about their effect is checked.
        Intent[] intents = {new Intent(ConnectivityManager.CONNECTIVITY_ACTION),
                new Intent("android.intent.action.PHONE_STATE"), new Intent(app, NotificationCancelReceiver.class)};
        for (Intent intent : intents) {
            assertFalse(app.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty());
            send(intent);
        }
    }
}
