/*
 * Drives the main calendar screen: a six-week month grid with month arrows and a Today button, a
 * three-page pager holding one day's Panchang read from the local SQLite table PanchHi, the
 * month's festival list from FestivalsHi, and a grid of horoscope signs, plus banner and
 * interstitial ads and a share dialog. onCreate binds the views, sets up the ads, calls
 * renderCalendar and wires the listeners. renderCalendar rebuilds the grid from currentCalendar,
 * loads that day's Panchang and refreshes the festival list. Grid taps, the arrows and Today all
 * route back through loadPanchang or renderCalendar. currentCalendar and the static gridCalendar
 * are the shared state, and a handler running between onStart and onStop offers an interstitial
 * every 75 seconds.
 */
package com.velbenia.hindicalendarpanchang.Activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.calendar.core.adapter.CalendarGridAdapter;
import app.calendar.core.adapter.FestivalListAdapter;
import app.calendar.core.adapter.HoroscopeAdapter;
import app.calendar.core.model.FestivalEvent;
import app.data.PanchangDbHelper;
import app.ui.HoroscopeFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.velbenia.hindicalendarpanchang.R;
import com.velbenia.hindicalendarpanchang.Utility.AnalyticsEvents;
import com.velbenia.hindicalendarpanchang.Utility.CalendarCustomView;
import com.velbenia.hindicalendarpanchang.Utility.DateUtils;

import org.codechimp.apprater.AppRater;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class MainActivity extends AppCompatActivity implements HoroscopeAdapter.HoroscopeListener {

    /**
     * Set by each renderCalendar call and left at the day after the last grid cell, which falls in
     * the month after the one shown. The grid click listener reads its month to tell whether the
     * displayed month is the current one.
     */
    public static Calendar gridCalendar;
    private static final String TAG = MainActivity.class.getSimpleName();
    private ImageView previousMonthButton;
    private ImageView nextMonthButton;
    private TextView currentDateText;
    private GridView calendarGrid;
    /**
     * The month shown in the grid; its day is the day whose Panchang is loaded on render. The
     * arrows step it by one month, Today replaces it, and getFestivals reads its year.
     */
    public Calendar currentCalendar = Calendar.getInstance(Locale.ENGLISH);

    private RadioButton panchangTabButton;
    private RadioButton festivalTabButton;
    private RadioButton horoscopeTabButton;
    private ImageView shareButton;
    /**
     * The three tab indicator strips under the tab buttons. The tab handlers and onPageSelected
     * recolour them so that only the selected tab's strip is white.
     */
    private View tabView1;
    private View tabView2;
    private View tabView3;
    public ViewPager viewPager;
    private TextView todayButton;
    private Dialog shareDialog;
    private GridView horoscopeGrid;
    private LinearLayout headingLayout;

    // panchang items
    private TextView dateNameVaaramText;
    private TextView yearNameText;
    private TextView festivalText;
    private TextView ayanamRuthuvuText;
    private TextView monthPakshaText;
    private TextView sunriseText;
    private TextView sunsetText;
    private TextView tithi1Text;
    private TextView tithi2Text;
    private TextView nakshatram1Text;
    private TextView nakshatram2Text;
    private TextView yogam1Text;
    private TextView yogam2Text;
    private TextView karan1Text;
    private TextView karan2Text;
    private TextView karan3Text;
    private TextView varjam1Text;
    private TextView varjam2Text;
    private TextView durmuhurtam1Text;
    private TextView durmuhurtam2Text;
    private TextView rahuKalamText;
    private TextView yamagandamText;
    private TextView gulikalamText;
    private TextView amritaKalam1Text;
    private TextView amritaKalam2Text;
    private TextView abhijitMuhurthamText;
    private ListView festivalList;

    private AdView bannerAdView;
    private InterstitialAd interstitialAd;
    AppEventsLogger analytics;

    /**
     * Replaced by a new Handler in each onStart. The runnable below reads this field when it runs,
     * so it reposts to whichever handler is current.
     */
    private Handler refreshHandler = new Handler();

    /**
     * Runs first 75 seconds after onStart and reschedules itself before calling
     * showInterstitialAd. An exception from the ad call therefore still leaves the next tick
     * queued, and only onStop's removeCallbacks ends the loop.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Repeat every 75 seconds
                refreshHandler.postDelayed(this, 75000);
                showInterstitialAd();

            } catch (Exception e) {
                Crashlytics.log("At mRunnable exception block");
                Crashlytics.logException(e);
            }
        }
    };

    /**
     * Built in bindViews and attached to the horoscope grid by bindHoroscopeGrid, so bindViews has
     * to run first.
     */
    private HoroscopeAdapter horoscopeAdapter;

    /**
     * Builds a new adapter on every call, so the list always shows one query's result. The
     * argument is the month number handed to getFestivals: onCreate passes MONTH+1, and
     * renderCalendar passes the month the grid ends in.
     */
    private void setFestivalAdapter(int month) {
        FestivalListAdapter adapter = new FestivalListAdapter(this, getFestivals(month));
        festivalList.setAdapter(adapter);
    }


    /**
     * Must run after setContentView, because findViewById searches only the inflated layout. Every
     * field set here is used by the setup steps in onCreate.
     */
    private void bindViews() {
        /*
        *"Binds views with their id"
        * */
        CalendarCustomView customCalendar = findViewById(R.id.custom_calendar);

        previousMonthButton = findViewById(R.id.previous_month);
        nextMonthButton = findViewById(R.id.next_month);
        currentDateText = findViewById(R.id.display_current_date);

        calendarGrid = findViewById(R.id.calendar_grid);

        panchangTabButton = findViewById(R.id.btn1);
        festivalTabButton = findViewById(R.id.btn2);
        horoscopeTabButton = findViewById(R.id.btn3);

        tabView1 = findViewById(R.id.view1);
        tabView2 = findViewById(R.id.view2);
        tabView3 = findViewById(R.id.view3);

        viewPager = findViewById(R.id.pager);

        festivalList = findViewById(R.id.listView2);

        dateNameVaaramText = findViewById(R.id.datename_vaaram);
        yearNameText = findViewById(R.id.year_name);
        festivalText = findViewById(R.id.festival);
        ayanamRuthuvuText = findViewById(R.id.ayanam_ruthuvulename);
        monthPakshaText = findViewById(R.id.monthname_paksha);
        sunriseText = findViewById(R.id.suryodam_sunrise);
        sunsetText = findViewById(R.id.suryashtam_sunset);
        tithi1Text = findViewById(R.id.tithi1);
        tithi2Text = findViewById(R.id.tithi2);
        nakshatram1Text = findViewById(R.id.nakshatram1);
        nakshatram2Text = findViewById(R.id.nakshatram2);
        yogam1Text = findViewById(R.id.yogam1);
        yogam2Text = findViewById(R.id.yogam2);
        karan1Text = findViewById(R.id.karan1);
        karan2Text = findViewById(R.id.karan2);
        karan3Text = findViewById(R.id.karan3);
        varjam1Text = findViewById(R.id.varjam1);
        varjam2Text = findViewById(R.id.varjam2);
        durmuhurtam1Text = findViewById(R.id.durmuhurtam1);
        durmuhurtam2Text = findViewById(R.id.durmuhurtam2);
        rahuKalamText = findViewById(R.id.rahu_kalam1);
        yamagandamText = findViewById(R.id.yamagandam1);
        gulikalamText = findViewById(R.id.gulikalam1);
        amritaKalam1Text = findViewById(R.id.amrita_kalam1);
        amritaKalam2Text = findViewById(R.id.amrita_kalam2);
        abhijitMuhurthamText = findViewById(R.id.abhijit_muhurtham1);
        todayButton = findViewById(R.id.today);
        shareButton = findViewById(R.id.share);

        horoscopeGrid = findViewById(R.id.gv_horoscope);
        // The activity is passed twice here: as the context, and as the implementer of
        // HoroscopeAdapter.HoroscopeListener, whose onHoroscopeSelected method is defined below.
        horoscopeAdapter = new HoroscopeAdapter(this, this);

        getResources().getDrawable(R.drawable.circlebackground);
        bannerAdView = findViewById(R.id.banner_AdView);
        headingLayout = findViewById(R.id.heading_layout);
    }


    /**
     * Loads whichever object the interstitialAd field holds when called. Callers therefore assign
     * the field first, as onCreate, onAdClosed and showInterstitialAd each do.
     */
    private void loadInterstitialRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Each time onAdClosed fires, the field is swapped for a fresh ad object that is loaded at
     * once, so one object is never loaded twice.
     */
    private InterstitialAd createInterstitialAd() {
        InterstitialAd ad = new InterstitialAd(this);

        ad.setAdUnitId(getResources().getString(R.string.ad_id_interstitial));
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd = createInterstitialAd();
                loadInterstitialRequest();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
            }

        });

        return ad;
    }

    private void setCalendarClickListener() {
        /*
        *"Set date click listener for Grid Calendar"
        * */
        calendarGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @TargetApi(19)
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                // The grid holds Date objects, and the pattern below is the layout of
                // Date.toString(). Parsing the item's string therefore recovers the tapped day.
                String clickedDate = calendarGrid.getItemAtPosition(position).toString();
                SimpleDateFormat sdf2 = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);

                    // If parsing fails, date2 stays null and sdf3.format throws. The outer catch
                    // logs that, and the Panchang already shown stays as it was.
                    Date date2 = null;
                    try {
                        date2 = sdf2.parse(clickedDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Crashlytics.log("At sdf3.parse");
                        Crashlytics.logException(e);
                    }
                    // Reformats to dd-MM-yyyy, the same form renderCalendar uses, because
                    // loadPanchang matches this string exactly against the PDate column.
                    SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy");
                    String clickedDate2 = sdf3.format(date2);
                    android.util.Log.e("clickedDate", "clickedDate" + clickedDate2);
                    // Only the Panchang views change on a tap. currentCalendar is left alone, so
                    // the header, the festival list and the next arrow step still follow the
                    // displayed month.
                    loadPanchang(clickedDate2);

                    Calendar currentCalendar3 = Calendar.getInstance(Locale.ENGLISH);
                    int mMonth = currentCalendar3.get(Calendar.MONTH);

                    Log.e("thismonth", "thismonth " + mMonth + "  " + gridCalendar.get(Calendar.MONTH));
                    // gridCalendar is one month ahead of the displayed month, so adding one to
                    // today's month (December wrapping to 0) compares the displayed month with the
                    // current one. When they differ, the highlight on the previously selected cell is cleared.
                    if (gridCalendar.get(Calendar.MONTH) != (mMonth + 1) % 12) {
                        CalendarGridAdapter.selectedCell.setBackgroundColor(Color.TRANSPARENT);
                    }
                } catch (Exception e) {
                    Crashlytics.log("At setGridCellClickEvents.OnItemClick");
                    Crashlytics.logException(e);
                }
            }
        });
    }

    @TargetApi(19)
    private void renderCalendar() {
        List<Date> cells = new ArrayList<>();

        // Works on a clone so that stepping through the cells never moves currentCalendar itself.
        gridCalendar = (Calendar) currentCalendar.clone();
        gridCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK counts Sunday as 1, so this is the number of cells before the 1st in a
        // Sunday-first row. If the 1st is a Wednesday (4), three days of the previous month come
        // first.
        int monthBeginningCell = gridCalendar.get(Calendar.DAY_OF_WEEK) - 1;

        // move calendar backwards to the beginning of the week
        gridCalendar.add(Calendar.DAY_OF_MONTH, -monthBeginningCell);

        // fill cells (42 days calendar)
        while (cells.size() < 42) {
            cells.add(gridCalendar.getTime());
            gridCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        Log.e("monthcheck", "monthcheck "+gridCalendar.get(Calendar.MONTH)+"  "+gridCalendar.get(Calendar.YEAR)+currentCalendar.get(Calendar.YEAR));
        // Because gridCalendar has run into the next month, month 0 in the checked year means the
        // displayed month is December of the year before. At that bound the next arrow is disabled
        // and greyed, and otherwise only its white tint is restored. Re-enabling is left to the
        // previous-arrow and Today handlers.
        if(gridCalendar.get(Calendar.MONTH)==0 && gridCalendar.get(Calendar.YEAR)==2021){
            nextMonthButton.setEnabled(false);
            previousMonthButton.setEnabled(true);
            nextMonthButton.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.divider), PorterDuff.Mode.SRC_IN);
        }
        else{
            nextMonthButton.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        }

        // This is the lower bound: month 1 means the displayed month is January of the checked
        // year. The previous arrow is disabled and greyed there. In the else branch only its tint
        // is reset, and the next-arrow and Today handlers turn it back on.
        if(gridCalendar.get(Calendar.MONTH)==1 && gridCalendar.get(Calendar.YEAR)==2019){
            nextMonthButton.setEnabled(true);
            previousMonthButton.setEnabled(false);
            previousMonthButton.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.divider), PorterDuff.Mode.SRC_IN);
        }
        else{
            previousMonthButton.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        }

        Log.e("days", "days " + gridCalendar.get(Calendar.DAY_OF_MONTH) + currentCalendar.get(Calendar.DAY_OF_MONTH) + " " + Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        Log.d(TAG, "Number of date " + cells.size());
        // The header shows the month text from DateUtils followed by the year of the displayed
        // month.
        String sDate = DateUtils.formatter.format(currentCalendar.getTime());

        android.util.Log.e("currenttime", "currenttime " + currentCalendar.getTime());
        currentDateText.setText(DateUtils.formatDisplayDate(sDate) + " - " + currentCalendar.get(Calendar.YEAR));
        // The Panchang loaded is for currentCalendar's own day. After an arrow step that day is
        // the same day number in the new month, because Calendar.add(MONTH) keeps the day. Where
        // the new month is shorter it clamps, so a step from the 31st into a 30-day month lands on
        // the 30th.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String date = sdf.format(currentCalendar.getTime());
        loadPanchang(date);

        // For a displayed March (index 2) the grid ends in April (index 3), so 3 is passed. That
        // is the same number onCreate's MONTH+1 gives for March.
        setFestivalAdapter(gridCalendar.get(Calendar.MONTH));
        Log.e("child", "child  " + gridCalendar.get(Calendar.MONTH));
        // A new adapter is built on every render. It gets the 42 dates, currentCalendar and the
        // whole festival table, so any month's cells can be matched against festivals without a
        // per-month query.
        CalendarGridAdapter calandergrid_adapter = new CalendarGridAdapter(MainActivity.this, cells, currentCalendar, getAllFestivals());
        calendarGrid.setAdapter(calandergrid_adapter);

    }

    private void bindHoroscopeGrid() {
        horoscopeGrid.setAdapter(horoscopeAdapter);
    }

    /**
     * Initialises the ads SDK with the banner id string and requests one banner. The listener
     * keeps the view GONE while no ad is available and shows it once an ad arrives.
     */
    private void setupBannerAd() {
        MobileAds.initialize(this, getResources().getString(R.string.ad_id_banner));
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);

        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                bannerAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                bannerAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Each call builds a new dialog and stores it in shareDialog, which the option handlers below
     * dismiss before they start another activity or when cancel is tapped.
     */
    private void showShareDialog() {
        shareDialog = new Dialog(this);
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        shareDialog.setContentView(R.layout.dialogue);
        shareDialog.show();

        final TextView shareTheContent = shareDialog.findViewById(R.id.share_the_content);
        final TextView shareThisApp = shareDialog.findViewById(R.id.share_this_app);
        final TextView rateThisApp = shareDialog.findViewById(R.id.rate_this_app);
        TextView cancelShare = shareDialog.findViewById(R.id.cancel);

        shareTheContent.setOnClickListener(new View.OnClickListener() {
            // Renders the view into a bitmap of its current on-screen size, so the view must
            // already be laid out; a zero width or height makes createBitmap throw. When the view
            // has no background the canvas is first filled white, so transparent areas come out
            // white rather than transparent.
            private Bitmap captureView(View view) {
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Drawable drawable = view.getBackground();

                if (drawable != null) {
                    drawable.draw(canvas);
                } else {
                    canvas.drawColor(Color.WHITE);
                }

                view.draw(canvas);
                return bitmap;
            }

            void shareBitmap(Bitmap bitmap) {

                // Writes to images/share.png under the app cache directory, so each share
                // overwrites the previous image instead of piling up files.
                File imagePath = new File(MainActivity.this.getCacheDir(), "images");
                imagePath.mkdirs();
                File file = new File(imagePath, "share.png");


                try {
                    FileOutputStream fOut = new FileOutputStream(file);
                    // The data is written as PNG. The receiving app gets its type from the content
                    // resolver, which reads it from the .png extension.
                    boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 50 /*ignored forPNG*/, fOut);
                    fOut.flush();
                    fOut.close();
                    // A failed write shares nothing, rather than a missing or partial image.
                    if (!written) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }


                // The authority string must match a FileProvider declared in the app manifest
                // whose paths include the cache images folder, or getUriForFile throws
                // IllegalArgumentException.
                Uri uriToImage = FileProvider.getUriForFile(getApplicationContext(), "com.velbenia.hindicalendarpanchang.fileprovider", file);


                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // Grants read access on the content URI, so the app chosen in the chooser can open
                // a file that is private to this app.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("image/*");
                shareIntent.setDataAndType(uriToImage, MainActivity.this.getContentResolver().getType(uriToImage));
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "\nShared via Hindi Calendar, Panchang and daily Rashifal app. Download now at\n\n" +
                        "https://app.example/download");
                // EXTRA_STREAM is where ACTION_SEND receivers look for the attachment. The URI is
                // therefore passed here as well as in the intent's data.
                shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);

                try {
                    // The dialog is dismissed before the chooser opens. If no activity can handle
                    // the intent, the exception is swallowed and the user is left back on the main
                    // screen.
                    shareDialog.dismiss();
                    startActivity(Intent.createChooser(shareIntent, "Share Image"));
                } catch (ActivityNotFoundException e) {
                }
            }

            @Override
            public void onClick(View v) {
                analytics.logEvent(AnalyticsEvents.SHARE_CONTENT);
                // Captures the layout_to_share view as it currently looks, so the image shows
                // whatever date and tab are on screen at the moment of the tap.
                Bitmap bitmap = captureView(MainActivity.this.findViewById(R.id.layout_to_share));
                shareBitmap(bitmap);
            }
        });

        shareThisApp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Sends plain text with a download message through the system chooser. Any
                    // exception is swallowed, so a failure only means no chooser appears.
                    analytics.logEvent(AnalyticsEvents.SHARE_APP);
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Hindi Panchang Calendar");
                    String sAux = "Download Hindi Calendar, Panchang and daily Rashifal app now at\n\n";

                    sAux = sAux + "https://app.example/download";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    shareDialog.dismiss();
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                }catch (Exception e){
                }

            }
        });



        rateThisApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent(AnalyticsEvents.RATE_APP);

                Uri uri = Uri.parse("market://details?id=" + MainActivity.this.getApplicationContext().getPackageName());

                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    shareDialog.dismiss();
                    // Opens the app's store page through an http URL built from the package name.
                    // The dialog is already dismissed, so a missing handler just returns to the
                    // main screen.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
                } catch (ActivityNotFoundException e) {
                }
            }
        });

        cancelShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

    }

    /**
     * If the current ad is loaded, it is shown. Otherwise a new ad object replaces it and a new
     * request is loaded, so a later tick can show it.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd = createInterstitialAd();
            loadInterstitialRequest();
        }
    }

    @Override
    public void onHoroscopeSelected(int horoscopeIndex) {
        // Uses d-M-yyyy without zero padding, unlike the dd-MM-yyyy used for Panchang lookups. For
        // example, the 5th of March is written as 5-3 followed by the year. The fragment receives
        // today's date in this form together with the sign index.
        String pattern_db = "d-M-yyyy";
        SimpleDateFormat sdfdb = new SimpleDateFormat(pattern_db);
        Date date = new Date();

        Bundle bundle = new Bundle();
        bundle.putInt("position", horoscopeIndex);
        bundle.putString("date", sdfdb.format(date));
        // Indexes 0 to 11 each log their own sign event. Any other index logs nothing, but the
        // fragment is still shown with that position.
        switch (horoscopeIndex) {
            case 0:
                analytics.logEvent(AnalyticsEvents.HOROSCOPE_SIGN_1);
                break;
            case 1:
                analytics.logEvent(AnalyticsEvents.HOROSCOPE_SIGN_2);
                break;
            case 2:
                analytics.logEvent(AnalyticsEvents.HOROSCOPE_SIGN_3);
                break;
            case 3:
                analytics.logEvent(AnalyticsEvents.HOROSCOPE_SIGN_4);
                break;
            case 4:
                analytics.logEvent(AnalyticsEvents.HOROSCOPE_SIGN_5);
                break;
            case 5:
                analytics.logEvent(AnalyticsEvents.HOROSCOPE_SIGN_6);
                break;
            case 6:
                analytics.logEvent(AnalyticsEvents.HOROSCOPE_SIGN_7);
                break;
            case 7:
                analytics.logEvent(AnalyticsEvents.HOROSCOPE_SIGN_8);
                break;
            case 8:
                analytics.logEvent(AnalyticsEvents.HOROSCOPE_SIGN_9);
                break;
            case 9:
                analytics.logEvent(AnalyticsEvents.HOROSCOPE_SIGN_10);
                break;
            case 10:
                analytics.logEvent(AnalyticsEvents.HOROSCOPE_SIGN_11);
                break;
            case 11:
                analytics.logEvent(AnalyticsEvents.HOROSCOPE_SIGN_12);
                break;
        }
        // Adds the horoscope fragment over the current content and puts it on the back stack, so
        // Back returns to the calendar.
        showFragment("Horoscope", HoroscopeFragment.newInstance(bundle));
    }

    @SuppressLint("SetTextI18n")
    public void loadPanchang(String date) {
        // Opens a new helper and readable database on every call and closes both the cursor and
        // the database at the end. No connection is kept between calls.
        PanchangDbHelper myDbHelper = new PanchangDbHelper(this);

        SQLiteDatabase sqliteDatabase = myDbHelper.getReadableDatabase();
        SQLiteDatabase db = sqliteDatabase;
        Cursor cursor;
        // The date is bound as a query argument, so only rows whose PDate text equals it exactly
        // match. It must use the same dd-MM-yyyy form the callers produce.
        cursor = db.rawQuery("SELECT * FROM PanchHi WHERE PDate=?", new String[]{date});
        if (cursor.moveToFirst()) {
            // Every matching row is written into the same views. If a date ever matched more than
            // one row, the last row read would be what stays on screen.
            do {
                String PDate = cursor.getString(cursor.getColumnIndexOrThrow("PDate"));
                String Tithi1 = cursor.getString(cursor.getColumnIndexOrThrow("Tithi1"));
                String Tithi2 = cursor.getString(cursor.getColumnIndexOrThrow("Tithi2"));
                String Nakshatram1 = cursor.getString(cursor.getColumnIndexOrThrow("Nakshatram1"));
                String Nakshatram2 = cursor.getString(cursor.getColumnIndexOrThrow("Nakshatram2"));
                String Yogam1 = cursor.getString(cursor.getColumnIndexOrThrow("Yogam1"));
                String Yogam2 = cursor.getString(cursor.getColumnIndexOrThrow("Yogam2"));
                String Karan1 = cursor.getString(cursor.getColumnIndexOrThrow("Karan1"));
                String Karan2 = cursor.getString(cursor.getColumnIndexOrThrow("Karan2"));
                String Karan3 = cursor.getString(cursor.getColumnIndexOrThrow("Karan3"));
                String Vaaram = cursor.getString(cursor.getColumnIndexOrThrow("Vaaram"));
                String Sunrise = cursor.getString(cursor.getColumnIndexOrThrow("Sunrise"));
                String Sunset = cursor.getString(cursor.getColumnIndexOrThrow("Sunset"));
                String YearName = cursor.getString(cursor.getColumnIndexOrThrow("YearName"));
                String MonthName = cursor.getString(cursor.getColumnIndexOrThrow("MonthName"));
                String Paksha = cursor.getString(cursor.getColumnIndexOrThrow("Paksha"));
                String GulikaKalam = cursor.getString(cursor.getColumnIndexOrThrow("GulikaKalam"));
                String Yamagandam = cursor.getString(cursor.getColumnIndexOrThrow("Yamagandam"));
                String Durmuhurtham1 = cursor.getString(cursor.getColumnIndexOrThrow("Durmuhurtham1"));
                String Durmuhurtham2 = cursor.getString(cursor.getColumnIndexOrThrow("Durmuhurtham2"));
                String Varjam1 = cursor.getString(cursor.getColumnIndexOrThrow("Varjam1"));
                String Varjam2 = cursor.getString(cursor.getColumnIndexOrThrow("Varjam2"));
                String RahuKalam = cursor.getString(cursor.getColumnIndexOrThrow("RahuKalam"));
                String AbhijitMuhurt = cursor.getString(cursor.getColumnIndexOrThrow("AbhijitMuhurt"));
                String AmritKalam1 = cursor.getString(cursor.getColumnIndexOrThrow("AmritKalam1"));
                String AmritKalam2 = cursor.getString(cursor.getColumnIndexOrThrow("AmritKalam2"));
                String RuthuvuName = cursor.getString(cursor.getColumnIndexOrThrow("RuthuvuName"));
                String Ayanam = cursor.getString(cursor.getColumnIndexOrThrow("Ayanam"));
                String FestivalName = cursor.getString(cursor.getColumnIndexOrThrow("FestivalName"));
                String DateName = cursor.getString(cursor.getColumnIndexOrThrow("DateName"));


                dateNameVaaramText.setText(DateName + " - " + Vaaram);
                yearNameText.setText(YearName);
                ayanamRuthuvuText.setText(Ayanam + " - " + RuthuvuName);

                // The optional second values are hidden when empty so no blank line is left.
                // Objects.equals treats a null column as different from "", so a null value keeps
                // the view visible with empty text.
                if (!Objects.equals(FestivalName, "")) {
                    festivalText.setVisibility(View.VISIBLE);
                    festivalText.setText(FestivalName);
                } else {
                    festivalText.setVisibility(View.GONE);
                }
                monthPakshaText.setText(MonthName + " - " + Paksha);
                // The sunrise and sunset times get fixed Hindi labels in front. The other fields
                // are shown exactly as stored.
                sunriseText.setText("सूर्योदय - " + Sunrise);
                sunsetText.setText("सूर्यास्त - " + Sunset);
                tithi1Text.setText(Tithi1);

                if (!Objects.equals(Tithi2, "")) {
                    tithi2Text.setVisibility(View.VISIBLE);
                    tithi2Text.setText(Tithi2);
                } else {
                    tithi2Text.setVisibility(View.GONE);
                }

                nakshatram1Text.setText(Nakshatram1);
                if (!Objects.equals(Nakshatram2, "")) {
                    nakshatram2Text.setVisibility(View.VISIBLE);
                    nakshatram2Text.setText(Nakshatram2);
                } else {
                    nakshatram2Text.setVisibility(View.GONE);
                }
                yogam1Text.setText(Yogam1);


                if (!Objects.equals(Yogam2, "")) {
                    yogam2Text.setVisibility(View.VISIBLE);
                    yogam2Text.setText(Yogam2);
                } else {
                    yogam2Text.setVisibility(View.GONE);
                }
                karan1Text.setText(Karan1);
                karan2Text.setText(Karan2);

                if (!Objects.equals(Karan3, "")) {
                    karan3Text.setVisibility(View.VISIBLE);
                    karan3Text.setText(Karan3);
                } else {
                    karan3Text.setVisibility(View.GONE);
                }

                varjam1Text.setText(Varjam1);
                if (!Objects.equals(Varjam2, "")) {
                    varjam2Text.setVisibility(View.VISIBLE);
                    varjam2Text.setText(Varjam2);
                } else {
                    varjam2Text.setVisibility(View.GONE);
                }
                durmuhurtam1Text.setText(Durmuhurtham1);
                if (!Objects.equals(Durmuhurtham2, "")) {
                    durmuhurtam2Text.setVisibility(View.VISIBLE);
                    durmuhurtam2Text.setText(Durmuhurtham2);
                } else {
                    durmuhurtam2Text.setVisibility(View.GONE);
                }
                rahuKalamText.setText(RahuKalam);
                yamagandamText.setText(Yamagandam);
                gulikalamText.setText(GulikaKalam);
                amritaKalam1Text.setText(AmritKalam1);
                if (!Objects.equals(AmritKalam2, "")) {
                    amritaKalam2Text.setVisibility(View.VISIBLE);
                    amritaKalam2Text.setText(AmritKalam2);
                } else {
                    amritaKalam2Text.setVisibility(View.GONE);
                }
                abhijitMuhurthamText.setText(AbhijitMuhurt);


            } while (cursor.moveToNext());
        } else {
            // No row for the date: the views are cleared, so none keeps another date's Panchang.
            for (TextView view : new TextView[]{dateNameVaaramText, yearNameText, festivalText, ayanamRuthuvuText,
                    monthPakshaText, sunriseText, sunsetText, tithi1Text, tithi2Text, nakshatram1Text, nakshatram2Text,
                    yogam1Text, yogam2Text, karan1Text, karan2Text, karan3Text, varjam1Text, varjam2Text,
                    durmuhurtam1Text, durmuhurtam2Text, rahuKalamText, yamagandamText, gulikalamText,
                    amritaKalam1Text, amritaKalam2Text, abhijitMuhurthamText}) {
                view.setText("");
            }
        }
        cursor.close();
        db.close();


    }

    /**
     * The fragment goes into ll_container on top of the existing views and is pushed under the
     * given tag, so Back pops it. Any exception during the transaction is swallowed and nothing is
     * shown.
     */
    public void showFragment(String tag, Fragment fragment) {
        try {
            if (getSupportFragmentManager() == null || getSupportFragmentManager().beginTransaction() == null) {
                return;
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.ll_container, fragment);
            ft.addToBackStack(tag);
            ft.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Returns the festivals for one month key and currentCalendar's year, in FDate order, as
     * FestivalEvent objects for the festival list. An empty query gives an empty list.
     */
    public List<FestivalEvent> getFestivals(int month) {
        // Festivals of the given month in the displayed year
        Date date = new Date();
        List<FestivalEvent> festivalList = new ArrayList<>();

        PanchangDbHelper myDbHelper = new PanchangDbHelper(this);
        SQLiteDatabase sqliteDatabase = myDbHelper.getReadableDatabase();
        SQLiteDatabase db = sqliteDatabase;
        Cursor cursor;
        // The month argument is first turned into the stored FestivalMonth value by
        // DateUtils.getMonthKey. The year always comes from currentCalendar, never from the
        // argument.
        cursor = db.rawQuery("SELECT * FROM FestivalsHi WHERE FestivalMonth=? AND FestivalYear=? order by FDate",
                new String[]{String.valueOf(DateUtils.getMonthKey(month)), String.valueOf(currentCalendar.get(Calendar.YEAR))});
        if (cursor.moveToFirst()) {
            do {
                String FDate = cursor.getString(cursor.getColumnIndexOrThrow("FDate"));
                String FestivalDate = cursor.getString(cursor.getColumnIndexOrThrow("FestivalDate"));
                String Vaaram = cursor.getString(cursor.getColumnIndexOrThrow("Vaaram"));
                String FestivalName = cursor.getString(cursor.getColumnIndexOrThrow("FestivalName"));
                String FestivalMonth = cursor.getString(cursor.getColumnIndexOrThrow("FestivalMonth"));
                String FestivalYear = cursor.getString(cursor.getColumnIndexOrThrow("FestivalYear"));
                String Color = cursor.getString(cursor.getColumnIndexOrThrow("Color"));


                // FDate is turned into a Date by DateUtils.parseDate so each event carries a real
                // date alongside its stored text fields.
                Date dateFString = DateUtils.parseDate(FDate);
                festivalList.add(new FestivalEvent(dateFString, FestivalDate, Vaaram, FestivalName, FestivalMonth, FestivalYear, Color));




            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return festivalList;
    }


    /**
     * Reads the whole FestivalsHi table with no month or year filter. renderCalendar hands the
     * result to the grid adapter, so this query runs once per render.
     */
    public List<FestivalEvent> getAllFestivals() {
        // All festivals, ordered by date
        Date date = new Date();
        List<FestivalEvent> festivalList = new ArrayList<>();

        PanchangDbHelper myDbHelper = new PanchangDbHelper(this);
        SQLiteDatabase sqliteDatabase = myDbHelper.getReadableDatabase();
        SQLiteDatabase db = sqliteDatabase;
        Cursor cursor;
        cursor = db.rawQuery("select * from FestivalsHi order by FDate", null);
        if (cursor.moveToFirst()) {
            do {
                String FDate = cursor.getString(cursor.getColumnIndexOrThrow("FDate"));
                String FestivalDate = cursor.getString(cursor.getColumnIndexOrThrow("FestivalDate"));
                String Vaaram = cursor.getString(cursor.getColumnIndexOrThrow("Vaaram"));
                String FestivalName = cursor.getString(cursor.getColumnIndexOrThrow("FestivalName"));
                String FestivalMonth = cursor.getString(cursor.getColumnIndexOrThrow("FestivalMonth"));
                String FestivalYear = cursor.getString(cursor.getColumnIndexOrThrow("FestivalYear"));
                String Color = cursor.getString(cursor.getColumnIndexOrThrow("Color"));


                Date dateFString = DateUtils.parseDate(FDate);
                festivalList.add(new FestivalEvent(dateFString, FestivalDate, Vaaram, FestivalName, FestivalMonth, FestivalYear, Color));




            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return festivalList;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before bindViews, since every view lookup depends on it.
        setContentView(R.layout.activity_main_grid);

        analytics = AppEventsLogger.newLogger(this);
        androidx.multidex.MultiDex.install(this);

        getSupportActionBar().hide();


        analytics = AppEventsLogger.newLogger(this);



        // Starts the OneSignal notification SDK before the views are bound. It shows notifications
        // as system notifications even while the app is in the foreground, and unsubscribes the
        // device when notifications are turned off.
        OneSignal.Builder oneSignalBuilder = OneSignal.startInit(this);
        oneSignalBuilder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        oneSignalBuilder.unsubscribeWhenNotificationsAreDisabled(true);
        oneSignalBuilder.init();
        bindViews();


        AppRater.app_launched(this, 1, 3, 1, 6);
        AppRater.setVersionCodeCheckEnabled(true);
    
    
    
        // All remaining setup shares one try. An exception at any step is logged, and every step
        // after it is skipped, including the listener wiring.
        try {
            interstitialAd = createInterstitialAd();
            loadInterstitialRequest();
            setupBannerAd();
            renderCalendar();
            setCalendarClickListener();
            bindHoroscopeGrid();
            // Overrides the list that renderCalendar just built, using today's month numbered from
            // 1 and currentCalendar's year.
            setFestivalAdapter(currentCalendar.get(Calendar.MONTH)+1);
            // Only the festival strip is coloured brown here. The other strips keep their layout
            // colours until a tab is tapped or a page is selected.
            tabView2.setBackgroundColor(Color.parseColor("#AF5312"));
    
            viewPager.setCurrentItem(0);
    
            TabsPagerAdapter pagerAdapter = new TabsPagerAdapter();
    
            viewPager.setAdapter(pagerAdapter);
            // With three pages, a limit of 2 keeps every page attached whichever one is selected.
            // This matters because the adapter hands back views that live in the layout, and those
            // must not be torn down.
            viewPager.setOffscreenPageLimit(2);
            previousMonthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stepping back can only leave the upper bound, so the next arrow is
                    // re-enabled after rendering. renderCalendar disables the previous arrow if
                    // the new month is the lower bound.
                    currentCalendar.add(Calendar.MONTH, -1);
                    renderCalendar();
                    nextMonthButton.setEnabled(true);
                }
            });
            nextMonthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    analytics.logEvent(AnalyticsEvents.NEXT_MONTH);
                    // Stepping forward can only leave the lower bound, so the previous arrow is
                    // re-enabled after renderCalendar has run its bound checks.
                    currentCalendar.add(Calendar.MONTH, 1);
                    Log.e("Calendar.MONTH", "Calendar.MONTH2");
                    renderCalendar();
                    previousMonthButton.setEnabled(true);
                }
            });
    
    
            todayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    analytics.logEvent(AnalyticsEvents.TODAY);
                    // Today button was pressed. Both arrows are enabled first, and renderCalendar
                    // disables one again only when today's month is a bound.
                    currentCalendar = Calendar.getInstance(Locale.ENGLISH);
                    previousMonthButton.setEnabled(true);
                    nextMonthButton.setEnabled(true);
                    renderCalendar();
                    // Today also returns the pager to the Panchang page, so the reloaded day is
                    // what the user sees.
                    viewPager.setCurrentItem(0);
                }
            });
    
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShareDialog();
                }
            });
    
    
    
            // The selected tab's indicator is white and the other two use the brown colour. The
            // heading is hidden only on the horoscope tab. The onPageSelected handling
            // below repeats this, so swiping and tapping look the same.
            panchangTabButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headingLayout.setVisibility(View.VISIBLE);
                    tabView2.setBackgroundColor(Color.parseColor("#AF5312"));
                    tabView1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tabView3.setBackgroundColor(Color.parseColor("#AF5312"));
                    viewPager.setCurrentItem(0);
                    analytics.logEvent(AnalyticsEvents.PANCHANG_TAB);
                }
            });
    
    
            festivalTabButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headingLayout.setVisibility(View.VISIBLE);
                    tabView1.setBackgroundColor(Color.parseColor("#AF5312"));
                    tabView2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tabView3.setBackgroundColor(Color.parseColor("#AF5312"));
                    viewPager.setCurrentItem(1);
                    analytics.logEvent(AnalyticsEvents.FESTIVAL_TAB);
                }
            });
    
    
            horoscopeTabButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headingLayout.setVisibility(View.GONE);
                    tabView1.setBackgroundColor(Color.parseColor("#AF5312"));
                    tabView2.setBackgroundColor(Color.parseColor("#AF5312"));
                    tabView3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    viewPager.setCurrentItem(2);
                    analytics.logEvent(AnalyticsEvents.HOROSCOPE_TAB);
                }
            });
    
    
    
            // Handles swipes, and tab taps too, since setCurrentItem fires this when the page
            // changes. Any position other than 0 or 1 gets the horoscope styling with the heading
            // hidden.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
    
                }
    
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
    
                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        headingLayout.setVisibility(View.VISIBLE);
                        tabView2.setBackgroundColor(Color.parseColor("#AF5312"));
                        tabView1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        tabView3.setBackgroundColor(Color.parseColor("#AF5312"));
                    } else if (position == 1) {
                        headingLayout.setVisibility(View.VISIBLE);
                        tabView1.setBackgroundColor(Color.parseColor("#AF5312"));
                        tabView2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        tabView3.setBackgroundColor(Color.parseColor("#AF5312"));
                    } else {
                        headingLayout.setVisibility(View.GONE);
                        tabView1.setBackgroundColor(Color.parseColor("#AF5312"));
                        tabView2.setBackgroundColor(Color.parseColor("#AF5312"));
                        tabView3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.log("At onCreate exception block");
            Crashlytics.logException(e);
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
    /**
     * Each start builds a new handler and queues the first interstitial attempt 75 seconds later.
     * Together with onStop, this limits ad attempts to the time the activity is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        refreshHandler = new Handler();
        refreshHandler.postDelayed(refreshRunnable, 75000);
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        // Removes the pending tick. Since the runnable only reschedules itself when it runs, no
        // further attempts happen until the next onStart.
        refreshHandler.removeCallbacks(refreshRunnable);
    }

    /**
     * Serves the three pages that already exist in the activity layout instead of inflating new
     * ones. The count of 3 matches the three tab buttons and the positions handled in
     * onPageSelected.
     */
    class TabsPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = null;
            int res = 0;
            switch (position) {
                case 0:
                    res = R.id.page_one;
                    break;
                case 1:
                    res = R.id.page_two;
                    break;
                case 2:
                    res = R.id.page_three;
                    break;
            }
            v = MainActivity.this.findViewById(res);
            return v;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }

    }

}
