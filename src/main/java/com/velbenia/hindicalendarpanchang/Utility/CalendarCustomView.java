/*
 * A vertical LinearLayout holding the calendar header and grid. The orientation is set after super
 * has read the attributes, so the children stack vertically whatever the XML says.
 */
package com.velbenia.hindicalendarpanchang.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The older main screen's month calendar: its header (previous_month, display_current_date,
 * next_month) above the day grid calendar_grid, laid out from activity_main_grid.
 */
public class CalendarCustomView extends LinearLayout {

    public CalendarCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
