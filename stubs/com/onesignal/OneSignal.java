// Stand-in for the push-message SDK under its real name, handing on to the shortened one (c.e.e2):
// startInit gives a builder; inFocusDisplaying, a(boolean) (unsubscribe when notifications are off)
// and a() (init) set it up and start the SDK with the app's meta-data.
package com.onesignal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import c.e.e2;

public final class OneSignal {
    public static final class OSInFocusDisplayOption {
        public static final e2.s Notification = e2.s.Notification;
    }

    public static Builder startInit(Context context) {
        return new Builder(e2.I(context));
    }

    public static final class Builder {
        private final e2.g_2 builder;

        Builder(e2.g_2 builder) {
            this.builder = builder;
        }

        public Builder inFocusDisplaying(e2.s option) {
            builder.i = false;
            builder.j = option;
            return this;
        }

        public Builder a(boolean unsubscribeWhenNotificationsAreDisabled) {
            builder.g = unsubscribeWhenNotificationsAreDisabled;
            return this;
        }

        public void a() {
            if (e2.L.i) {
                builder.j = e2.L.j;
            }
            e2.L = builder;
            Context context = builder.a;
            builder.a = null;
            try {
                Bundle metaData = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                String projectNumber = metaData.getString("onesignal_google_project_number");
                e2.v(context, projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
                        metaData.getString("onesignal_app_id"), builder.b, builder.c_4);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
