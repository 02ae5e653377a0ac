/*
 * Robolectric tests for MainActivity's ad and exit behaviour: the Remote Config defaults that land
 * in AppConfig, the interstitial timing rule, the adaptive banner's size and lifecycle, and the
 * exit dialog with its native ad. Ad events are observed through ShadowLog lines under the Ads and
 * FirebaseAnalytics tags. The exact message prefixes, such as "show " and "banner pause", are
 * therefore part of what MainActivity must log.
 */
package com.velbenia.hindicalendarpanchang;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.AdManager;
import app.ui.AppConfig;
import app.ui.NativeAdFailedListener;

import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsAndExitTest {

    /**
     * Counts the captured log lines for a tag whose message starts with the prefix; callers
     * compare the count before and after an action.
     */
    static long logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(start)).count();
    }

    /** One counted action after the session has run for the given seconds; true if an ad showed. */
    static boolean act(MainActivity a, int secondsIn) {
        long before = logged("Ads", "show ");
        // Moving the session start back fakes the elapsed time; for example 40 makes the rule see
        // a session 40 seconds old. Each click on the Panchang tab is one counted action.
        AppConfig.sessionStartMillis = System.currentTimeMillis() - secondsIn * 1000L;
        a.findViewById(R.id.rb_Panchang).performClick();
        return logged("Ads", "show ") > before;
    }

    @Test
    public void remoteConfigDefaultsReachAppConfig() throws Exception {
        // These are the values the launch puts into AppConfig, so a change to the Remote Config
        // defaults means a change here.
        LauncherStart.launch();
        assertEquals("1", AppConfig.showAd);
        assertEquals("", AppConfig.adUrl);
        assertEquals("0000000000000000", AppConfig.playStoreId);
        assertEquals("30", AppConfig.appTime);
        assertEquals("3", AppConfig.appEvents);
        assertEquals("75", AppConfig.appTimeRecur);
        assertEquals("1", AppConfig.showExitAd);
    }

    @Test
    public void interstitialShowsAfterTimeAndActionsThenWaitsForTheRecurringLimit() throws Exception {
        MainActivity a = (MainActivity) LauncherStart.launch();
        Object firstAd = AdManager.interstitialAd;
        // With appTime 30 and appEvents 3, three actions are not enough even after 40 seconds; the
        // fourth action, at 40 seconds, shows the interstitial.
        assertFalse(act(a, 10));
        assertFalse(act(a, 10));
        assertFalse(act(a, 40));
        assertTrue(act(a, 40));
        // A showing is counted once, logs one generate_lead event, and the closed ad is replaced
        // by a newly loaded one.
        assertEquals(1, AppConfig.interstitialShown);
        assertEquals(1, logged("FirebaseAnalytics", "event generate_lead"));
        assertNotSame(firstAd, AdManager.interstitialAd);
        assertTrue(AdManager.interstitialAd.isLoaded());

        // After the first showing, appTime takes the appTimeRecur value 75, so 60 seconds is too
        // early and 80 seconds shows again.
        assertFalse(act(a, 60));
        assertEquals("75", AppConfig.appTime);
        assertTrue(act(a, 80));
    }

    @Test
    public void interstitialRuleBranches() throws Exception {
        MainActivity a = (MainActivity) LauncherStart.launch();
        // Four actions at 29 and then 30 seconds show nothing, so the elapsed time must exceed
        // appTime, not merely reach it.
        assertFalse("too early", act(a, 29));
        assertFalse(act(a, 29));
        assertFalse(act(a, 29));
        assertFalse("too early even with enough actions", act(a, 30));

        // Resetting the counter isolates the action rule: three actions at 100 seconds still show
        // nothing.
        AppConfig.adActionCount = 0;
        assertFalse("too few actions", act(a, 100));
        assertFalse(act(a, 100));
        assertFalse(act(a, 100));

        // Empty Remote Config strings are replaced by the defaults 30, 3 and 75 before the check,
        // and the fourth action since the reset, at 31 seconds, shows an ad.
        AppConfig.appTime = "";
        AppConfig.appEvents = "";
        AppConfig.appTimeRecur = "";
        assertTrue(act(a, 31));
        assertEquals("30", AppConfig.appTime);
        assertEquals("3", AppConfig.appEvents);
        assertEquals("75", AppConfig.appTimeRecur);
    }

    @Test
    public void bannerFillsTheContainerAndFollowsTheLifecycle() throws Exception {
        ActivityController<?> controller = LauncherStart.controller();
        MainActivity a = (MainActivity) controller.get();

        // The banner is the container's only child. Its width in dp is the container's pixel width
        // divided by density, for example 1080 px at density 2.625 gives 411. When the container
        // has not been measured, the screen width is used.
        assertEquals(1, a.bannerContainer.getChildCount());
        assertEquals(a.bannerAdView, a.bannerContainer.getChildAt(0));
        float density = a.getResources().getDisplayMetrics().density;
        int width = a.bannerContainer.getWidth() > 0 ? a.bannerContainer.getWidth() : a.getResources().getDisplayMetrics().widthPixels;
        assertEquals((int) (width / density), a.bannerAdView.getAdSize().getWidth());
        assertNotNull(a.bannerAdView.getRequest());

        // Two pauses, one resume and one destroy are driven here, and each must produce exactly
        // one matching Ads log line.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(2, logged("Ads", "banner pause"));
        assertEquals(1, logged("Ads", "banner resume"));
        assertEquals(1, logged("Ads", "banner destroy"));
    }

    @Test
    public void backShowsTheExitDialogWithItsNativeAd() throws Exception {
        MainActivity a = (MainActivity) LauncherStart.launch();
        LinearLayout nativeAd = a.backDialog.findViewById(R.id.nativeAdContainer);
        // The native ad is loaded at launch, before the dialog is ever shown, so its container is
        // already visible.
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        assertNotNull(a.backDialog.<TemplateView>findViewById(R.id.my_template).getNativeAd());

        // No must only close the dialog; Yes closes it and finishes the activity.
        a.onBackPressed();
        assertTrue(a.backDialog.isShowing());
        a.backDialog.findViewById(R.id.btn_BackNo).performClick();
        assertFalse(a.backDialog.isShowing());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        a.backDialog.findViewById(R.id.btn_BackYes).performClick();
        assertFalse(a.backDialog.isShowing());
        assertTrue(a.isFinishing());

        // Calling the failure listener directly checks that an error code, whatever its value,
        // hides the container.
        new NativeAdFailedListener(a, nativeAd).onAdFailedToLoad(3);
        assertEquals(View.GONE, nativeAd.getVisibility());
    }
}
