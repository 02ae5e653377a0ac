/*
 * Process-wide static state shared by the screens. The Remote Config strings start empty and are
 * filled at launch. The session start time, the action count and the shown count decide when
 * MainActivity shows an interstitial. The parallel name arrays and the lookups below turn English
 * month tags and Hindi weekday names into the texts the screens show.
 */
package app.ui;

import com.velbenia.hindicalendarpanchang.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Values shared by the screens: the Remote Config strings (empty until set), the interstitial
 * counters, and the Hindi names the screens show.
 */
public class AppConfig {

    public static String showAd = "";
    public static String adUrl = "";
    public static String playStoreId = "";
    public static String appTime = "";
    public static String appEvents = "";
    public static String appTimeRecur = "";
    public static String showExitAd = "";

    /**
     * Start of the timed session in epoch milliseconds; the time elapsed since then is compared
     * with appTime before an interstitial may show.
     */
    public static long sessionStartMillis;
    /**
     * User actions counted toward the interstitial rule; the tests show that a tab click or a
     * rashi tap each adds one.
     */
    public static int adActionCount;
    public static int interstitialShown;

    /**
     * Index i of rashiIcons and rashiNames is the same rashi, and HoroscopeFragment also uses i as
     * the HoroscopeHi.Rashi value.
     */
    public static final int[] rashiIcons = {
            R.drawable.rashi_1, R.drawable.rashi_2, R.drawable.rashi_3, R.drawable.rashi_4,
            R.drawable.rashi_5, R.drawable.rashi_6, R.drawable.rashi_7, R.drawable.rashi_8,
            R.drawable.rashi_9, R.drawable.rashi_10, R.drawable.rashi_11, R.drawable.rashi_12};

    public static final String[] rashiNames = {
            "मेष", "वृषभ", "मिथुन", "कर्क", "सिंह", "कन्या",
            "तुला", "वृश्चिक", "धनु", "मकर", "कुंभ", "मीन"};

    private static final String[] MONTH_KEYS = {
            "jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec"};

    private static final String[] HINDI_MONTHS = {
            "जनवरी", "फ़रवरी", "मार्च", "अप्रैल", "मई", "जून",
            "जुलाई", "अगस्त", "सितंबर", "अक्टूबर", "नवंबर", "दिसंबर"};

    private static final String[] HINDI_VAARAM = {
            "रविवार", "सोमवार", "मंगलवार", "बुधवार", "गुरुवार", "शुक्रवार", "शनिवार"};

    private static final String[] SANSKRIT_VAARAM = {
            "भानुवासर", "इन्दुवासर", "भौमवासर", "सौम्यवासर", "गुरुवासर", "भृगुवासर", "स्थिरवासर"};

    /**
     * Days in a month counted from 0 (January) in the given year. -1 is December of the year before
     * and 12 January of the year after, as the month arrows pass them.
     */
    public static int getDaysInMonth(int month, int year) {
        // GregorianCalendar is lenient by default, so month -1 of 2020 becomes December 2019 with
        // 31 days, and month 1 of 2020 gives 29.
        return new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The Hindi name of the month in a "MMM - yyyy" tag, for example "Jan - 2020" gives जनवरी.
     */
    public static String getMonthLabel(String tag) {
        // Only the part before the first dash is used, so an unknown month returns that trimmed
        // part; for example "Xyz - 2020" gives Xyz, not the whole tag.
        String month = tag.split("-")[0].trim();
        for (int i = 0; i < MONTH_KEYS.length; i++) {
            if (MONTH_KEYS[i].equalsIgnoreCase(month)) {
                return HINDI_MONTHS[i];
            }
        }
        return month;
    }

    /**
     * The Sanskrit name of a Hindi weekday name, for example सोमवार gives इन्दुवासर. An unknown
     * name is returned as it is.
     */
    public static String getSanskritVaaram(String vaaram) {
        // Exact matches only, so a name with extra spaces falls through and is returned unchanged.
        for (int i = 0; i < HINDI_VAARAM.length; i++) {
            if (HINDI_VAARAM[i].equals(vaaram)) {
                return SANSKRIT_VAARAM[i];
            }
        }
        return vaaram;
    }
}
