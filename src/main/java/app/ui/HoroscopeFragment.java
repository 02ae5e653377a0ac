/*
 * Shows one rashi's icon, name, date and that day's prediction. MainActivity creates it through
 * newInstance. onCreateView reads the two arguments, fills the header from AppConfig's arrays, and
 * then looks up the prediction in the local database on the main thread.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.PanchangDbHelper;

import com.velbenia.hindicalendarpanchang.R;

/**
 * One rashi's horoscope for a day. Arguments: "position", the rashi's place in the grid (0-11),
 * and "date", the day as d-M-yyyy, the form of HoroscopeHi.HDate.
 */
public class HoroscopeFragment extends BackHandlingFragment {

    public static HoroscopeFragment newInstance(Bundle args) {
        HoroscopeFragment fragment = new HoroscopeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_horoscope, container, false);
        // requireArguments throws when newInstance was bypassed, and a position outside 0 to 11
        // throws on the array lookups just below.
        int position = requireArguments().getInt("position");
        String date = requireArguments().getString("date");

        ((ImageView) view.findViewById(R.id.iv_HoroscopeRashi)).setImageResource(AppConfig.rashiIcons[position]);
        ((TextView) view.findViewById(R.id.tv_HoroscopeRashiName)).setText(AppConfig.rashiNames[position]);
        ((TextView) view.findViewById(R.id.tv_HoroscopeDate)).setText(date);
        ((TextView) view.findViewById(R.id.tv_Prediction)).setText(loadPrediction(date, position));
        return view;
    }

    /**
     * The day's prediction for the rashi, or "" when HoroscopeHi has no row for them.
     */
    private String loadPrediction(String date, int position) {
        // A new helper and connection per lookup; the finally block closes both, so nothing stays
        // open after the view is built.
        SQLiteDatabase db = new PanchangDbHelper(requireContext()).getReadableDatabase();
        // Both values are bound as text, so position 1 is matched as "1"; the date must be in the
        // exact unpadded form, for example 5-3-2020 and not 05-03-2020.
        Cursor cursor = db.rawQuery("SELECT Prediction FROM HoroscopeHi WHERE HDate=? AND Rashi=?",
                new String[]{date, String.valueOf(position)});
        try {
            // Only the first row is read; further rows for the same date and rashi are ignored.
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } finally {
            cursor.close();
            db.close();
        }
    }

    /**
     * Nothing to undo here: MainActivity pops the back stack after every fragment has heard the
     * back press.
     */
    @Override
    public void handleBackPressed() {
    }
}
