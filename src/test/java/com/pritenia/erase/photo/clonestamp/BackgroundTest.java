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
import android.net.Uri;
import android.os.Build;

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
import org.robolectric.shadows.ShadowApplication;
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
        MobclickAgent.events.clear();
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(getMainLooper()).idle();
    }

    private Intent newPicture() {
        return new Intent(NEW_PICTURE).setDataAndType(Uri.parse("content://media/external/images/media/1"), "image/jpeg");
    }

    private boolean reported(String event) {
        for (String e : MobclickAgent.events) {
            if (e.startsWith(event + " ")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void referrerIsStoredOnceInitHasFinished() {
        MainApplication.initFinished = false; // a fresh process, before its init
        send(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source%3Dorganic"));
        assertEquals("", GlobalConfig.getRr());

        AppInitializer.getInstance().init();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("utm_source%3Dorganic", GlobalConfig.getRr());
        assertTrue(GlobalConfig.isOrganUser());
        assertTrue(reported("referrer"));

        send(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source%3Dgoogle"));
        assertFalse(GlobalConfig.isOrganUser());
    }

    @Test
    public void aliveBroadcastReportsAlive() {
        send(new Intent(app, AliveReceiver.class));
        assertTrue(reported("alive"));
    }

    @Test
    public void iconAlarmSwitchesTheLauncherAlias() throws Exception {
        IconChangedHelper.scheduleAlarm();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertNotNull(alarm);
        alarm.operation.send();
        shadowOf(getMainLooper()).idle();
        PackageManager pm = app.getPackageManager();
        ComponentName alias = new ComponentName(app, "com.pritenia.photo.splash.LauncherAlias1");
        for (int i = 0; i < 200 && pm.getComponentEnabledSetting(alias) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED; i++) {
            Thread.sleep(10);
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(alias));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(
                new ComponentName(app, "com.pritenia.photo.splash.SplashActivity")));
    }

    @Test
    public void quietReceiversAreDeclaredAndTakeTheirBroadcasts() {
        Intent[] intents = {new Intent(ConnectivityManager.CONNECTIVITY_ACTION),
                new Intent("android.intent.action.PHONE_STATE"), new Intent(app, NotificationCancelReceiver.class)};
        for (Intent intent : intents) {
            assertFalse(app.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty());
            send(intent);
        }
    }
}
