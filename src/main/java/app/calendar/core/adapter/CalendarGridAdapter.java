/*
 * Draws the month grid's day cells from a list of Dates, one per position. Each getView call
 * reuses or inflates a cell and writes the day number. It greys the cell when it lies outside
 * shownMonth. It then scans the festival list for the first event on the same day, turns that
 * event's colour code into two marker strips, and circles today's cell. shownMonth and the
 * festival list are held by reference, so any change the caller makes to them shows on the next
 * redraw.
 */
package app.calendar.core.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.calendar.core.model.FestivalEvent;

import androidx.core.content.ContextCompat;

import com.velbenia.hindicalendarpanchang.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The month grid: one cell per Date, days outside the shown month greyed, festival days marked in
 * their colour code (1 green, 2 white, 3 black, 4 green and white, 5 green and black), today's cell
 * highlighted and kept in selectedCell.
 */
public class CalendarGridAdapter extends ArrayAdapter<Date> {

    /**
     * The view most recently drawn for today's date; each redraw of that position overwrites it.
     */
    public static View selectedCell;

    private final Calendar shownMonth;
    private final List<FestivalEvent> festivals;

    public CalendarGridAdapter(Context context, List<Date> cells, Calendar shownMonth, List<FestivalEvent> festivals) {
        super(context, R.layout.calendar_day_cell, cells);
        this.shownMonth = shownMonth;
        this.festivals = festivals;
    }

    /**
     * Two Calendars are the same day when both year and day-of-year match, for example 1 March
     * 2020 is day 61 in each; the time of day is ignored.
     */
    static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.calendar_day_cell, parent, false);
        Calendar day = Calendar.getInstance();
        day.setTime(getItem(position));
        TextView number = view.findViewById(R.id.tv_CellDay);
        number.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        // Leading and trailing cells from the neighbouring months fail this test and get the
        // divider colour instead of white.
        boolean inMonth = day.get(Calendar.MONTH) == shownMonth.get(Calendar.MONTH)
                && day.get(Calendar.YEAR) == shownMonth.get(Calendar.YEAR);
        number.setTextColor(ContextCompat.getColor(getContext(), inMonth ? R.color.colorWhite : R.color.divider));

        String code = "";
        Calendar festivalDay = Calendar.getInstance();
        // The first match wins, so when two festivals fall on one day only the earlier one in the
        // list colours the cell; with no match both markers end up transparent.
        for (FestivalEvent festival : festivals) {
            if (festival.getDate() == null) continue;
            festivalDay.setTime(festival.getDate());
            if (sameDay(day, festivalDay)) {
                code = festival.getColor();
                break;
            }
        }
        // Mark1 takes the first colour and Mark2 the second: code 4 gives green and white, code 5
        // gives green and black, and codes 1 to 3 leave Mark2 transparent.
        mark(view.findViewById(R.id.view_CellMark1), code.equals("2") ? Color.WHITE : code.equals("3") ? Color.BLACK
                : code.equals("1") || code.equals("4") || code.equals("5") ? Color.GREEN : Color.TRANSPARENT);
        mark(view.findViewById(R.id.view_CellMark2), code.equals("4") ? Color.WHITE : code.equals("5") ? Color.BLACK : Color.TRANSPARENT);

        // The background is set on both branches because a recycled cell that was today would
        // otherwise keep its circle at a different position.
        if (sameDay(day, Calendar.getInstance())) {
            view.setBackgroundResource(R.drawable.circlebackground);
            selectedCell = view;
        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        return view;
    }

    private static void mark(View marker, int colour) {
        marker.setBackgroundColor(colour);
    }
}
