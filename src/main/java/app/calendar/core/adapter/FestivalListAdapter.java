/*
 * Binds each FestivalEvent to a listitem_festival row and reuses convertView when the list offers
 * one. Both texts are written on every bind, so a recycled row never shows the previous festival.
 */
package app.calendar.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.calendar.core.model.FestivalEvent;

import com.velbenia.hindicalendarpanchang.R;

import java.util.List;

/**
 * One row per festival: "FestivalDate - Vaaram" and the name, as listitem_festival shows.
 */
public class FestivalListAdapter extends ArrayAdapter<FestivalEvent> {

    public FestivalListAdapter(Context context, List<FestivalEvent> festivals) {
        super(context, R.layout.listitem_festival, festivals);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.listitem_festival, parent, false);
        // The date line joins the stored FestivalDate text and the weekday as they are; for
        // example पहला and सोमवार give "पहला - सोमवार". Nothing is parsed or reformatted.
        FestivalEvent festival = getItem(position);
        ((TextView) view.findViewById(R.id.tv_DateVaaram)).setText(festival.getFestivalDate() + " - " + festival.getVaaram());
        ((TextView) view.findViewById(R.id.tv_Name)).setText(festival.getFestivalName());
        return view;
    }
}
