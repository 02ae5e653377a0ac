/*
 * Static date helpers: the English month-tag formatter, the Hindi month lookup over it, the
 * month-number-to-key mapping and a dd-MM-yyyy parser.
 */
package com.velbenia.hindicalendarpanchang.Utility;

import app.ui.AppConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date forms of the older main screen.
 */
public class DateUtils {

    /** The shown month as "MMM - yyyy", the form formatDisplayDate reads. */
    public static final SimpleDateFormat formatter = new SimpleDateFormat("MMM - yyyy", Locale.ENGLISH);

    private static final String[] MONTH_KEYS = {
            "jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec"};

    /** The Hindi name of the month in a formatter date, as AppConfig.getMonthLabel gives it. */
    public static String formatDisplayDate(String date) {
        return AppConfig.getMonthLabel(date);
    }

    /**
     * The FestivalsHi.FestivalMonth key of a month counted from 1 (1 is "jan"); 0 is December, as
     * December wraps to 0 in renderCalendar.
     */
    public static String getMonthKey(int month) {
        // Adding 11 before the modulo keeps the index non-negative: 1 gives 12 % 12 = 0, which is
        // jan, and 12 gives 23 % 12 = 11, which is dec.
        return MONTH_KEYS[(month + 11) % 12];
    }

    /** A dd-MM-yyyy date, or null when it does not parse. */
    public static Date parseDate(String date) {
        try {
            // A new formatter on every call. It is lenient and uses the device locale, so
            // "31-02-2020" rolls over to 2 March 2020 instead of returning null.
            return new SimpleDateFormat("dd-MM-yyyy").parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
