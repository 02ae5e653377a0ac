/*
 * Runs the single screen of a Hindi panchang calendar: a month calendar with festival dots, a
 * pager with panchang, festival and horoscope pages, banner, interstitial and exit-dialog native
 * ads, and a rating prompt. Every way of changing the date (arrow buttons, Today, a day tap, a
 * month swipe) updates selectedCalendar and the dateText, monthText and yearText strings derived
 * from it, rewrites the month label and its tag, then calls loadPanchangDetails and, where the
 * month can change, loadFestivalMarkers and loadFestivalList. Each loader opens the bundled SQLite
 * database through PanchangDbHelper and closes it again. onCreate must run first: it resets the ad
 * counters in AppConfig, copies remote config values into AppConfig, builds the back dialog, binds
 * the views and wires every listener. Tab taps, page changes and opening the share dialog all pass
 * through showInterstitialAd, which counts actions and shows an ad once the time and count
 * thresholds are passed.
 */
package com.velbenia.hindicalendarpanchang;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.data.PanchangDbHelper;
import app.ui.AdInitCallback;
import app.ui.AdManager;
import app.ui.AppConfig;
import app.ui.BackHandlingFragment;
import app.ui.BackNoListener;
import app.ui.BackYesListener;
import app.ui.BannerLayoutRunnable;
import app.ui.CancelListener;
import app.ui.HoroscopeItemClickListener;
import app.ui.MoreAppsListener;
import app.ui.NativeAdFailedListener;
import app.ui.NativeAdLoadedListener;
import app.ui.RateAppListener;
import app.ui.ShareImageClickListener;
import app.ui.ShareTextClickListener;

import c.d.b.d.g.a.bh2;
import c.d.b.d.g.a.cg2;
import c.d.b.d.g.a.jh2;
import c.d.b.d.g.a.qg2;
import c.d.b.d.g.a.sa;
import c.d.b.d.g.a.x4;
import c.d.b.d.g.a.xg2;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FetchContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsCall;
import com.google.firebase.remoteconfig.SetDefaultsContinuation;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.codechimp.apprater.AppRater;
import org.codechimp.apprater.ApplicationRatingInfo;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Serves as the click listener only for the previous-month, next-month and Today controls; every
 * other control gets its own listener in onCreate.
 */
public class MainActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {

    /**
     * The date the screen shows. The arrow and Today handlers replace it with a new Calendar,
     * while the calendar view's listener changes it in place with setTime.
     */
    public Calendar selectedCalendar;
    /**
     * Built in onCreate from R.string.date_format. Its output is the PDate key looked up in
     * PanchHi, so the pattern must match how that column is stored.
     */
    public SimpleDateFormat dateFormat;
    /**
     * dateText, monthText and yearText are query keys kept in step with selectedCalendar by every
     * handler. monthText is the lowercase month abbreviation in the default locale, such as "mar",
     * and yearText is the year such as "2020"; both are matched against FestivalMonth and
     * FestivalYear.
     */
    public String dateText;
    public String monthText;
    public String yearText;
    public CompactCalendarView calendarView;
    public RadioButton panchangRadio;
    public RadioButton festivalsRadio;
    public RadioButton horoscopeRadio;
    /**
     * Shown on the panchang and festival pages and hidden on the horoscope page.
     */
    public LinearLayout monthBar;
    /**
     * Tab indicator strips: the selected tab's strip is white and the other two are tinted.
     */
    public View panchangTab;
    public View festivalsTab;
    public View horoscopeTab;
    /**
     * Its tag holds the month in the "MMM - yyyy" form, for example "Mar - 2020", and onClick
     * parses that tag to step months. Its text shows the same month through
     * AppConfig.getMonthLabel.
     */
    public TextView monthYearText;
    public TextView todayText;
    public TextView dateDetailsText;
    public TextView panchangDetailsText;
    public TextView badTimeText;
    public TextView goodTimeText;
    /**
     * Disabled and greyed at the ends of the navigable range, January 2019 and December 2020.
     */
    public ImageView previousMonthButton;
    public ImageView nextMonthButton;
    public ImageView shareButton;
    public ViewPager pager;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Replaced by a new Dialog each time showShareDialog runs.
     */
    public Dialog shareDialog;
    /**
     * Built once in onCreate; onBackPressed shows it and needs it to exist.
     */
    public Dialog backDialog;

    public FrameLayout bannerContainer;
    /**
     * Stays null until loadBannerAd runs, which is why the lifecycle methods check it before use.
     */
    public AdView bannerAdView;

    @Override
    public void onBackPressed() {
        // With fragments present, each BackHandlingFragment is told about the press first and then
        // the default back handling runs; null entries in the list are skipped.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList.size() > 0) {
            for (Fragment fragment : fragmentList) {

                if (fragment == null) {
                    continue;
                }

                if (fragment instanceof BackHandlingFragment) {
                    ((BackHandlingFragment) fragment).handleBackPressed();
                }
            }
            super.onBackPressed();

        } else {
            // With no fragments the exit dialog appears. Its two buttons are given new listeners
            // on every press, and each new listener replaces the previous one.
            backDialog.show();
            Button btn_Yes =  backDialog.findViewById(R.id.btn_BackYes);
            Button btn_No = backDialog.findViewById(R.id.btn_BackNo);

            btn_Yes.setOnClickListener(new BackYesListener(this));
            btn_No.setOnClickListener(new BackNoListener(this));
        }
    }

    /**
     * Counts one user action and shows the preloaded interstitial once both the session age and
     * the action count exceed their thresholds. The thresholds come from remote config as strings.
     */
    public final void showInterstitialAd() {

        long milis = Calendar.getInstance().getTimeInMillis();
        // Seconds elapsed since the session started
        long duration = (milis - AppConfig.sessionStartMillis) / 1000L;

        // The count rises before the check, so the call that crosses the threshold counts itself:
        // with appEvents "3", the fourth call is the first one that can show an ad.
        AppConfig.adActionCount++;

        // An empty string means remote config gave no value, and the fallbacks are 30 s, 3 actions
        // and 75 s. Any non-empty value must be a decimal integer, because Integer.valueOf below
        // throws NumberFormatException otherwise.
        if (AppConfig.appTime.equals("")) {
            AppConfig.appTime = "30";
        }

        if (AppConfig.appEvents.equals("")) {
            AppConfig.appEvents = "3";
        }

        if (AppConfig.appTimeRecur.equals("")) {
            AppConfig.appTimeRecur = "75";
        }

        // After one ad has shown, appTime is overwritten with appTimeRecur. Both are measured from
        // sessionStartMillis, and neither that nor adActionCount is reset here. With the defaults,
        // the first ad can show at 31 s on the fourth action, and after the session passes 75 s
        // any call can show another one if an ad is loaded.
        if (AppConfig.interstitialShown == 1) {
            AppConfig.appTime = AppConfig.appTimeRecur;
        }

        if (duration > Integer.valueOf(AppConfig.appTime).intValue()
                && AppConfig.adActionCount > Integer.valueOf(AppConfig.appEvents).intValue()) {
            InterstitialAd interstitial = AdManager.interstitialAd;
            // If the ad hasn't loaded yet nothing is shown, but the action counted above stays
            // counted.
            if (interstitial.isLoaded()) {
                // The flag is set before show() so the next call already uses the recurring
                // threshold. A generate_lead analytics event with item_id 1 is logged for each ad
                // shown.
                AppConfig.interstitialShown = 1;
                Bundle bundle = new Bundle();
                bundle.putLong("item_id", 1);

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                mFirebaseAnalytics.logEvent("generate_lead", bundle);

                interstitial.show();
            }
        }
    }

    /**
     * Static entry point that forwards to showInterstitialAd on the given activity.
     */
    public static void triggerInterstitialAd(MainActivity activity) {
        activity.showInterstitialAd();
    }

    @Override
    public void onClick(View v) {

        // Rebuilds the shown month from the label's tag instead of from selectedCalendar, so the
        // tag must always be current.
        String userSelectedCalendarTag = monthYearText.getTag().toString();
        // A tag such as "Mar - 2020" splits on "-" into "Mar " and " 2020". The year part is
        // trimmed below, while the month part goes to p unchanged.
        String[] userSelectedCalendarMonthAndYearInArray = userSelectedCalendarTag.split("-");

        String userSelectedCalendarMonth = userSelectedCalendarMonthAndYearInArray[0];
        // Each abbreviation is tried with p in calendar order, and the first that passes sets the
        // zero-based month. If none passes, convertedMonth stays 0.
        int convertedMonth = 0;

        if (c.a.b.a.a_2.p(userSelectedCalendarMonth, "jan")) {
            convertedMonth = 0;
        } else if (c.a.b.a.a_2.p(userSelectedCalendarMonth, "feb")) {
            convertedMonth = 1;
        } else if (c.a.b.a.a_2.p(userSelectedCalendarMonth, "mar")) {
            convertedMonth = 2;
        } else if (c.a.b.a.a_2.p(userSelectedCalendarMonth, "apr")) {
            convertedMonth = 3;
        } else if (c.a.b.a.a_2.p(userSelectedCalendarMonth, "may")) {
            convertedMonth = 4;
        } else if (c.a.b.a.a_2.p(userSelectedCalendarMonth, "jun")) {
            convertedMonth = 5;
        } else if (c.a.b.a.a_2.p(userSelectedCalendarMonth, "jul")) {
            convertedMonth = 6;
        } else if (c.a.b.a.a_2.p(userSelectedCalendarMonth, "aug")) {
            convertedMonth = 7;
        } else if (c.a.b.a.a_2.p(userSelectedCalendarMonth, "sep")) {
            convertedMonth = 8;
        } else if (c.a.b.a.a_2.p(userSelectedCalendarMonth, "oct")) {
            convertedMonth = 9;
        } else if (c.a.b.a.a_2.p(userSelectedCalendarMonth, "nov")) {
            convertedMonth = 10;
        } else if (c.a.b.a.a_2.p(userSelectedCalendarMonth, "dec")) {
            convertedMonth = 11;
        }

        String userSelectedCalendarYear = monthYearText.getTag().toString().split("-")[1];
        // The trimmed year must parse as an integer, or Integer.valueOf throws
        // NumberFormatException.
        int convertedYear = Integer.valueOf(userSelectedCalendarYear.trim());

        Calendar mCalendar;

        switch (v.getId()) {
            case R.id.iv_PreviousMonth:
                // The calendar starts from today, so currDay is today's day of the month, not the
                // selected day; only the year and month come from the tag.
                mCalendar = Calendar.getInstance();
                mCalendar.set(Calendar.YEAR, convertedYear);
                int currDay = mCalendar.get(Calendar.DAY_OF_MONTH);
                // For January, convertedMonth - 1 is -1, and the lenient Calendar turns that into
                // December of the year before.
                mCalendar.set(Calendar.MONTH, convertedMonth - 1);
                int totalDays = AppConfig.getDaysInMonth(convertedMonth - 1, convertedYear);
                // The subtraction leaves currDay equal to totalDays, which clamps the day to the
                // target month's length: today being the 31st and the target being April gives 30.
                // Without the clamp, day 31 would roll the lenient Calendar into the following
                // month.
                if (currDay > totalDays) {
                    currDay -= (currDay - totalDays);
                }
                mCalendar.set(Calendar.DAY_OF_MONTH, currDay);
                SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
                String monthFromCalendar = monthFormat.format(mCalendar.getTime()).toLowerCase().trim();
                // All three query strings are recomputed from the new calendar so that they agree
                // with it.
                dateText = dateFormat.format(mCalendar.getTime());
                monthText = monthFromCalendar;
                yearText = String.valueOf(mCalendar.get(Calendar.YEAR));

                selectedCalendar = mCalendar;
                String selectedYear = String.valueOf(selectedCalendar.get(Calendar.YEAR));
                String selectedMonth = monthFromCalendar;
                // Reaching January 2019 disables and greys the previous arrow. Any other month
                // re-enables the next arrow, which stepping forward to December 2020 had disabled.
                if (selectedYear.equals("2019") && selectedMonth.equals("jan")) {
                    previousMonthButton.setEnabled(false);
                    previousMonthButton.setColorFilter( ContextCompat.getColor(this, R.color.divider), PorterDuff.Mode.SRC_IN);

                } else {
                    nextMonthButton.setEnabled(true);
                    nextMonthButton.setColorFilter( ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                }
                break;

            case R.id.iv_NextMonth:
                mCalendar = Calendar.getInstance();
                mCalendar.set(Calendar.YEAR, convertedYear);
                currDay = mCalendar.get(Calendar.DAY_OF_MONTH);
                // For December, convertedMonth + 1 is 12, which the lenient Calendar turns into
                // January of the next year.
                mCalendar.set(Calendar.MONTH, convertedMonth + 1);
                totalDays = AppConfig.getDaysInMonth(convertedMonth + 1, convertedYear);
                if (currDay > totalDays) {
                    currDay -= (currDay - totalDays);
                }
                mCalendar.set(Calendar.DAY_OF_MONTH, currDay);
                monthFormat = new SimpleDateFormat("MMM");
                monthFromCalendar = monthFormat.format(mCalendar.getTime()).toLowerCase().trim();
                dateText = dateFormat.format(mCalendar.getTime());
                monthText = monthFromCalendar;
                yearText = String.valueOf(mCalendar.get(Calendar.YEAR));

                selectedCalendar = mCalendar;
                selectedYear = String.valueOf(selectedCalendar.get(Calendar.YEAR));
                selectedMonth = monthFromCalendar;
                // The mirror of the previous-month case: December 2020 disables the next arrow,
                // and any other month re-enables the previous arrow.
                if (selectedYear.equals("2020") && selectedMonth.equals("dec")) {
                    nextMonthButton.setEnabled(false);
                    nextMonthButton.setColorFilter( ContextCompat.getColor(this, R.color.divider), PorterDuff.Mode.SRC_IN);

                } else {
                    previousMonthButton.setEnabled(true);
                    previousMonthButton.setColorFilter( ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                }
                break;

            case R.id.tv_Today:
                // Jumps to the current date and recomputes all three query strings; the arrow
                // states are left as they are.
                selectedCalendar = Calendar.getInstance();
                dateText = dateFormat.format(selectedCalendar.getTime());
                monthText = new SimpleDateFormat("MMM").format(selectedCalendar.getTime()).toLowerCase().trim();
                yearText = String.valueOf(selectedCalendar.get(Calendar.YEAR));
                break;
        }

        // The tag is written in the same "MMM - yyyy" form that the next onClick parses, and the
        // label is derived from that tag.
        monthYearText.setTag(new SimpleDateFormat("MMM").format(selectedCalendar.getTime()) + " - " + selectedCalendar.get(Calendar.YEAR));
        monthYearText.setText(AppConfig.getMonthLabel(monthYearText.getTag().toString()) + " - " + selectedCalendar.get(Calendar.YEAR));
        calendarView.setCurrentDate(selectedCalendar.getTime());
        // The month may have changed, so the festival dots and the festival list are reloaded
        // along with the panchang.
        loadPanchangDetails(dateText);
        loadFestivalMarkers(monthText, yearText);
        loadFestivalList(monthText, yearText);
    }

    /**
     * The pages are not inflated. instantiateItem hands back the three views already present in
     * activity_main, found by id, so they must stay in the activity's layout. Because
     * setOffscreenPageLimit(3) keeps all three pages alive, destroyItem is not expected to run
     * during normal paging.
     */
    public class TabsPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            switch (position) {
                case 0:
                    // The page is already in activity_main, inside the pager.
                    view = findViewById(R.id.page_Panchang);
                    return view;
                case 1:
                    view = findViewById(R.id.page_Festivals);
                    return view;
                case 2:
                    view = findViewById(R.id.page_Horoscope);
                    return view;
            }
            // Reached only for a position outside 0 to 2, where view is still null.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount()
        {
            // Must match the positions handled in instantiateItem above.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // A plain identity test works because instantiateItem returns the page view itself as
            // the key object.
            return view == object;
        }

    }

    /**
     * Feeds the horoscope grid from AppConfig's parallel arrays; rashiNames must hold at least as
     * many entries as rashiIcons.
     */
    public class HoroscopeGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return AppConfig.rashiIcons.length;
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId carry no data, so click handling has to work from the position
            // alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates a new cell on every call instead of reusing convertView. Inflating with a
            // null parent means the root layout parameters from griditem_horoscope are not
            // applied.
            View view = getLayoutInflater().inflate(R.layout.griditem_horoscope, null);
            ImageView rashiIcon = view.findViewById(R.id.iv_Rashi);
            TextView rashiName = view.findViewById(R.id.tv_RashiName);
            rashiIcon.setImageResource(AppConfig.rashiIcons[position]);
            rashiName.setText(AppConfig.rashiNames[position]);
            // Each cell is at least a quarter of the grid's measured height, for example 200 px in
            // an 800 px grid, so four rows fill it.
            view.setMinimumHeight(parent.getMeasuredHeight() / 4);
            return view;
        }
    }

     /**
      * Creates a new AdView on each call and replaces whatever the container held, then requests
      * an anchored adaptive banner sized to the container's width.
      */
     public static void loadBannerAd(final MainActivity activity) {

        activity.bannerAdView = new AdView(activity);

        activity.bannerAdView.setAdUnitId(activity.getString(R.string.ad_id_banner));

        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.addView(activity.bannerAdView);

        // Determine the screen width to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Measured in pixels; it is 0 if the container has not been laid out yet.
        float adWidthPixels = activity.bannerContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units for AdSize: 1080 px at a density of 2.75 is
        // 392.7, which the cast truncates to 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Get the adaptive ad size for that width and set it on the ad view.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        activity.bannerAdView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        activity.bannerAdView.loadAd(adRequest);

    }

    @Override
    public void onDestroy()
    {
        // The banner is destroyed before super.onDestroy; onPause pauses it before super and
        // onResume resumes it after super. The null checks cover lifecycle calls that arrive
        // before the banner exists.
        if (bannerAdView != null) bannerAdView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        if (bannerAdView != null) bannerAdView.pause();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (bannerAdView != null) bannerAdView.resume();
    }

     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The session clock and the counters read by showInterstitialAd start over each time the
        // activity is created.
        AppConfig.sessionStartMillis = Calendar.getInstance().getTimeInMillis();
        AppConfig.adActionCount = 0;
        AppConfig.interstitialShown = 0;
        // After "remind me later", the prompt waits for 1 day or 6 launches.
        AppRater.DAYS_UNTIL_PROMPT_FOR_REMIND_LATER = 1;
        AppRater.LAUNCHES_UNTIL_PROMPT_FOR_REMIND_LATER = 6;

        SharedPreferences prefs = getSharedPreferences("apprater", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        ApplicationRatingInfo versionInfo = ApplicationRatingInfo.createApplicationInfo(this);
        // When the stored version code differs from the current one (it is -1 if none is stored),
        // the new code is saved and AppRater.clearSharedPreferences runs before the counters below
        // are read.
        if (AppRater.isVersionCodeCheckEnabled && versionInfo.applicationVersionCode != prefs.getInt("app_version_code", -1))
        {
            editor.putInt("app_version_code", versionInfo.applicationVersionCode);
            AppRater.clearSharedPreferences(MainActivity.this);
            editor.apply();
        }
        // When dontshowagain is true, the whole prompt block is skipped, including the launch
        // counting.
        boolean hideIfRated = prefs.getBoolean("dontshowagain", false);
        long developerFetchInterval = 0L;
        if (!hideIfRated)
        {
            // The first prompt waits for 3 launches or 1 day; after a remind-later choice, the
            // AppRater limits set above are used instead.
            int daysBeforePrompt = 1;
            int launchesBeforePrompt = 3;
            boolean retry = prefs.getBoolean("remindmelater", false);
            if (retry)
            {
                daysBeforePrompt = AppRater.DAYS_UNTIL_PROMPT_FOR_REMIND_LATER;
                launchesBeforePrompt = AppRater.LAUNCHES_UNTIL_PROMPT_FOR_REMIND_LATER;
            }

            // Increment launch counter and get the first launch date
            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);
            // Zero means no first launch has been recorded, so the current time is stored as the
            // first launch.
            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            if (date_firstLaunch == 0)
            {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }
            // Show prompt if limit is reached
            if (launch_count >= launchesBeforePrompt || System.currentTimeMillis() >= date_firstLaunch + (daysBeforePrompt * 24 * 60 * 60 * 1000))
            {
                // Either condition is enough: the third launch, or a day after the first launch.
                // The day limit is computed as int milliseconds, which fits up to 24 days before
                // overflowing. The button listeners receive the same editor, so the user's choice
                // is written through it.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                ApplicationRatingInfo appinfo = ApplicationRatingInfo.createApplicationInfo(MainActivity.this);
                String dialogTitle = String.format(getString(R.string.apprater_dialog_title), appinfo.applicationName);
                builder.setTitle(dialogTitle);
                String dialogMessage = getString(R.string.apprater_rate_message);
                builder.setMessage(dialogMessage);
                builder.setCancelable(true);
                builder.setPositiveButton(getString(R.string.apprater_rate), new AppRater.RateListener(this, editor));
                builder.setNeutralButton(getString(R.string.apprater_later), new AppRater.LaterListener(editor));
                builder.setNegativeButton(getString(R.string.apprater_no_thanks), new AppRater.NoThanksListener(editor));
                AlertDialog dialog = builder.create();
                dialog.setOnShowListener(new AppRater.FocusRateOnShow(dialog));
                dialog.show();
            }
            // Applied whether or not the dialog appeared, so the launch count and first-launch
            // date are always saved.
            editor.apply();
        }

        // Set only after the check above has read it.
        AppRater.isVersionCodeCheckEnabled = true;

        calendarView = findViewById(R.id.compactcalendar_view);
        panchangRadio = findViewById(R.id.rb_Panchang);
        festivalsRadio = findViewById(R.id.rb_Festivals);
        horoscopeRadio = findViewById(R.id.rb_Horoscope);
        panchangTab = findViewById(R.id.view_Panchang);
        festivalsTab = findViewById(R.id.view_Festivals);
        horoscopeTab = findViewById(R.id.view_Horoscope);
        pager = findViewById(R.id.pager_MainActivityTabs);
        monthBar = findViewById(R.id.ll_MonthBar);
        previousMonthButton = findViewById(R.id.iv_PreviousMonth);
        nextMonthButton = findViewById(R.id.iv_NextMonth);
        monthYearText = findViewById(R.id.tv_MonthYear);
        todayText = findViewById(R.id.tv_Today);
        shareButton = findViewById(R.id.iv_Share);
        dateDetailsText = findViewById(R.id.tv_DateDetails);
        panchangDetailsText = findViewById(R.id.tv_PanchangDetails);
        badTimeText = findViewById(R.id.tv_BadTime);
        goodTimeText = findViewById(R.id.tv_GoodTime);

        MobileAds.initialize(MainActivity.this, null, new AdInitCallback(this));
        bannerContainer = findViewById(R.id.banner_AdViewContainer);

        // post runs BannerLayoutRunnable on a later turn of the UI thread, after the container has
        // been laid out, so its width can be read.
        bannerContainer.post(new BannerLayoutRunnable(this));

        // showInterstitialAd reads the static AdManager.interstitialAd, so it must be set before
        // the first tab or share action reaches that method.
        AdManager adManager = new AdManager(this);
        adManager.loadAds();

        // Remote config instance with a one hour minimum fetch interval
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        // Throws IllegalStateException if the default FirebaseApp has been deleted.
        firebaseApp.checkNotDeleted();
        remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent.class).getDefault();

        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // The minimum time between fetches is one hour. The settings are applied asynchronously on
        // remoteConfig's executor.
        settingsBuilder.minimumFetchInterval = 3600L;
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(settingsBuilder, null);

        Tasks.call(remoteConfig.executor, new SetConfigSettingsCall(remoteConfig, configSettings));

        // Read the in-app defaults from the XML resource
        Context configContext = remoteConfig.context;
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // Parses entry elements of the form entry, key, value. START_TAG remembers the tag
                // name, TEXT is stored as the key or the value depending on that name, and the
                // END_TAG of entry commits the pair and resets both. For an entry with key show_ad
                // and value 1, the map gets show_ad mapped to "1".
                XmlResourceParser parser = resources.getXml(R.xml.remote_config_defaults);
                int eventType = parser.getEventType();
                String currentTag = null;
                String entryKey = null;
                String entryValue = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (parser.getName().equals("entry")) {
                            // An entry missing its key or its value is skipped with a warning. A
                            // later entry with the same key overwrites the earlier one in the
                            // HashMap.
                            if (entryKey != null && entryValue != null) {
                                defaults.put(entryKey, entryValue);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            entryKey = null;
                            entryValue = null;
                        }
                        // Every closing tag clears currentTag, so text that follows a closing tag
                        // is not taken as a key or a value.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        if (currentTag.equals("key")) {
                            entryKey = parser.getText();
                        } else if (currentTag.equals("value")) {
                            entryValue = parser.getText();
                        } else {
                            Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // After a parse error, the entries already read stay in defaults and are still stored
            // below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            ConfigContainer.Builder containerBuilder = ConfigContainer.newBuilder();
            // The map is converted to JSON, stored in the defaults cache, and then
            // SetDefaultsContinuation runs once the store succeeds.
            containerBuilder.builderConfigsJson = new JSONObject(defaults);
            ConfigContainer defaultsContainer = containerBuilder.build();
            remoteConfig.defaultConfigsCache.put(defaultsContainer).onSuccessTask(SetDefaultsContinuation.INSTANCE);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }

        // Fetch and activate the remote values
        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        long minimumFetchInterval = fetchHandler.frcMetadata.preferences.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // With developer mode stored as enabled, the interval is developerFetchInterval, which is
        // 0, so each launch can fetch. Otherwise the stored minimum interval applies, falling back
        // to the library default.
        long fetchInterval = !fetchHandler.frcMetadata.preferences.getBoolean("is_developer_mode_enabled", false)
                ? minimumFetchInterval : developerFetchInterval;
        // The chain reads the cached fetch, fetches only if the cache is older than the interval
        // and the fetch is not throttled, then runs FetchContinuation and activates the result.
        fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor,
                        task -> ConfigFetchHandler.fetchIfCacheExpiredAndNotThrottled(fetchHandler, fetchInterval, task))
                .onSuccessTask(FetchContinuation.INSTANCE).onSuccessTask(remoteConfig.executor, new ActivateContinuation(remoteConfig));

        // These reads do not wait for the tasks above, so they return whatever values are active
        // when they run. Empty results for the three timing keys are replaced with fallbacks in
        // showInterstitialAd.
        AppConfig.showAd = remoteConfig.getString("show_ad");
        AppConfig.adUrl = remoteConfig.getString("ad_url");
        AppConfig.playStoreId = remoteConfig.getString("play_store_id");
        AppConfig.appTime = remoteConfig.getString("app_time");
        AppConfig.appEvents = remoteConfig.getString("app_events");
        AppConfig.appTimeRecur = remoteConfig.getString("app_time_recur");
        AppConfig.showExitAd = remoteConfig.getString("show_exit_ad");

         // The back dialog is built on every create, whether or not the exit ad is enabled,
         // because onBackPressed depends on it.
         backDialog = new Dialog(MainActivity.this);
         backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         backDialog.setContentView(R.layout.dialog_back);

        // The native ad for the exit dialog is requested only when show_exit_ad is exactly "1".
        if (
               AppConfig.showExitAd.equals("1") )
        {
            final LinearLayout nativeAdContainer = backDialog.findViewById(R.id.nativeAdContainer);

            TemplateView template = backDialog.findViewById(R.id.my_template);

            MobileAds.initialize(MainActivity.this, "ca-app-pub-0000000000000000~0000000000", null);

            Objects.requireNonNull(this, "context cannot be null");
            qg2 adClientFactory = bh2.j.b;

            sa nativeAdOptions = new sa();

            jh2 nativeAdLoader = new xg2(adClientFactory, this, "ca-app-pub-0000000000000000/0000000000", nativeAdOptions).b(this, false);

            // The loaded listener receives both the template and its container, while the failed
            // listener receives only the container.
            NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this, template, nativeAdContainer);
            try
            {
                nativeAdLoader.f7(new x4(loadedListener));
            }
            catch (RemoteException e)
            {
                // A failure to attach either listener is logged, and building and loading the ad
                // continue.
                Log.w("Ads", "Failed to add google native ad listener", e);
            }


            NativeAdFailedListener failedListener = new NativeAdFailedListener(this, nativeAdContainer);
            try
            {
                nativeAdLoader.W2(new cg2(failedListener));
            }
            catch (RemoteException e)
            {
                Log.w("Ads", "Failed to set AdListener.", e);
            }

            AdLoader adLoader = null;
            try
            {
                // The AdLoader wraps the configured loader; the request below starts loading the
                // native ad.
                adLoader = new AdLoader(this, nativeAdLoader.o4());
            }
            catch (RemoteException e)
            {
                Log.e("Ads", "Failed to build AdLoader.", e);
            }


            adLoader.loadAd(new AdRequest.Builder().build());

        }

        pager.setCurrentItem(0);

        final TabsPagerAdapter adapter = new TabsPagerAdapter();

        pager.setAdapter(adapter);

        // A limit of 3 keeps all three pages instantiated at once.
        pager.setOffscreenPageLimit(3);

        selectedCalendar = Calendar.getInstance();
        // dateFormat must be set before the first dateText is computed and before
        // loadPanchangDetails runs.
        dateFormat = new SimpleDateFormat(getString(R.string.date_format));
        dateText = dateFormat.format(selectedCalendar.getTime());
        // Lowercased and trimmed to match the FestivalMonth values, for example "Mar" becomes
        // "mar".
        monthText = new SimpleDateFormat("MMM").format(selectedCalendar.getTime()).toLowerCase().trim();
        yearText = String.valueOf(selectedCalendar.get(Calendar.YEAR));

        // Show the calendar in Hindi with the default time zone
        Locale hindiLocale = new Locale("hi");
        TimeZone timeZone = TimeZone.getDefault();
        calendarView.setLocale(timeZone, hindiLocale);
        // Weekday headers use three-letter abbreviations, and weeks start on Sunday.
        calendarView.setUseThreeLetterAbbreviation(true);
        calendarView.setFirstDayOfWeek(Calendar.SUNDAY);
        // The tag is seeded here in the form that onClick parses, so arrow clicks work from the
        // first tap.
        monthYearText.setTag(new SimpleDateFormat("MMM").format(selectedCalendar.getTime()) + " - " + selectedCalendar.get(Calendar.YEAR));
        monthYearText.setText(AppConfig.getMonthLabel(monthYearText.getTag().toString()) + " - " + selectedCalendar.get(Calendar.YEAR));

        // The initial loads show today's panchang and the current month's festivals before any
        // user input.
        loadPanchangDetails(dateText);
        loadFestivalMarkers(monthText, yearText);
        loadFestivalList(monthText, yearText);

        HoroscopeGridAdapter horoscopeGridAdapter = new HoroscopeGridAdapter();
        GridView gridView = findViewById(R.id.gv_Horoscope);
        gridView.setAdapter(horoscopeGridAdapter);

        // HoroscopeItemClickListener receives the activity; since the adapter has no item data, it
        // works from the clicked position.
        gridView.setOnItemClickListener(new HoroscopeItemClickListener(this));
        // Both arrows and Today are handled by this activity's onClick, which uses the view id to
        // tell them apart.
        previousMonthButton.setOnClickListener(this);
        nextMonthButton.setOnClickListener(this);
        todayText.setOnClickListener(this);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the share dialog also counts as an interstitial action, inside
                // showShareDialog.
                showShareDialog(MainActivity.this);
            }
        });
        calendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {

                selectedCalendar.setTime(dateClicked);
                dateText = dateFormat.format(selectedCalendar.getTime());
                monthText = new SimpleDateFormat("MMM").format(selectedCalendar.getTime()).toLowerCase().trim();
                yearText = String.valueOf(selectedCalendar.get(Calendar.YEAR));

                String selectedYear = String.valueOf(selectedCalendar.get(Calendar.YEAR));
                String selectedMonth = monthText;
                // The arrow buttons are enabled or disabled from the new month, so they agree with
                // the January 2019 to December 2020 range; a disabled one is greyed out.
                if (selectedYear.equals("2019") && selectedMonth.equals("jan")) {
                    previousMonthButton.setEnabled(false);
                    nextMonthButton.setEnabled(true);
                    previousMonthButton.setColorFilter( ContextCompat.getColor(MainActivity.this, R.color.divider), PorterDuff.Mode.SRC_IN);
                    nextMonthButton.setColorFilter( ContextCompat.getColor(MainActivity.this, R.color.colorWhite), PorterDuff.Mode.SRC_IN);

                } else if (selectedYear.equals("2020") && selectedMonth.equals("dec")) {
                    previousMonthButton.setEnabled(true);
                    nextMonthButton.setEnabled(false);
                    previousMonthButton.setColorFilter( ContextCompat.getColor(MainActivity.this, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                    nextMonthButton.setColorFilter( ContextCompat.getColor(MainActivity.this, R.color.divider), PorterDuff.Mode.SRC_IN);

                } else {
                    previousMonthButton.setEnabled(true);
                    nextMonthButton.setEnabled(true);
                    previousMonthButton.setColorFilter( ContextCompat.getColor(MainActivity.this, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                    nextMonthButton.setColorFilter( ContextCompat.getColor(MainActivity.this, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                }
                monthYearText.setTag(new SimpleDateFormat("MMM").format(selectedCalendar.getTime()) + " - " + selectedCalendar.get(Calendar.YEAR));
                monthYearText.setText(AppConfig.getMonthLabel(monthYearText.getTag().toString()) + " - " + selectedCalendar.get(Calendar.YEAR));

                loadPanchangDetails(dateText);
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                selectedCalendar.setTime(firstDayOfNewMonth);
                dateText = dateFormat.format(selectedCalendar.getTime());
                monthText = new SimpleDateFormat("MMM").format(selectedCalendar.getTime()).toLowerCase().trim();
                yearText = String.valueOf(selectedCalendar.get(Calendar.YEAR));

                String selectedYear = String.valueOf(selectedCalendar.get(Calendar.YEAR));
                String selectedMonth = monthText;
                // The same range check as in onDayClick: January 2019 greys the previous arrow,
                // December 2020 greys the next, and any other month enables both.
                if (selectedYear.equals("2019") && selectedMonth.equals("jan")) {
                    previousMonthButton.setEnabled(false);
                    nextMonthButton.setEnabled(true);
                    previousMonthButton.setColorFilter( ContextCompat.getColor(MainActivity.this, R.color.divider), PorterDuff.Mode.SRC_IN);
                    nextMonthButton.setColorFilter( ContextCompat.getColor(MainActivity.this, R.color.colorWhite), PorterDuff.Mode.SRC_IN);

                } else if (selectedYear.equals("2020") && selectedMonth.equals("dec")) {
                    previousMonthButton.setEnabled(true);
                    nextMonthButton.setEnabled(false);
                    previousMonthButton.setColorFilter( ContextCompat.getColor(MainActivity.this, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                    nextMonthButton.setColorFilter( ContextCompat.getColor(MainActivity.this, R.color.divider), PorterDuff.Mode.SRC_IN);

                } else {
                    previousMonthButton.setEnabled(true);
                    nextMonthButton.setEnabled(true);
                    previousMonthButton.setColorFilter( ContextCompat.getColor(MainActivity.this, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                    nextMonthButton.setColorFilter( ContextCompat.getColor(MainActivity.this, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
                }
                monthYearText.setTag(new SimpleDateFormat("MMM").format(selectedCalendar.getTime()) + " - " + selectedCalendar.get(Calendar.YEAR));
                monthYearText.setText(AppConfig.getMonthLabel(monthYearText.getTag().toString()) + " - " + selectedCalendar.get(Calendar.YEAR));

                loadPanchangDetails(dateText);
                loadFestivalMarkers(monthText, yearText);
                loadFestivalList(monthText, yearText);
            }
        });
        panchangRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The month bar is shown and this tab's strip is turned white while the other two
                // are tinted.
                monthBar.setVisibility(View.VISIBLE);
                panchangTab.setBackgroundColor( ContextCompat.getColor(MainActivity.this, R.color.colorWhite));
                festivalsTab.setBackgroundColor( ContextCompat.getColor(MainActivity.this, R.color.tabColor));
                horoscopeTab.setBackgroundColor( ContextCompat.getColor(MainActivity.this, R.color.tabColor));

                // Every tab tap counts once as an action for the interstitial check: a tap that
                // changes the page is counted by onPageSelected, a tap on the shown page here.
                if (pager.getCurrentItem() == 0) {
                    showInterstitialAd();
                }
                pager.setCurrentItem(0);
            }
        });

        festivalsRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the panchang tab for page 1: the interstitial check runs here
                // only when page 1 is already shown, since otherwise onPageSelected counts it.
                monthBar.setVisibility(View.VISIBLE);
                panchangTab.setBackgroundColor( ContextCompat.getColor(MainActivity.this, R.color.tabColor));
                festivalsTab.setBackgroundColor( ContextCompat.getColor(MainActivity.this, R.color.colorWhite));
                horoscopeTab.setBackgroundColor( ContextCompat.getColor(MainActivity.this, R.color.tabColor));
                if (pager.getCurrentItem() == 1) {
                    showInterstitialAd();
                }
                pager.setCurrentItem(1);
            }
        });

        horoscopeRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The horoscope page hides the month bar and colours the strips with literal
                // colours instead of the colour resources.
                monthBar.setVisibility(View.GONE);
                panchangTab.setBackgroundColor(Color.parseColor("#AF5312"));
                festivalsTab.setBackgroundColor(Color.parseColor("#AF5312"));
                horoscopeTab.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (pager.getCurrentItem() == 2) {
                    showInterstitialAd();
                }
                pager.setCurrentItem(2);
            }
        });

        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Repeats the tab styling so that a swipe also updates the indicators. Each
                // selected page counts one interstitial action, and the default case returns
                // before counting.
                switch (position) {
                    case 0:
                        monthBar.setVisibility(View.VISIBLE);
                        panchangTab.setBackgroundColor( ContextCompat.getColor(MainActivity.this, R.color.colorWhite));
                        festivalsTab.setBackgroundColor( ContextCompat.getColor(MainActivity.this, R.color.tabColor));
                        horoscopeTab.setBackgroundColor( ContextCompat.getColor(MainActivity.this, R.color.tabColor));
                        break;
                    case 1:
                        monthBar.setVisibility(View.VISIBLE);
                        panchangTab.setBackgroundColor( ContextCompat.getColor(MainActivity.this, R.color.tabColor));
                        festivalsTab.setBackgroundColor( ContextCompat.getColor(MainActivity.this, R.color.colorWhite));
                        horoscopeTab.setBackgroundColor( ContextCompat.getColor(MainActivity.this, R.color.tabColor));
                        break;
                    case 2:
                        monthBar.setVisibility(View.GONE);
                        panchangTab.setBackgroundColor(Color.parseColor("#AF5312"));
                        festivalsTab.setBackgroundColor(Color.parseColor("#AF5312"));
                        horoscopeTab.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        break;
                    default:
                        return;
                }
                showInterstitialAd();
            }
        };
        // Register the page change listener on the pager
        pager.addOnPageChangeListener(pageChangeListener);

    }

    /**
     * Turns the month's festival rows into coloured dots on the calendar, replacing any dots shown
     * before.
     */
    public final void loadFestivalMarkers(String month, String year) {
        List<Event> markers = new ArrayList<>();
        // FDate is read in this pattern: "15-08-2020" becomes midnight of that day in the default
        // time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        PanchangDbHelper dbHelper = new PanchangDbHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Rows are matched on the lowercase month abbreviation and the year string, for example
        // "aug" and "2020".
        Cursor cursorFrmDb = db.rawQuery("SELECT * FROM FestivalsHi WHERE FestivalMonth=? AND FestivalYear=? ORDER BY FDate",
                new String[]{String.valueOf(month), String.valueOf(year)});
        try {
            // Declared outside the loop, so a row whose FDate fails to parse keeps the previous
            // row's date. On the first row it is still null, and the NullPointerException that
            // follows is caught by the outer catch, which ends the loop with the dots collected so
            // far.
            Date festivalDate = null;
            while (cursorFrmDb.moveToNext()) {
                try {
                    festivalDate = dateFormat.parse(cursorFrmDb.getString(cursorFrmDb.getColumnIndex("FDate")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Colour codes: 1 green, 2 white, 3 black, 4 green and white, 5 green and black.
                // Codes 4 and 5 put two dots on the same day, and any other code adds none.
                if (cursorFrmDb.getString(cursorFrmDb.getColumnIndex("Color")).equals("1")) {
                    Event ev1 = new Event(Color.GREEN, festivalDate.getTime(), "");
                    markers.add(ev1);
                } else if (cursorFrmDb.getString(cursorFrmDb.getColumnIndex("Color")).equals("2")) {
                    Event ev1 = new Event(Color.WHITE, festivalDate.getTime(), "");
                    markers.add(ev1);
                } else if (cursorFrmDb.getString(cursorFrmDb.getColumnIndex("Color")).equals("3")) {
                    Event ev1 = new Event(Color.BLACK, festivalDate.getTime(), "");
                    markers.add(ev1);
                } else if (cursorFrmDb.getString(cursorFrmDb.getColumnIndex("Color")).equals("4")) {
                    Event ev1 = new Event(Color.GREEN, festivalDate.getTime(), "");
                    markers.add(ev1);
                    Event ev12 = new Event(Color.WHITE, festivalDate.getTime(), "");
                    markers.add(ev12);
                } else if (cursorFrmDb.getString(cursorFrmDb.getColumnIndex("Color")).equals("5")) {
                    Event ev1 = new Event(Color.GREEN, festivalDate.getTime(), "");
                    markers.add(ev1);
                    Event ev12 = new Event(Color.BLACK, festivalDate.getTime(), "");
                    markers.add(ev12);
                }
            }
        } catch (Exception e) {
        } finally {
            // The cursor and the database are closed even when a row throws, since a new helper is
            // opened on every call.
            cursorFrmDb.close();
            db.close();
        }
        calendarView.shouldDrawIndicatorsBelowSelectedDays(true);
        // Clearing before adding keeps the previous month's dots from staying on the calendar.
        calendarView.removeAllEvents();
        calendarView.addEvents(markers);
        calendarView.invalidate();
    }

    /**
     * Fills the festival list for the month with one row per festival, in FDate order.
     */
    public final void loadFestivalList(String month, String year) {
        List<HashMap<String, String>> festivalMapList = new ArrayList<>();
        PanchangDbHelper dbHelper = new PanchangDbHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursorFrmDb = db.rawQuery("SELECT * FROM FestivalsHi WHERE FestivalMonth=? AND FestivalYear=? ORDER BY FDate",
                new String[]{String.valueOf(month), String.valueOf(year)});
        festivalMapList.clear();
        try {
            while (cursorFrmDb.moveToNext()) {
                HashMap<String, String> map = new HashMap<>();
                // The first line of each row is the FestivalDate column, " - ", then the Vaaram
                // column; the second line is the festival name.
                map.put("FestivalDate", cursorFrmDb.getString(cursorFrmDb.getColumnIndex("FestivalDate")) + " - " + cursorFrmDb.getString(cursorFrmDb.getColumnIndex("Vaaram")));
                map.put("FestivalName", cursorFrmDb.getString(cursorFrmDb.getColumnIndex("FestivalName")));
                festivalMapList.add(map);
            }
        } catch (Exception e) {
        } finally {
            cursorFrmDb.close();
            db.close();
        }
        // A new SimpleAdapter replaces the old one on each call. Keys and view ids are paired in
        // order, and an exception while reading leaves the rows read so far.
        ListView festivalListView = findViewById(R.id.lv_Festivals);
        SimpleAdapter festivalAdapter = new SimpleAdapter(this, festivalMapList, R.layout.listitem_festival, new String[]{"FestivalDate", "FestivalName"}, new int[]{R.id.tv_DateVaaram, R.id.tv_Name});
        festivalListView.setAdapter(festivalAdapter);
    }

    /**
     * Fills four TextViews from the single PanchHi row for the date. Each builder alternates
     * labels in textColor with values in white.
     */
    public final void loadPanchangDetails(String date) {
        PanchangDbHelper dbHelper = new PanchangDbHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String query = "SELECT * FROM PanchHi WHERE PDate=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(date)});
        SpannableString sSpan0;
        SpannableString sSpan1;
        SpannableString sSpan2;
        SpannableString sSpan3;
        SpannableString sSpan4;
        SpannableString sSpan5;
        SpannableString sSpan6;
        try {
            // With no row for the date, the first getString throws. The catch then clears all four
            // TextViews, so none keeps the previous date's text.
            cursor.moveToFirst();
            // Read up front because it decides later whether the durmuhurtham value has one line
            // or two.
            String durMuhrtham2 = cursor.getString(cursor.getColumnIndexOrThrow("Durmuhurtham2"));
            String festivalName = cursor.getString(cursor.getColumnIndexOrThrow("FestivalName"));
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            sSpan0 = new SpannableString(cursor.getString(cursor.getColumnIndexOrThrow("DateName")) + " - " + cursor.getString(cursor.getColumnIndexOrThrow("Vaaram")) + "\n");
            sSpan0.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.textColor)), 0, sSpan0.length(), 0);
            ssb.append(sSpan0);
            // The festival line, in festivalColor, is added only when FestivalName is not an empty
            // string.
            if (!Objects.equals(festivalName, "")) {
                sSpan1 = new SpannableString(festivalName + "\n");
                sSpan1.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.festivalColor)), 0, sSpan1.length(), 0);
                ssb.append(sSpan1);
            }
            // Year name, ayanam with ruthuvu, month with paksha, then sunrise and sunset under
            // literal Hindi labels. The last line has no newline, so the text ends without a blank
            // line.
            sSpan2 = new SpannableString(
                    cursor.getString(cursor.getColumnIndexOrThrow("YearName")) + "\n" +
                            cursor.getString(cursor.getColumnIndexOrThrow("Ayanam")) + " - " + cursor.getString(cursor.getColumnIndexOrThrow("RuthuvuName")) + "\n" +
                            cursor.getString(cursor.getColumnIndexOrThrow("MonthName")) + " - " + cursor.getString(cursor.getColumnIndexOrThrow("Paksha")) + "\n" +
                            "सूर्योदय - " + cursor.getString(cursor.getColumnIndexOrThrow("Sunrise")) + "\n" +
                            "सूर्यास्त - " + cursor.getString(cursor.getColumnIndexOrThrow("Sunset"))
            );
            sSpan2.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.colorWhite)), 0, sSpan2.length(), 0);
            ssb.append(sSpan2);
            dateDetailsText.setText(ssb, TextView.BufferType.SPANNABLE);

            SpannableStringBuilder panchangDetails = new SpannableStringBuilder();
            sSpan3 = new SpannableString(getString(R.string.tithi) + "\n");
            sSpan3.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.textColor)), 0, sSpan3.length(), 0);
            panchangDetails.append(sSpan3);
            sSpan4 = new SpannableString(cursor.getString(cursor.getColumnIndexOrThrow("Tithi1")) + "\n");
            sSpan4.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.colorWhite)), 0, sSpan4.length(), 0);
            panchangDetails.append(sSpan4);
            sSpan5 = new SpannableString(getString(R.string.sanskrit_vaaram) + "\n");
            sSpan5.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.textColor)), 0, sSpan5.length(), 0);
            panchangDetails.append(sSpan5);
            // The Sanskrit weekday is derived from the same Vaaram column through
            // AppConfig.getSanskritVaaram.
            sSpan6 = new SpannableString(AppConfig.getSanskritVaaram(cursor.getString(cursor.getColumnIndexOrThrow("Vaaram"))) + "\n");
            sSpan6.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.colorWhite)), 0, sSpan6.length(), 0);
            panchangDetails.append(sSpan6);
            sSpan3 = new SpannableString(getString(R.string.nakshatram) + "\n");
            sSpan3.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.textColor)), 0, sSpan3.length(), 0);
            panchangDetails.append(sSpan3);
            sSpan4 = new SpannableString(cursor.getString(cursor.getColumnIndexOrThrow("Nakshatram1")) + "\n");
            sSpan4.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.colorWhite)), 0, sSpan4.length(), 0);
            panchangDetails.append(sSpan4);
            sSpan5 = new SpannableString(getString(R.string.yogam) + "\n");
            sSpan5.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.textColor)), 0, sSpan5.length(), 0);
            panchangDetails.append(sSpan5);
            sSpan6 = new SpannableString(cursor.getString(cursor.getColumnIndexOrThrow("Yogam1")) + "\n");
            sSpan6.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.colorWhite)), 0, sSpan6.length(), 0);
            panchangDetails.append(sSpan6);
            sSpan3 = new SpannableString(getString(R.string.karan) + "\n");
            sSpan3.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.textColor)), 0, sSpan3.length(), 0);
            panchangDetails.append(sSpan3);
            // Two karan values on separate lines with no trailing newline, which closes the block.
            sSpan4 = new SpannableString(cursor.getString(cursor.getColumnIndexOrThrow("Karan1")) + "\n" + cursor.getString(cursor.getColumnIndexOrThrow("Karan2")));
            sSpan4.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.colorWhite)), 0, sSpan4.length(), 0);
            panchangDetails.append(sSpan4);
            panchangDetailsText.setText(panchangDetails, TextView.BufferType.SPANNABLE);

            SpannableStringBuilder badMuhurtham = new SpannableStringBuilder();
            sSpan0 = new SpannableString(getString(R.string.varjam) + "\n");
            sSpan0.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.textColor)), 0, sSpan0.length(), 0);
            badMuhurtham.append(sSpan0);
            sSpan1 = new SpannableString(cursor.getString(cursor.getColumnIndexOrThrow("Varjam1")) + "\n");
            sSpan1.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.colorWhite)), 0, sSpan1.length(), 0);
            badMuhurtham.append(sSpan1);
            sSpan2 = new SpannableString(getString(R.string.durmuhurtham) + "\n");
            sSpan2.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.textColor)), 0, sSpan2.length(), 0);
            badMuhurtham.append(sSpan2);
            // Both durmuhurtham values are shown when the second one is non-empty; otherwise only
            // the first is shown.
            if (!durMuhrtham2.equals("")) {
                sSpan3 = new SpannableString(cursor.getString(cursor.getColumnIndexOrThrow("Durmuhurtham1")) + "\n" + durMuhrtham2 + "\n");
            } else {
                sSpan3 = new SpannableString(cursor.getString(cursor.getColumnIndexOrThrow("Durmuhurtham1")) + "\n");
            }
            sSpan3.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.colorWhite)), 0, sSpan3.length(), 0);
            badMuhurtham.append(sSpan3);
            sSpan4 = new SpannableString(getString(R.string.rahu_kalam) + "\n");
            sSpan4.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.textColor)), 0, sSpan4.length(), 0);
            badMuhurtham.append(sSpan4);
            sSpan5 = new SpannableString(cursor.getString(cursor.getColumnIndexOrThrow("RahuKalam")) + "\n");
            sSpan5.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.colorWhite)), 0, sSpan5.length(), 0);
            badMuhurtham.append(sSpan5);
            sSpan6 = new SpannableString(getString(R.string.yamagandam) + "\n");
            sSpan6.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.textColor)), 0, sSpan6.length(), 0);
            badMuhurtham.append(sSpan6);
            sSpan0 = new SpannableString(cursor.getString(cursor.getColumnIndexOrThrow("Yamagandam")) + "\n");
            sSpan0.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.colorWhite)), 0, sSpan0.length(), 0);
            badMuhurtham.append(sSpan0);
            sSpan1 = new SpannableString(getString(R.string.gulikalam) + "\n");
            sSpan1.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.textColor)), 0, sSpan1.length(), 0);
            badMuhurtham.append(sSpan1);
            // The last value has no trailing newline, as at the end of every block.
            sSpan2 = new SpannableString(cursor.getString(cursor.getColumnIndexOrThrow("GulikaKalam")));
            sSpan2.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.colorWhite)), 0, sSpan2.length(), 0);
            badMuhurtham.append(sSpan2);
            badTimeText.setText(badMuhurtham, TextView.BufferType.SPANNABLE);

            SpannableStringBuilder goodMuhurtham = new SpannableStringBuilder();
            sSpan3 = new SpannableString(getString(R.string.brahma_muhurt) + "\n");
            sSpan3.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.textColor)), 0, sSpan3.length(), 0);
            goodMuhurtham.append(sSpan3);
            sSpan4 = new SpannableString(cursor.getString(cursor.getColumnIndexOrThrow("BrahmaMuhurt")) + "\n");
            sSpan4.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.colorWhite)), 0, sSpan4.length(), 0);
            goodMuhurtham.append(sSpan4);
            sSpan5 = new SpannableString(getString(R.string.amrit_kalam) + "\n");
            sSpan5.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.textColor)), 0, sSpan5.length(), 0);
            goodMuhurtham.append(sSpan5);
            sSpan6 = new SpannableString(cursor.getString(cursor.getColumnIndexOrThrow("AmritKalam1")) + "\n");
            sSpan6.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.colorWhite)), 0, sSpan6.length(), 0);
            goodMuhurtham.append(sSpan6);
            sSpan0 = new SpannableString(getString(R.string.abhijit_muhurtham) + "\n");
            sSpan0.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.textColor)), 0, sSpan0.length(), 0);
            goodMuhurtham.append(sSpan0);
            sSpan1 = new SpannableString(cursor.getString(cursor.getColumnIndexOrThrow("AbhijitMuhurt")));
            sSpan1.setSpan(new ForegroundColorSpan( ContextCompat.getColor(this, R.color.colorWhite)), 0, sSpan1.length(), 0);
            goodMuhurtham.append(sSpan1);
            goodTimeText.setText(goodMuhurtham, TextView.BufferType.SPANNABLE);
        } catch (Exception e) {
            // Any exception clears all four views, including ones already filled for this date; a
            // missing column, which makes getColumnIndexOrThrow throw IllegalArgumentException,
            // ends up here as well.
            dateDetailsText.setText("");
            panchangDetailsText.setText("");
            badTimeText.setText("");
            goodTimeText.setText("");
        } finally {
            cursor.close();
            db.close();
        }
    }

     public static void showShareDialog(final MainActivity activity) {
        // The action is counted first, so an interstitial can appear before the dialog opens.
        activity.showInterstitialAd();
         activity.shareDialog = new Dialog(activity);
         activity.shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         // A transparent window background leaves only the layout's own background visible.
         activity.shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));
         activity.shareDialog.setContentView(R.layout.dialog_share);
         activity.shareDialog.show();

         View screenshot =  activity.shareDialog.findViewById(R.id.share_the_content);
         View shareapp =  activity.shareDialog.findViewById(R.id.share_this_app);
         View rateapp =  activity.shareDialog.findViewById(R.id.rate_this_app);
         View moreapps =  activity.shareDialog.findViewById(R.id.more_apps);
         View cancel =  activity.shareDialog.findViewById(R.id.cancel);

         // Each of the five options gets its own listener built with the activity.
         screenshot.setOnClickListener(new ShareImageClickListener(activity));

         shareapp.setOnClickListener(new ShareTextClickListener(activity));

         rateapp.setOnClickListener(new RateAppListener(activity));

         moreapps.setOnClickListener(new MoreAppsListener(activity));

         cancel.setOnClickListener(new CancelListener(activity));

    }
}
