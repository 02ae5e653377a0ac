/*
 * Drives the newer MainActivity through its calendar view, month arrows, Today button and tabs,
 * and checks what each action selects and shows. Each test seeds Panchang and festival rows
 * through TestData and launches through LauncherStart. It then acts on the screen and reads back
 * the activity's fields: selectedCalendar, dateText, and the monthYearText tag and text. It also
 * checks the festival list count and the calendar markers. The arrow helper writes the tag that
 * the arrow handlers read as the shown month, so a test can jump straight to any month.
 */
package com.velbenia.hindicalendarpanchang;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.ui.AppConfig;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Clears every field first, so the result is midnight and two days built the same way compare
     * equal. The month is zero-based: day(2020, 1, 29) is 29 February 2020.
     */
    static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, dayOfMonth);
        return c;
    }

    static String details(MainActivity a) {
        return a.dateDetailsText.getText().toString();
    }

    static int listed(MainActivity a) {
        // Counts the rows in the festival list adapter, which holds the festivals of the shown
        // month.
        return a.<android.widget.ListView>findViewById(R.id.lv_Festivals).getAdapter().getCount();
    }

    /** Moves from the month in the tag with one arrow; gives the day shown after. */
    static Calendar arrow(MainActivity a, String tag, int arrowId) {
        // The tag must be set before the click because the click handler reads the starting month
        // from it. The returned calendar is the activity's own object, so later actions change it.
        a.monthYearText.setTag(tag);
        a.findViewById(arrowId).performClick();
        return a.selectedCalendar;
    }

    static boolean greyed(MainActivity a, ImageView arrow) {
        // An arrow counts as greyed when its colour filter is a SRC_IN tint in the divider colour,
        // the look the activity gives an arrow it disables.
        return arrow.getColorFilter().equals(new PorterDuffColorFilter(ContextCompat.getColor(a, R.color.divider), PorterDuff.Mode.SRC_IN));
    }

    @Test
    public void tappingADayShowsItsPanchangAndKeepsTheFestivals() throws Exception {
        Calendar today = Calendar.getInstance();
        // Gives every day of the current month a row, so whichever day gets tapped has details to
        // show.
        for (int d = 1; d <= today.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            TestData.panch(day(today.get(Calendar.YEAR), today.get(Calendar.MONTH), d), "बुधवार", "");
        }
        TestData.festival(today, "आज", "बुधवार", "पर्व", "1");
        MainActivity a = (MainActivity) LauncherStart.launch();
        CompactCalendarView calendar = a.calendarView;
        // Draws the calendar once before touching it, so the month that the coordinates below
        // refer to has been rendered.
        calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)));
        // The shown month's first Wednesday other than today, in its cell: columns from Sunday,
        // row 0 the weekday names.
        Calendar first = Calendar.getInstance();
        first.setTime(calendar.getFirstDayOfCurrentMonth());
        // Finds the day number of the first Wednesday. Example: if the 1st is a Friday (6), then
        // (4 - 6 + 7) % 7 = 5, so the Wednesday is the 6th. If that is today, the next one, the
        // 13th, is used instead.
        int wednesday = 1 + (Calendar.WEDNESDAY - first.get(Calendar.DAY_OF_WEEK) + 7) % 7;
        if (wednesday == today.get(Calendar.DAY_OF_MONTH)) wednesday += 7;
        // Gives the grid index counted from the Sunday column of the first week. With the 1st on a
        // Friday and Wednesday the 6th: 6 - 1 + 6 - 1 = 10, so column 3, week row 1. The y
        // position adds 1.5 rows to skip the weekday-name row and reach the centre of the cell.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + wednesday - 1;
        float x = calendar.getWidth() / 7f * (cell % 7 + 0.5f);
        float y = calendar.getHeightPerDay() * (cell / 7 + 1.5f);
        long t = SystemClock.uptimeMillis();
        // A DOWN followed 10 ms later by an UP at the same point forms a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));

        assertNotEquals(TestData.ddMMyyyy(today), a.dateText);
        assertEquals(wednesday, a.selectedCalendar.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.WEDNESDAY, a.selectedCalendar.get(Calendar.DAY_OF_WEEK));
        assertTrue(details(a).startsWith("DateName " + a.dateText + " - "));
        assertEquals(1, listed(a));
        // Today's festival marker stays in place while another day is selected.
        assertEquals(1, LauncherScreenTest.markerColours(a, today).size());
    }

    @Test
    public void scrollingToTheNextMonthShowsItsFirstDayAndFestivals() throws Exception {
        Calendar first = Calendar.getInstance();
        // Sets the day to 1 before adding a month, so the result is the 1st of next month whatever
        // today is.
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.add(Calendar.MONTH, 1);
        TestData.panch(first, "शनिवार", "");
        TestData.festival(first, "पहला", "शनिवार", "पर्व", "2");
        MainActivity a = (MainActivity) LauncherStart.launch();
        // Nothing is seeded for the current month, so the list starts empty.
        assertEquals(0, listed(a));

        // Scrolling to the next month selects that month's first day and loads its festivals.
        a.calendarView.scrollRight();

        assertTrue(details(a).startsWith("DateName " + TestData.ddMMyyyy(first) + " - शनिवार"));
        assertEquals(1, listed(a));
        assertEquals(Color.WHITE, (int) LauncherScreenTest.markerColours(a, first).get(0));
        // The tag uses the short month name and the year, for example "Mar - 2020".
        assertEquals(String.format("%tb - %tY", first, first), a.monthYearText.getTag());
    }

    @Test
    public void arrowsMoveOneMonthWithTodaysDayClamped() throws Exception {
        MainActivity a = (MainActivity) LauncherStart.launch();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Clamps to 29 because February 2020 has 29 days. If today is the 31st, the row goes on 29
        // February.
        TestData.panch(day(2020, 1, Math.min(today, 29)), "शनिवार", "");
        TestData.festival(day(2020, 1, 1), "एक", "शनिवार", "पर्व", "5");

        // Going back from March keeps today's day of the month, clamped to February's last day.
        Calendar shown = arrow(a, "Mar - 2020", R.id.iv_PreviousMonth);

        assertEquals(Math.min(today, 29), shown.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.FEBRUARY, shown.get(Calendar.MONTH));
        assertEquals("Feb - 2020", a.monthYearText.getTag());
        assertEquals("फ़रवरी - 2020", a.monthYearText.getText().toString());
        assertTrue(details(a).startsWith("DateName " + TestData.ddMMyyyy(shown)));
        assertEquals(1, listed(a));
        assertEquals(2, LauncherScreenTest.markerColours(a, shown).size());

        shown = arrow(a, "Jan - 2019", R.id.iv_NextMonth);
        // 2019 is not a leap year, so the clamp is to 28.
        assertEquals(Math.min(today, 28), shown.get(Calendar.DAY_OF_MONTH));
        assertEquals("Feb - 2019", a.monthYearText.getTag());
    }

    @Test
    public void monthRulesYearWrapBoundsAndUnknownName() throws Exception {
        MainActivity a = (MainActivity) LauncherStart.launch();
        ImageView previous = a.previousMonthButton;
        ImageView next = a.nextMonthButton;

        // Going back from January wraps to December of the previous year, and going forward from
        // December wraps to January of the next year.
        Calendar shown = arrow(a, "Jan - 2020", R.id.iv_PreviousMonth);
        assertEquals(2019, shown.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, shown.get(Calendar.MONTH));
        assertEquals(Calendar.JANUARY, arrow(a, "Dec - 2019", R.id.iv_NextMonth).get(Calendar.MONTH));
        assertEquals(2020, a.selectedCalendar.get(Calendar.YEAR));

        // January 2019 is the lower bound: arriving there disables and greys the previous arrow,
        // and leaving it restores the arrow.
        arrow(a, "Feb - 2019", R.id.iv_PreviousMonth);
        assertFalse(previous.isEnabled());
        assertTrue(greyed(a, previous));
        arrow(a, "Jan - 2019", R.id.iv_NextMonth);
        assertTrue(previous.isEnabled());
        assertFalse(greyed(a, previous));

        // December 2020 is the upper bound, and the next arrow behaves the same way there.
        arrow(a, "Nov - 2020", R.id.iv_NextMonth);
        assertFalse(next.isEnabled());
        assertTrue(greyed(a, next));
        arrow(a, "Dec - 2020", R.id.iv_PreviousMonth);
        assertTrue(next.isEnabled());

        // An unrecognised month name still moves, here to February. getDaysInMonth takes
        // zero-based indexes: it gives 31 for the out-of-range -1 and 12, and 29 for February
        // 2020.
        assertEquals(Calendar.FEBRUARY, arrow(a, "Xyz - 2020", R.id.iv_NextMonth).get(Calendar.MONTH));
        assertEquals(31, AppConfig.getDaysInMonth(-1, 2020));
        assertEquals(31, AppConfig.getDaysInMonth(12, 2020));
        assertEquals(29, AppConfig.getDaysInMonth(1, 2020));
    }

    @Test
    public void todayReturnsToTodaysDate() throws Exception {
        Calendar today = Calendar.getInstance();
        TestData.panch(today, "रविवार", "");
        TestData.festival(today, "आज", "रविवार", "पर्व", "1");
        MainActivity a = (MainActivity) LauncherStart.launch();
        // Moving to April 2020 leaves no festivals listed, so the Today click must restore the
        // date, details, list and marker.
        arrow(a, "Mar - 2020", R.id.iv_NextMonth);
        assertEquals(0, listed(a));

        a.findViewById(R.id.tv_Today).performClick();

        assertEquals(TestData.ddMMyyyy(today), a.dateText);
        assertTrue(details(a).startsWith("DateName " + a.dateText));
        assertEquals(1, listed(a));
        assertEquals(1, LauncherScreenTest.markerColours(a, today).size());
    }

    @Test
    public void tabsAndSwipesSelectThePageAndCountActions() throws Exception {
        MainActivity a = (MainActivity) LauncherStart.launch();
        // Each tab click or swipe selects its page, paints that tab white and the others in
        // tabColor, hides the month bar only on the Horoscope page (index 2), and adds one to
        // adActionCount.
        int tab = ContextCompat.getColor(a, R.color.tabColor);

        a.findViewById(R.id.rb_Festivals).performClick();
        assertEquals(1, a.pager.getCurrentItem());
        assertEquals(View.VISIBLE, a.monthBar.getVisibility());
        assertEquals(Color.WHITE, ((android.graphics.drawable.ColorDrawable) a.festivalsTab.getBackground()).getColor());
        assertEquals(tab, ((android.graphics.drawable.ColorDrawable) a.panchangTab.getBackground()).getColor());
        assertEquals(1, AppConfig.adActionCount);

        a.findViewById(R.id.rb_Horoscope).performClick();
        assertEquals(2, a.pager.getCurrentItem());
        assertEquals(View.GONE, a.monthBar.getVisibility());
        assertEquals(Color.WHITE, ((android.graphics.drawable.ColorDrawable) a.horoscopeTab.getBackground()).getColor());
        assertEquals(2, AppConfig.adActionCount);

        // A swipe, done here through setCurrentItem, takes the same path as a tab click and is
        // counted the same way.
        a.pager.setCurrentItem(0);
        assertEquals(View.VISIBLE, a.monthBar.getVisibility());
        assertEquals(Color.WHITE, ((android.graphics.drawable.ColorDrawable) a.panchangTab.getBackground()).getColor());
        assertEquals(3, AppConfig.adActionCount);
    }
}
