/*
 * Tests the splash screen's first-launch consent and start-up. Agreeing stores spf_privacy and a
 * uid, then MainActivity opens three seconds later, and a later launch skips both steps.
 * Disagreeing finishes the splash. With the backend down, Main still opens but no uid is stored.
 */
package com.zalnorex.picedit.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.luck.picture.lib.tools.SPUtils;
import com.zalnorex.picedit.AppTest;
import com.zalnorex.picedit.R;
import com.zalnorex.picedit.dialog.AgreeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SplashActivityTest extends AppTest {

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Null unless the latest dialog is a showing AgreeDialog, so assertNull means no consent was
     * asked.
     */
    private static Dialog consent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AgreeDialog && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void agreeStoresConsentAndUidThenOpensMainAfterThreeSeconds() throws Exception {
        SplashActivity splash = launch();
        // Agreeing stores spf_privacy at once, while the uid is stored later, hence waitFor.
        consent().findViewById(R.id.id_tv_agree).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("spf_privacy"));
        waitFor(() -> SPUtils.getInstance().getInt("SPF_UID") == 1);

        // 2900 ms starts nothing and 200 ms more, 3100 in all, starts Main, bracketing the
        // three-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // the second launch asks neither for consent nor for a uid
        ShadowDialog.reset();
        SplashActivity again = launch();
        assertNull(consent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // Still 1, so the second launch stored no new uid.
        assertEquals(1, SPUtils.getInstance().getInt("SPF_UID"));
    }

    @Test
    public void disagreeClosesTheSplash() {
        SplashActivity splash = launch();
        consent().findViewById(R.id.id_tv_no).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("spf_privacy"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backendDownShowsTheErrorToastAndOpensMainWithoutUid() throws Exception {
        backend.stop();
        // Consent is stored beforehand so the launch shows no dialog.
        SPUtils.getInstance().put("spf_privacy", true);
        SplashActivity splash = launch();
        waitFor(() -> "网络请求异常...".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SPUtils.getInstance().contains("SPF_UID"));
    }
}
