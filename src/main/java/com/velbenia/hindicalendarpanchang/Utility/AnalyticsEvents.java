/*
 * String constants naming the analytics events, kept in one place so every logging call uses the
 * same spelling.
 */
package com.velbenia.hindicalendarpanchang.Utility;

/**
 * Names of the app events that the older main screen logs.
 */
public class AnalyticsEvents {
    public static final String SHARE_CONTENT = "share_content";
    public static final String SHARE_APP = "share_app";
    public static final String RATE_APP = "rate_app";
    public static final String NEXT_MONTH = "next_month";
    public static final String TODAY = "today";
    public static final String PANCHANG_TAB = "panchang_tab";
    public static final String FESTIVAL_TAB = "festival_tab";
    public static final String HOROSCOPE_TAB = "horoscope_tab";
    /**
     * The sign events are numbered 1 to 12, whereas the rashi grid's positions run 0 to 11.
     */
    public static final String HOROSCOPE_SIGN_1 = "horoscope_sign_1";
    public static final String HOROSCOPE_SIGN_2 = "horoscope_sign_2";
    public static final String HOROSCOPE_SIGN_3 = "horoscope_sign_3";
    public static final String HOROSCOPE_SIGN_4 = "horoscope_sign_4";
    public static final String HOROSCOPE_SIGN_5 = "horoscope_sign_5";
    public static final String HOROSCOPE_SIGN_6 = "horoscope_sign_6";
    public static final String HOROSCOPE_SIGN_7 = "horoscope_sign_7";
    public static final String HOROSCOPE_SIGN_8 = "horoscope_sign_8";
    public static final String HOROSCOPE_SIGN_9 = "horoscope_sign_9";
    public static final String HOROSCOPE_SIGN_10 = "horoscope_sign_10";
    public static final String HOROSCOPE_SIGN_11 = "horoscope_sign_11";
    public static final String HOROSCOPE_SIGN_12 = "horoscope_sign_12";
}
