package com.dradator.akuntansidagang;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Gives DBFlow the application context before any screen queries the database.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FlowManager.init(this);
    }
}
