/*
 * Backs the 12-cell rashi grid straight from AppConfig's parallel arrays: the count comes from
 * rashiIcons, and each cell shows the icon and the name at the same index. Every bound cell gets a
 * click listener that reports its position to the HoroscopeListener.
 */
package app.calendar.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.AppConfig;

import com.velbenia.hindicalendarpanchang.R;

/**
 * The 12 rashis; a tap on one is handed to the listener with its position.
 */
public class HoroscopeAdapter extends BaseAdapter {

    public interface HoroscopeListener {
        void onHoroscopeSelected(int horoscopeIndex);
    }

    private final Context context;
    private final HoroscopeListener listener;

    public HoroscopeAdapter(Context context, HoroscopeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // rashiNames must be at least as long as rashiIcons, because getItem and getView index it
        // with the same positions.
        return AppConfig.rashiIcons.length;
    }

    @Override
    public Object getItem(int position) {
        return AppConfig.rashiNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.griditem_horoscope, parent, false);
        ((ImageView) view.findViewById(R.id.iv_Rashi)).setImageResource(AppConfig.rashiIcons[position]);
        ((TextView) view.findViewById(R.id.tv_RashiName)).setText(AppConfig.rashiNames[position]);
        // A new listener is set on every bind, so a recycled view reports the position it now
        // shows rather than the one it was built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHoroscopeSelected(position);
            }
        });
        return view;
    }
}
