/*
 * Handles a tap on a horoscope list item. It triggers an interstitial ad, then shows a new
 * HoroscopeFragment in the horoscope container. The fragment gets the tapped position and today's
 * date, and the swap goes on the back stack so Back undoes it.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.velbenia.hindicalendarpanchang.MainActivity;
import com.velbenia.hindicalendarpanchang.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HoroscopeItemClickListener implements
        AdapterView.OnItemClickListener
{
    public final MainActivity activity;

    public HoroscopeItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MainActivity.triggerInterstitialAd(activity);

        // Day and month are not zero-padded, so day 5 of month 3 gives 5-3 followed by the
        // four-digit year.
        DateFormat dateFormat = new SimpleDateFormat("d-M-yyyy");
        Date now = new Date();

        Bundle pass = new Bundle();
        pass.putInt("position", position);
        pass.putString("date", dateFormat.format(now));

        HoroscopeFragment fragment = new HoroscopeFragment();
        fragment.setArguments(pass);
        // Any exception from the fragment transaction is swallowed, so the current screen stays
        // unchanged.
        try {
            if (activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.ll_FragmentHoroscopeContainer, fragment)
                        .addToBackStack("Horoscope")
                        .commit();
            }
        } catch (Exception e) { }
    }
}
