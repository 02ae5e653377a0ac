/*
 * Robolectric tests of the launch screen, built from Panchang and festival rows seeded for today.
 * They check the composed date, panchang and muhurat texts, the Sanskrit weekday, the order of the
 * festival list, the calendar's event markers and the Hindi month header. They also check that
 * moving to a month with no row clears every detail text.
 */
package com.velbenia.hindicalendarpanchang;

import android.graphics.Color;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.github.sundeepk.compactcalendarview.domain.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LauncherScreenTest {

    /**
     * Reads the text of a TextView found by id under the given root; HoroscopeTest uses it too.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Collects the colour of every event the calendar view holds for the month of the given date.
     */
    static List<Integer> markerColours(MainActivity activity, Calendar month) {
        List<Integer> colours = new ArrayList<>();
        for (Event event : activity.calendarView.getEventsForMonth(month.getTime())) {
            colours.add(event.getColor());
        }
        return colours;
    }

    @Test
    public void showsTodaysPanchangFestivalsMarkersAndMonth() throws Exception {
        Calendar today = Calendar.getInstance();
        String date = TestData.ddMMyyyy(today);
        TestData.panch(today, "सोमवार", "दीपावली");
        TestData.festival(today, "पहला", "सोमवार", "दीपावली", "4");
        Calendar other = (Calendar) today.clone();
        // Day 1, or day 2 when today is the 1st, keeps the second festival in the same month but
        // on a different day.
        other.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        TestData.festival(other, "दूसरा", "रविवार", "एकादशी", "3");

        MainActivity activity = (MainActivity) LauncherStart.launch();

        String details = activity.dateDetailsText.getText().toString();
        // Each field is expected exactly as TestData wrote it for the date, with the festival name
        // on its own line when the row has one.
        assertTrue(details, details.startsWith("DateName " + date + " - सोमवार\nदीपावली\nYearName " + date));
        assertTrue(details.endsWith("सूर्यास्त - Sunset " + date));
        // The weekday सोमवार is shown as इन्दुवासर, the Sanskrit name given by
        // AppConfig.getSanskritVaaram.
        assertEquals("तिथि\nTithi1 " + date + "\nवासर\nइन्दुवासर\nनक्षत्र\nNakshatram1 " + date
                + "\nयोग\nYogam1 " + date + "\nकरण\nKaran1 " + date + "\nKaran2 " + date,
                activity.panchangDetailsText.getText().toString());
        assertTrue(activity.badTimeText.getText().toString().contains("दुर्मुहूर्त\nDurmuhurtham1 " + date + "\nDurmuhurtham2 " + date + "\n"));
        assertTrue(activity.goodTimeText.getText().toString().endsWith("अभिजित मुहूर्त\nAbhijitMuhurt " + date));

        ListAdapter festivals = activity.<android.widget.ListView>findViewById(R.id.lv_Festivals).getAdapter();
        assertEquals(2, festivals.getCount());
        // The list is in date order, so today's row comes second when the other day falls earlier
        // in the month.
        View first = festivals.getView(other.before(today) ? 1 : 0, null, null);
        assertEquals("पहला - सोमवार", text(first, R.id.tv_DateVaaram));
        assertEquals("दीपावली", text(first, R.id.tv_Name));

        List<Integer> colours = markerColours(activity, today);
        // Code 4 yields two events, green and white, and code 3 yields one black event, making
        // three in all.
        assertEquals(3, colours.size());
        assertTrue(colours.contains(Color.WHITE) && colours.contains(Color.BLACK));

        String[] hindi = {"जनवरी", "फ़रवरी", "मार्च", "अप्रैल", "मई", "जून", "जुलाई", "अगस्त", "सितंबर", "अक्टूबर", "नवंबर", "दिसंबर"};
        // The header pairs the Hindi month name, indexed from 0 by Calendar.MONTH, with the year.
        assertEquals(hindi[today.get(Calendar.MONTH)] + " - " + today.get(Calendar.YEAR), activity.monthYearText.getText().toString());
    }

    @Test
    public void dateWithoutRowClearsTheShownText() throws Exception {
        Calendar today = Calendar.getInstance();
        TestData.panch(today, "मंगलवार", "");
        MainActivity activity = (MainActivity) LauncherStart.launch();
        assertTrue(activity.dateDetailsText.getText().toString().startsWith("DateName " + TestData.ddMMyyyy(today) + " - मंगलवार\nYearName"));

        // The same day of the next month has no row.
        activity.nextMonthButton.performClick();

        // None of the four texts may keep the previous day's content once the shown date has no
        // row.
        for (TextView shown : new TextView[]{activity.dateDetailsText, activity.panchangDetailsText, activity.badTimeText, activity.goodTimeText}) {
            assertEquals("", shown.getText().toString());
        }
    }
}
