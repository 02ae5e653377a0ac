// Stand-in for the push-message SDK (no network): startInit gives a builder, mInitBuilder is the
// builder in use, and init(...) starts the SDK and records what it was started with. Builder.init()
// starts it with the app's meta-data.
package com.onesignal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public final class OneSignal {
    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public static final class Builder {
        public Context mContext;
        public boolean mDisplayOptionCarryOver;
        public OSInFocusDisplayOption mDisplayOption = OSInFocusDisplayOption.InAppAlert;
        public boolean mUnsubscribeWhenNotificationsAreDisabled;
        public Object mNotificationOpenedHandler;
        public Object mNotificationReceivedHandler;

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            mDisplayOptionCarryOver = false;
            mDisplayOption = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            mUnsubscribeWhenNotificationsAreDisabled = set;
            return this;
        }

        public void init() {
            if (mInitBuilder.mDisplayOptionCarryOver) {
                mDisplayOption = mInitBuilder.mDisplayOption;
            }
            mInitBuilder = this;
            Context context = mContext;
            mContext = null;
            try {
                Bundle metaData = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                String projectNumber = metaData.getString("onesignal_google_project_number");
                OneSignal.init(context, projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
                        metaData.getString("onesignal_app_id"), mNotificationOpenedHandler, mNotificationReceivedHandler);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public static Builder mInitBuilder = new Builder();
    public static Context startedContext;
    public static String googleProjectNumber;
    public static String appId;

    public static Builder startInit(Context context) {
        Builder builder = new Builder();
        builder.mContext = context;
        return builder;
    }

    public static void init(Context context, String projectNumber, String oneSignalAppId, Object openedHandler, Object receivedHandler) {
        // Only records the arguments and logs; the real init also registers the device for push
        // messages.
        startedContext = context;
        googleProjectNumber = projectNumber;
        appId = oneSignalAppId;
        Log.i("OneSignal", "init " + oneSignalAppId + " " + projectNumber + " " + mInitBuilder.mDisplayOption);
    }
}
