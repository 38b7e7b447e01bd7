package com.zalnorex.picedit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zalnorex.picedit.App;

/**
 * Short toasts from any thread: the toast is always shown on the main thread.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
