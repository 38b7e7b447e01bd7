/*
 * Builds SplashActivity, prints its visible texts, and if a dialog is up, prints it and taps one
 * of its buttons. It then steps the main looper and real time together until the splash finishes
 * or 15 seconds pass, reports any toast, and if the splash started another screen, builds that
 * screen from the same intent and prints its texts.
 */
package com.zalnorex.picedit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnorex.picedit.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start command's entry (README: ./start), not a test: launches SplashActivity under
 * Robolectric, answers the consent dialog as -Dconsent=agree|disagree says, and prints the
 * screens, dialog and toast it reaches. The backend is whatever http.proxyHost/http.proxyPort
 * point at.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print("screen SplashActivity", splash.getWindow().getDecorView());
        // Null when no dialog has been shown; a dialog that is already closed is skipped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print("dialog", dialog.getWindow().getDecorView());
            // Any value other than "disagree", including no property at all, counts as agreeing.
            boolean agree = !"disagree".equals(System.getProperty("consent"));
            System.out.println("tap: " + (agree ? "同意" : "不同意"));
            dialog.findViewById(agree ? R.id.id_tv_agree : R.id.id_tv_no).performClick();
        }
        // the backend's answer comes in real time, the splash's 3 s on the looper's clock
        for (int i = 0; i < 150 && !splash.isFinishing(); i++) {
            // At most 150 rounds of 100 ms, so each clock advances by up to 15 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            System.out.println(splash.isFinishing() ? "closed: SplashActivity" : "stays on SplashActivity");
            return;
        }
        // Building with the started intent hands over the extras the splash put in; this expects
        // an explicit intent that names a component.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        print("screen " + screen.getSimpleName(),
                Robolectric.buildActivity(screen, next).setup().get().getWindow().getDecorView());
    }

    private static void print(String label, View root) {
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println(label + ":" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Example: two visible labels "A" and "B" print as "label: [A] [B]".
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
