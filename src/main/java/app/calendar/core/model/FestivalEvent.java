/*
 * An immutable value object for one festival. It holds the parsed date that the month grid matches
 * on, the display strings that the list row shows, and the colour code that picks the grid
 * markers.
 */
package app.calendar.core.model;

import java.util.Date;

/**
 * One FestivalsHi row.
 */
public class FestivalEvent {

    /**
     * May be null; CalendarGridAdapter skips events that have no date.
     */
    private final Date date;
    private final String festivalDate;
    private final String vaaram;
    private final String festivalName;
    private final String festivalMonth;
    private final String festivalYear;
    /**
     * A code string such as "4", which CalendarGridAdapter reads to pick the marker colours.
     */
    private final String color;

    public FestivalEvent(Date date, String festivalDate, String vaaram, String festivalName,
                         String festivalMonth, String festivalYear, String color) {
        this.date = date;
        this.festivalDate = festivalDate;
        this.vaaram = vaaram;
        this.festivalName = festivalName;
        this.festivalMonth = festivalMonth;
        this.festivalYear = festivalYear;
        this.color = color;
    }

    public Date getDate() {
        return date;
    }

    public String getFestivalDate() {
        return festivalDate;
    }

    public String getVaaram() {
        return vaaram;
    }

    public String getFestivalName() {
        return festivalName;
    }

    public String getColor() {
        return color;
    }
}
