/*
 * Covers the older MainActivity in the Activities package, which is built directly by class rather
 * than through the manifest launcher. The tests check the 42-cell month grid and its
 * CalendarGridAdapter selection, the Panchang detail fields, the month arrows and their bounds,
 * and the horoscope fragment. They also cover the share dialog, the tab heading, the ad timer
 * driven on the main looper, and the startup of the rating prompt and push library. Text is read
 * through LauncherScreenTest.text and log counts through AdsAndExitTest.logged.
 */
package com.velbenia.hindicalendarpanchang;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import app.calendar.core.adapter.CalendarGridAdapter;
import app.ui.HoroscopeFragment;

import com.google.android.gms.ads.AdView;
import com.onesignal.OneSignal;
import com.velbenia.hindicalendarpanchang.Activities.MainActivity;

import org.codechimp.apprater.AppRater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OlderScreenTest {

    static ActivityController<MainActivity> start() {
        // Returns the controller rather than the activity, so a test can later pause and stop it.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static String text(MainActivity a, int id) {
        return LauncherScreenTest.text(a.getWindow().getDecorView(), id);
    }

    static int colour(MainActivity a, int id) {
        return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    static void showMonth(MainActivity a, int year, int month, int arrowId) {
        // Puts the shown month on its 1st and then clicks an arrow, so the month beside it is
        // shown. For example, February 2019 with the previous arrow shows January 2019.
        a.currentCalendar.set(year, month, 1);
        a.findViewById(arrowId).performClick();
    }

    @Test
    public void monthGridStartsOnTheSundayOnOrBeforeTheFirstAndMarksFestivals() {
        // Places a festival on the 10th of the current month.
        Calendar festival = NavigationTest.day(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 10);
        TestData.festival(festival, "दस", "सोमवार", "पर्व", "5");
        MainActivity a = start().get();
        GridView grid = a.findViewById(R.id.calendar_grid);

        // Forty-two cells are six weeks of seven, enough for any month whose first day falls late
        // in the week.
        assertEquals(42, grid.getAdapter().getCount());
        Calendar first = Calendar.getInstance();
        first.setTime((Date) grid.getAdapter().getItem(0));
        assertEquals(Calendar.SUNDAY, first.get(Calendar.DAY_OF_WEEK));
        festival.set(Calendar.DAY_OF_MONTH, 1);
        // Moves the calendar to the 1st to find its cell, which is its offset from Sunday. If the
        // 1st is a Tuesday, that is cell 2, cell 0 is the Sunday before, and cell 2 + 9 is the
        // 10th.
        int firstCell = festival.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        assertTrue(sameDay(grid.getAdapter().getItem(firstCell), festival));
        View marked = grid.getAdapter().getView(firstCell + 9, null, grid);
        // A festival day shows a green first mark and a black second mark.
        assertEquals(Color.GREEN, ((ColorDrawable) marked.findViewById(R.id.view_CellMark1).getBackground()).getColor());
        assertEquals(Color.BLACK, ((ColorDrawable) marked.findViewById(R.id.view_CellMark2).getBackground()).getColor());

        ListView festivals = a.findViewById(R.id.listView2);
        assertEquals(1, festivals.getAdapter().getCount());
        assertEquals("दस - सोमवार", LauncherScreenTest.text(festivals.getAdapter().getView(0, null, festivals), R.id.tv_DateVaaram));
    }

    @Test
    public void tappingADateFillsThePanchangAndHidesEmptySecondValues() {
        Calendar today = Calendar.getInstance();
        TestData.panch(today, "गुरुवार", "", "Tithi2", "Varjam2");
        MainActivity a = start().get();
        GridView grid = a.findViewById(R.id.calendar_grid);
        int position = 0;
        while (!sameDay(grid.getAdapter().getItem(position), today)) position++;
        // Assumes each adapter position is laid out as the grid child with the same index.
        View todayCell = grid.getChildAt(position);
        // The adapter marks today's cell as selected when the grid is first shown.
        assertSame(todayCell, CalendarGridAdapter.selectedCell);
        android.graphics.drawable.Drawable highlight = todayCell.getBackground();

        grid.performItemClick(todayCell, position, 0);

        // A tap in the shown current month keeps today's highlight, December included.
        assertSame(highlight, todayCell.getBackground());

        String date = TestData.ddMMyyyy(today);
        assertEquals("DateName " + date + " - गुरुवार", text(a, R.id.datename_vaaram));
        assertEquals("Tithi1 " + date, text(a, R.id.tithi1));
        assertEquals(View.GONE, a.findViewById(R.id.tithi2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.varjam2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.festival).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.karan3).getVisibility());
        assertEquals("सूर्योदय - Sunrise " + date, text(a, R.id.suryodam_sunrise));

        // The same day of the next month has no row, so none of today's Panchang stays.
        a.findViewById(R.id.next_month).performClick();
        assertEquals("", text(a, R.id.datename_vaaram));
        assertEquals("", text(a, R.id.suryodam_sunrise));
    }

    /**
     * Compares year and day of the year only, so the time of day never matters.
     */
    static boolean sameDay(Object item, Calendar day) {
        Calendar c = Calendar.getInstance();
        c.setTime((Date) item);
        return c.get(Calendar.YEAR) == day.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    @Test
    public void previousNextAndTodayWithTheBounds() {
        MainActivity a = start().get();
        ImageView previous = a.findViewById(R.id.previous_month);
        ImageView next = a.findViewById(R.id.next_month);

        // Showing January 2019 disables the previous arrow. Showing December 2020 disables the
        // next arrow and leaves previous enabled.
        showMonth(a, 2019, Calendar.FEBRUARY, R.id.previous_month);
        assertEquals("जनवरी - 2019", text(a, R.id.display_current_date));
        assertFalse(previous.isEnabled());
        showMonth(a, 2020, Calendar.NOVEMBER, R.id.next_month);
        assertEquals("दिसंबर - 2020", text(a, R.id.display_current_date));
        assertFalse(next.isEnabled());
        assertTrue(previous.isEnabled());

        // Today brings currentCalendar back to this month and year, and the heading ends in the
        // current year.
        a.findViewById(R.id.today).performClick();
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.MONTH), a.currentCalendar.get(Calendar.MONTH));
        assertEquals(today.get(Calendar.YEAR), a.currentCalendar.get(Calendar.YEAR));
        assertTrue(text(a, R.id.display_current_date).endsWith(" - " + today.get(Calendar.YEAR)));
    }

    @Test
    public void horoscopeOpensTheFragmentAndLogsItsEvent() {
        MainActivity a = start().get();
        GridView grid = a.findViewById(R.id.gv_horoscope);
        // Position 2 is the third sign; its fragment shows मिथुन, and the logged event numbers it
        // from one. Idling the looper lets the fragment transaction commit.
        grid.getAdapter().getView(2, null, grid).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup container = a.findViewById(R.id.ll_container);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.ll_container) instanceof HoroscopeFragment);
        assertEquals("मिथुन", LauncherScreenTest.text(container.getChildAt(0), R.id.tv_HoroscopeRashiName));
        assertEquals(1, AdsAndExitTest.logged("AppEvents", "event horoscope_sign_3"));
    }

    @Test
    public void shareDialogSharesTheDayTheAppAndRates() throws Exception {
        TestData.forgetFileProviderFolders();
        MainActivity a = start().get();
        Intent send = tapShare(a, R.id.share_the_content).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.getPath().endsWith("share.png"));
        // The shared image's MIME type is whatever the content resolver reports for its URI.
        assertEquals(a.getContentResolver().getType(stream), send.getType());

        assertEquals("text/plain", tapShare(a, R.id.share_this_app).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.velbenia.hindicalendarpanchang"),
                tapShare(a, R.id.rate_this_app).getData());
        // Cancel only closes the dialog, so no activity is started.
        assertEquals(null, tapShare(a, R.id.cancel));
    }

    static Intent tapShare(MainActivity a, int id) {
        // Each call opens a new dialog through the share button and acts on the latest one. It
        // returns the next started activity, or null when none was started.
        a.findViewById(R.id.share).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        assertFalse(dialog.isShowing());
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void tabsAndSwipesShowOrHideTheHeading() {
        MainActivity a = start().get();
        View heading = a.findViewById(R.id.heading_layout);
        // btn3 shows page 2, which hides the heading and paints view3 white. btn2 brings the
        // heading back.
        a.findViewById(R.id.btn3).performClick();
        assertEquals(View.GONE, heading.getVisibility());
        assertEquals(Color.WHITE, colour(a, R.id.view3));
        a.findViewById(R.id.btn2).performClick();
        assertEquals(View.VISIBLE, heading.getVisibility());
        assertEquals(Color.WHITE, colour(a, R.id.view2));
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.pager)).setCurrentItem(2);
        assertEquals(View.GONE, heading.getVisibility());
        assertEquals(Color.WHITE, colour(a, R.id.view3));
        assertEquals(Color.parseColor("#AF5312"), colour(a, R.id.view2));
    }

    @Test
    public void bannerAndAnInterstitialEvery75SecondsWhileStarted() {
        ActivityController<MainActivity> controller = start();
        AdView banner = controller.get().findViewById(R.id.banner_AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner is shown and has loaded a request as soon as the activity starts.
        assertNotNull(banner.getRequest());

        // An interstitial is due every 75 seconds. Nothing is shown after 74 s, one at 75 s and a
        // second at 150 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(74));
        assertEquals(0, AdsAndExitTest.logged("Ads", "show "));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, AdsAndExitTest.logged("Ads", "show "));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75));
        assertEquals(2, AdsAndExitTest.logged("Ads", "show "));

        // After pause and stop, five more minutes bring no show, so the timer runs only while the
        // activity is started.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        assertEquals(2, AdsAndExitTest.logged("Ads", "show "));
    }

    @Test
    public void ratingPromptAndPushStartUp() {
        // Clearing appId makes the next start set it again. A stored count of 2 makes this start
        // the third launch, which prompts.
        OneSignal.appId = null;
        StartupExtrasTest.prefs().edit().putLong("launch_count", 2).commit();
        // Switched off beforehand and asserted on again afterwards, which shows that startup sets
        // the version check itself.
        AppRater.isVersionCodeCheckEnabled = false;
        start();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals(3, StartupExtrasTest.prefs().getLong("launch_count", 0));
        assertEquals(6, AppRater.LAUNCHES_UNTIL_PROMPT_FOR_REMIND_LATER);
        assertTrue(AppRater.isVersionCodeCheckEnabled);
        assertEquals("00000000-0000-0000-0000-000000000000", OneSignal.appId);
        assertEquals("000000000000", OneSignal.googleProjectNumber);
    }
}
