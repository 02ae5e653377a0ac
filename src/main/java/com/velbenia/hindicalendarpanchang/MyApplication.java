/*
 * Sets up the app process at launch by installing MultiDex and then starting OneSignal push
 * notifications by hand. It builds an init builder that shows in-focus notifications as system
 * notifications and unsubscribes when notifications are disabled. That builder becomes OneSignal's
 * current builder. The Google project number and app id are then read from the manifest meta-data
 * and passed, with the builder's handlers, to OneSignal.init.
 */
package com.velbenia.hindicalendarpanchang;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.onesignal.OneSignal;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.mDisplayOptionCarryOver = false;
        builder.mDisplayOption = OneSignal.OSInFocusDisplayOption.Notification;
        builder.mUnsubscribeWhenNotificationsAreDisabled = true;
        OneSignal.Builder previousBuilder = OneSignal.mInitBuilder;
        // If the previous builder carries its display option over, that option replaces the
        // Notification value chosen above.
        if (previousBuilder.mDisplayOptionCarryOver) {
            builder.mDisplayOption = previousBuilder.mDisplayOption;
        }
        OneSignal.mInitBuilder = builder;
        Context context = builder.mContext;
        // The builder's context is copied to a local before the field is cleared, so the init call
        // below still has a context.
        builder.mContext = null;

        // Any failure, such as absent meta-data leaving metaData null, is printed and OneSignal
        // stays uninitialized without crashing the app.
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // the stored project number carries a 4-character prefix
            OneSignal.init(context, projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
                    metaData.getString("onesignal_app_id"), OneSignal.mInitBuilder.mNotificationOpenedHandler,
                    OneSignal.mInitBuilder.mNotificationReceivedHandler);

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
