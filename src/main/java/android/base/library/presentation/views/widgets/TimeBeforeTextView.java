/*
 * Shows timestamps as relative wording in a TextView and builds compact labels for date intervals.
 * setTime parses a string, measures its age against the current clock and picks one of: now,
 * minutes ago, hours ago, today at, yesterday at, or the full date. getFormattedInterval is static
 * and needs only a Context; setInterval just displays its result. All wording comes from string
 * and string-array resources, and the shared static formats are used for both parsing and output.
 */
package android.base.library.presentation.views.widgets;

import android.base.library.R;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TimeBeforeTextView extends AppCompatTextView {
    private Context context;
    /**
     * Default parse pattern for setTime and setRemainingDays, and the full-date output for
     * anything older than yesterday; the dot after the year is literal and must appear in the
     * input.
     */
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("dd.MM.yyyy. HH:mm");
    public static final SimpleDateFormat DATE_TIME_SQL_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy.");
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

    public TimeBeforeTextView(Context context) {
        super(context);
        this.context = context;
    }

    public TimeBeforeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TimeBeforeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void setTime(String time) {
        setTime(time, DATE_TIME_FORMAT);
    }

    /**
     * If parsing or any later step throws, the catch shows the raw input string, so bad input
     * still leaves the view with text.
     */
    public void setTime(String time, SimpleDateFormat format) {
        Calendar calendarNow = Calendar.getInstance();
        try {
            Date newsDate = format.parse(time);
            Calendar calendarNews = Calendar.getInstance();
            calendarNews.setTime(newsDate);

            // Today means the same calendar day in the default time zone, so a time a few minutes
            // before midnight takes the else branch even though it is recent.
            if (DateUtils.isToday(calendarNews.getTimeInMillis())) {
                long timeDiff = calendarNow.getTimeInMillis() - calendarNews.getTimeInMillis();

                // Worked thresholds: 90,000 ms is past one minute and under an hour, giving 1
                // minute ago; 10,800,000 ms (3 h) is under 21,600,000 (6 h), giving 3 hours ago. A
                // time later today makes timeDiff negative and also lands here as now.
                if (timeDiff < 60 * 1000) {
                    setText(context.getString(R.string.time_now));
                } else if (timeDiff < 60 * 60 * 1000) {
                    setText(context.getString(R.string.time_ago, TimeUnit.MILLISECONDS.toMinutes(timeDiff)));
                } else if (timeDiff < 60 * 60 * 6 * 1000) {
                    setText(context.getString(R.string.time_ago_hours, TimeUnit.MILLISECONDS.toHours(timeDiff)));
                } else {
                    setText(context.getString(R.string.time_today, TIME_FORMAT.format(newsDate)));
                }

            } else {
                // Shifting now back a day and comparing year plus day-of-year handles year
                // boundaries: on the first day of a year the shifted calendar falls in the
                // previous year and matches a time from its last day.
                calendarNow.add(Calendar.DAY_OF_YEAR, -1);

                if ((calendarNews.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR)) &&
                        (calendarNews.get(Calendar.DAY_OF_YEAR) == calendarNow.get(Calendar.DAY_OF_YEAR))) {
                    setText(context.getString(R.string.time_yesterday, TIME_FORMAT.format(newsDate)));
                } else {
                    setText(DATE_TIME_FORMAT.format(newsDate));
                }
            }
        } catch (Exception e) {
            setText(time);
        }
    }

    public void setRemainingDays(String time) {
        Calendar calendarNow = Calendar.getInstance();
        try {
            Date newsDate = DATE_TIME_FORMAT.parse(time);
            // Integer division truncates toward zero, so 36 hours ahead gives 1, and anything
            // under a day ahead or already past gives 0 or less, which is clamped to "0".
            int remainingDays = (int) ((newsDate.getTime() - calendarNow.getTimeInMillis()) / (24 * 60 * 60 * 1000));
            setTime(remainingDays > 0 ? String.valueOf(remainingDays) : "0");
        } catch (ParseException e) {
            setText(time);
        }
    }

    public void setInterval(String startDate, String endDate) {
        setText(getFormattedInterval(context, startDate, endDate));
    }

    /**
     * Chooses the label by span: up to 24 hours names one start moment, up to 48 hours a two-day
     * label, longer spans a day range. Both strings must match DATE_TIME_FORMAT; on a
     * ParseException the unchanged startDate text is returned. days is indexed by DAY_OF_WEEK - 1
     * (seven entries, Sunday first) and months_short by MONTH (twelve entries, January first).
     */
    public static String getFormattedInterval(Context context, String startDate, String endDate) {
        String[] days = context.getResources().getStringArray(R.array.days);
        String[] months = context.getResources().getStringArray(R.array.months_short);
        Calendar calendarNow = Calendar.getInstance();
        try {
            Date startDateParsed = DATE_TIME_FORMAT.parse(startDate);
            Date endDateParsed = DATE_TIME_FORMAT.parse(endDate);
            Calendar calendarStart = Calendar.getInstance();
            calendarStart.setTime(startDateParsed);

            if ((endDateParsed.getTime() - startDateParsed.getTime()) <= 24 * 60 * 60 * 1000) {
                if (DateUtils.isToday(startDateParsed.getTime())) {
                    startDate = context.getString(R.string.time_today, TIME_FORMAT.format(startDateParsed));
                } else {
                    // Moved forward a day only to test for tomorrow; the matching -1 below
                    // restores the present before the later checks.
                    calendarNow.add(Calendar.DAY_OF_YEAR, +1);

                    if ((calendarStart.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR)) &&
                            (calendarStart.get(Calendar.DAY_OF_YEAR) == calendarNow.get(Calendar.DAY_OF_YEAR))) {
                        startDate = context.getString(R.string.time_tomorrow, TIME_FORMAT.format(startDateParsed));

                    } else {
                        calendarNow.add(Calendar.DAY_OF_YEAR, -1);

                        // Starts less than six days (518,400,000 ms) ahead show a weekday name; a
                        // start already in the past also passes because the difference is
                        // negative.
                        if (startDateParsed.getTime() - calendarNow.getTimeInMillis() < 6 * (24 * 60 * 60 * 1000)) {
                            startDate = days[calendarStart.get(Calendar.DAY_OF_WEEK) - 1] + ", " + TIME_FORMAT.format(startDateParsed);

                        } else if (calendarStart.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR)) {
                            // Same year, e.g. day 5 of MONTH 2 at 14:00 becomes "5. " + months[2]
                            // + ", 14:00"; another year inserts the year after the month.
                            startDate = calendarStart.get(Calendar.DATE) + ". " + months[calendarStart.get(Calendar.MONTH)] + ", "
                                    + TIME_FORMAT.format(startDateParsed);

                        } else {
                            startDate = calendarStart.get(Calendar.DATE) + ". " + months[calendarStart.get(Calendar.MONTH)] + " "
                                    + calendarStart.get(Calendar.YEAR) + ", "
                                    + TIME_FORMAT.format(startDateParsed);
                        }
                    }
                }


            } else if ((endDateParsed.getTime() - startDateParsed.getTime()) <= 24 * 2 * 60 * 60 * 1000) {
                // Spans over 24 and up to 48 hours; only the month, not the year, decides between
                // one shared month name and two.
                Calendar calendarEnd = Calendar.getInstance();
                calendarEnd.setTime(endDateParsed);

                if (DateUtils.isToday(startDateParsed.getTime())) {
                    startDate = context.getString(R.string.time_today_and_tomorrow, TIME_FORMAT.format(startDateParsed), TIME_FORMAT.format(endDateParsed));
                } else {
                    if (calendarStart.get(Calendar.MONTH) == calendarEnd.get(Calendar.MONTH)) {
                        startDate = calendarStart.get(Calendar.DATE) + ". - " + calendarEnd.get(Calendar.DATE) + ". " + months[calendarStart.get(Calendar.MONTH)];
                    } else {
                        startDate = calendarStart.get(Calendar.DATE) + ". " + months[calendarStart.get(Calendar.MONTH)] + " - "
                                + calendarEnd.get(Calendar.DATE) + ". " + months[calendarEnd.get(Calendar.MONTH)];
                    }
                }

            } else {
                // Longer spans drop the times: same month and year gives "5. - 12. " plus one
                // month name, same year gives each day with its own month, otherwise both dates in
                // DATE_FORMAT.
                Calendar calendarEnd = Calendar.getInstance();
                calendarEnd.setTime(endDateParsed);

                if (calendarStart.get(Calendar.YEAR) == calendarEnd.get(Calendar.YEAR)
                        && calendarStart.get(Calendar.MONTH) == calendarEnd.get(Calendar.MONTH)) {
                    startDate = calendarStart.get(Calendar.DATE) + ". - " + calendarEnd.get(Calendar.DATE) + ". " + months[calendarStart.get(Calendar.MONTH)];
                } else if (calendarStart.get(Calendar.YEAR) == calendarEnd.get(Calendar.YEAR)) {
                    startDate = calendarStart.get(Calendar.DATE) + ". " + months[calendarStart.get(Calendar.MONTH)] + " - "
                            + calendarEnd.get(Calendar.DATE) + ". " + months[calendarEnd.get(Calendar.MONTH)];
                } else {
                    startDate = DATE_FORMAT.format(startDateParsed) + " - " + DATE_FORMAT.format(endDateParsed);
                }
            }
        } catch (ParseException e) {
        }
        return startDate;
    }
}
