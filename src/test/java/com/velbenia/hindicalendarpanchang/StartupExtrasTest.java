/*
 * Checks what the app does on start besides drawing its screen. It covers the AppRater rating
 * prompt, whose counters live in the "apprater" shared preferences, and the OneSignal setup that
 * MyApplication performs. Every launch goes through LauncherStart and adds one to launch_count.
 * The prompt appears from the third launch, a day after the first launch, or six launches after
 * Later. Tests preload the preferences to reach a state quickly and then read them back after
 * pressing prompt buttons.
 */
package com.velbenia.hindicalendarpanchang;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import com.onesignal.OneSignal;

import org.codechimp.apprater.AppRater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupExtrasTest {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
    }

    /** Starts the launcher in a new process, as a phone does; gives the rating prompt if it showed. */
    static AlertDialog launch() throws Exception {
        // Switching the version check off keeps a version-code mismatch from resetting the
        // counters on each launch.
        AppRater.isVersionCodeCheckEnabled = false;
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        LauncherStart.launch();
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // Compares with the dialog that existed before the launch, so a prompt left from an
        // earlier launch is not returned again. Returns null when no new prompt is showing.
        return latest != before && latest.isShowing() ? latest : null;
    }

    static void press(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        // Idling runs work the click posted, such as starting the store activity.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void promptFromTheThirdLaunchWithTitleAndButtons() throws Exception {
        // The first two launches stay silent, and the third prompts.
        assertNull(launch());
        assertNull(launch());
        AlertDialog prompt = launch();
        assertEquals(3, prefs().getLong("launch_count", 0));
        assertEquals("हिंदी कैलेंडर पंचांग को रेट करें", shadowOf(prompt).getTitle().toString());
        assertEquals("रेट करें", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("बाद में", prompt.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("नहीं, धन्यवाद", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void promptOneDayAfterTheFirstLaunch() throws Exception {
        // Records a first launch 25 hours ago, just over a day, so even the first counted launch
        // prompts.
        prefs().edit().putLong("date_firstlaunch", System.currentTimeMillis() - 25L * 3600 * 1000).commit();
        assertTrue(launch() != null);
    }

    @Test
    public void noThanksAndRateStopThePrompt() throws Exception {
        // A stored count of 5 makes this the sixth launch, so the prompt shows.
        prefs().edit().putLong("launch_count", 5).commit();
        press(launch(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(prefs().getBoolean("dontshowagain", false));
        assertNull(launch());

        // clear() removes dontshowagain so the positive button can be tried from the same state.
        // Rate opens the store page and also stops further prompts.
        prefs().edit().clear().putLong("launch_count", 5).commit();
        MainActivity a = (MainActivity) LauncherStart.launch();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs().getBoolean("dontshowagain", false));
        assertEquals(Uri.parse("market://details?id=com.velbenia.hindicalendarpanchang"),
                shadowOf(a).getNextStartedActivity().getData());
    }

    @Test
    public void laterWaitsForSixMoreLaunches() throws Exception {
        prefs().edit().putLong("launch_count", 5).commit();
        AlertDialog prompt = launch();
        press(prompt, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(prompt.isShowing());
        assertTrue(prefs().getBoolean("remindmelater", false));
        // Launches one to five after Later stay silent, and the sixth prompts again.
        for (int i = 1; i <= 5; i++) {
            assertNull("launch " + i, launch());
        }
        assertTrue(launch() != null);
    }

    @Test
    public void changedVersionCodeResetsTheRatingData() throws Exception {
        // The stored version 0 differs from the app's version 1, so this launch wipes the rating
        // data: dontshowagain goes back to false and the count restarts at 1.
        prefs().edit().putInt("app_version_code", 0).putBoolean("dontshowagain", true).putLong("launch_count", 9).commit();
        AppRater.isVersionCodeCheckEnabled = true;
        LauncherStart.launch();
        assertEquals(1, prefs().getInt("app_version_code", -1));
        assertFalse(prefs().getBoolean("dontshowagain", false));
        assertEquals(1, prefs().getLong("launch_count", 0));
    }

    @Test
    public void pushStartUpGetsTheMetaData() throws Exception {
        // MyApplication set these values from manifest meta-data when it started.
        assertEquals("00000000-0000-0000-0000-000000000000", OneSignal.appId);
        assertEquals("000000000000", OneSignal.googleProjectNumber);
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.mInitBuilder.mDisplayOption);
        assertTrue(OneSignal.mInitBuilder.mUnsubscribeWhenNotificationsAreDisabled);
        assertNull(OneSignal.mInitBuilder.mContext);

        Context app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // With the meta-data removed and appId cleared, running onCreate again leaves appId null,
        // so nothing is set up without meta-data.
        info.metaData = null;
        OneSignal.appId = null;
        ((MyApplication) app).onCreate();
        assertNull(OneSignal.appId);
    }
}
