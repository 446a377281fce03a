package com.pritenia.erase.photo.clonestamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pritenia.photo.photowonder.MainApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.AppInitializer;
import app.core.GlobalConfig;
import app.core.InitPolicy;
import app.core.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the flags are process-wide statics; each test starts a fresh process
        MainApplication.initStarted = false;
        MainApplication.initFinished = false;
        shadowOf(app).clearBroadcastIntents();
    }

    private List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            actions.add(i.getAction());
        }
        return actions;
    }

    @Test
    public void processStartInitialisesOnceAndAnnounces() {
        app.onCreate();
        assertTrue(MainApplication.isInitFinished());
        assertTrue(GlobalConfig.getInstallTime() > 0);
        MainApplication.postToWorker(() -> { });
        AppInitializer.getInstance().init();
        List<String> expected = new ArrayList<>();
        expected.add(MainApplication.initFinishedAction);
        assertEquals(expected, broadcasts());
    }

    @Test
    @Config(qualifiers = "zh")
    public void chineseLocaleWaitsForConsent() {
        app.onCreate();
        assertFalse(MainApplication.isInitFinished());
        assertTrue(broadcasts().isEmpty());
        PrefsUtils.setPrivacyAccepted(app, true);
        assertTrue(InitPolicy.shouldInit(app));
    }
}
