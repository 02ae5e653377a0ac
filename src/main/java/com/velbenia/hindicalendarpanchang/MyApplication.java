package com.velbenia.hindicalendarpanchang;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import c.e.e2;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        e2.g_2 builder = e2.I(this);
        e2.s displayOption = e2.s.Notification;
        builder.i = false;
        builder.j = displayOption;
        builder.g = true;
        e2.g_2 previousBuilder = e2.L;
        // If the previous builder has i set, its j replaces the Notification value chosen above.
        if (previousBuilder.i) {
            builder.j = previousBuilder.j;
        }
        e2.L = builder;
        Context context = builder.a;
        builder.a = null;

        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Missing meta-data gives a null bundle. The throw is caught below and logged, so
            // setup is skipped and the app still starts. A null or short number is passed through
            // unchanged.
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // the stored project number carries a 4-character prefix
            e2.v(context, projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
                    metaData.getString("onesignal_app_id"), e2.L.b, e2.L.c_4);

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
