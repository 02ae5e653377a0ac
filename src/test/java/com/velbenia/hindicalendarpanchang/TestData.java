/*
 * Writes PanchHi, FestivalsHi and HoroscopeHi rows straight into the database that
 * PanchangDbHelper opens for the Robolectric application, and clears FileProvider's static folder
 * cache by reflection. Each row helper opens its own writable connection through db(), inserts
 * exactly one row and closes that connection again, so the helpers need no setup and can be called
 * in any order. Dates go in as dd-MM-yyyy text made by ddMMyyyy, except in horoscope, which stores
 * the date string it is given unchanged.
 */
package com.velbenia.hindicalendarpanchang;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.data.PanchangDbHelper;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Puts rows into the app's database before a screen starts. A PanchHi column's value is its name
 * followed by the date, so each block can be told apart.
 */
public final class TestData {
    /**
     * Every column that panch fills with "<column> <date>"; PDate, Vaaram and FestivalName are set
     * on their own and are not in this list.
     */
    static final String[] PANCH_COLUMNS = {"DateName", "YearName", "Ayanam", "RuthuvuName", "MonthName",
            "Paksha", "Sunrise", "Sunset", "Tithi1", "Tithi2", "Nakshatram1", "Nakshatram2", "Yogam1", "Yogam2",
            "Karan1", "Karan2", "Karan3", "Varjam1", "Varjam2", "Durmuhurtham1", "Durmuhurtham2", "RahuKalam",
            "Yamagandam", "GulikaKalam", "BrahmaMuhurt", "AmritKalam1", "AmritKalam2", "AbhijitMuhurt"};

    /**
     * FileProvider keeps each authority's folders for the process; every Robolectric test has a new
     * data folder, so the kept ones are dropped before a test shares a file.
     */
    static void forgetFileProviderFolders() throws Exception {
        // The private static field is looked up by name, so a FileProvider with no field called
        // sCache makes this throw NoSuchFieldException to the caller.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    static SQLiteDatabase db() {
        // A new helper on each call; every caller here closes the database it gets once its single
        // insert is done.
        return new PanchangDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    static String ddMMyyyy(Calendar day) {
        // Day and month are zero-padded, so 5 March 2021 gives "05-03-2021"; the formatter uses
        // the default time zone, so a Calendar set to another zone can format as a different day.
        return new SimpleDateFormat("dd-MM-yyyy").format(day.getTime());
    }

    /** A PanchHi row for the day; the given column names are stored as "". */
    static void panch(Calendar day, String vaaram, String festival, String... emptyColumns) {
        String date = ddMMyyyy(day);
        ContentValues row = new ContentValues();
        row.put("PDate", date);
        row.put("Vaaram", vaaram);
        row.put("FestivalName", festival);
        for (String column : PANCH_COLUMNS) {
            // For 05-03-2021 the Tithi1 column holds "Tithi1 05-03-2021".
            row.put(column, column + " " + date);
        }
        // Runs after the fill loop, so each named column ends up as "" and replaces its filled
        // value.
        for (String column : emptyColumns) {
            row.put(column, "");
        }
        SQLiteDatabase db = db();
        // SQLiteDatabase.insert reports a refused row by returning -1 rather than throwing.
        db.insert("PanchHi", null, row);
        db.close();
    }

    /** A FestivalsHi row for the day, with the given display text, name and colour code. */
    static void festival(Calendar day, String festivalDate, String vaaram, String name, String color) {
        ContentValues row = new ContentValues();
        row.put("FDate", ddMMyyyy(day));
        row.put("FestivalDate", festivalDate);
        row.put("Vaaram", vaaram);
        row.put("FestivalName", name);
        // Lower-case short month name of the day in the default locale, such as "mar" for March in
        // English.
        row.put("FestivalMonth", new SimpleDateFormat("MMM").format(day.getTime()).toLowerCase());
        row.put("FestivalYear", String.valueOf(day.get(Calendar.YEAR)));
        row.put("Color", color);
        SQLiteDatabase db = db();
        db.insert("FestivalsHi", null, row);
        db.close();
    }

    static void horoscope(String date, int rashi, String prediction) {
        ContentValues row = new ContentValues();
        row.put("HDate", date);
        // Stored as an integer, while the other columns written here hold text; the date is stored
        // exactly as passed, so the caller picks its format.
        row.put("Rashi", rashi);
        row.put("Prediction", prediction);
        SQLiteDatabase db = db();
        db.insert("HoroscopeHi", null, row);
        db.close();
    }
}
