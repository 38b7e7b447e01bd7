package com.zalnorex.picedit;

import android.app.Application;

/**
 * The application; keeps its context for the utilities that work outside an activity.
 */
public class App extends Application {

    private static App sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static App getInstance() {
        return sInstance;
    }
}
