/*
 * Covers the help and about screens opened from the drawer, the back key while the drawer is open,
 * and the text that the base library's TimeBeforeTextView and DateTimeUtils produce from dates.
 * select fires a drawer menu item and idles the main looper, so the fragment change or activity
 * start it causes has happened; LiftsAndCamerasTest uses it too. Before each test, noonToday moves
 * the default time zone to one where it is about noon and applies that zone to the shared static
 * date formats. Expected strings are computed from the current time in that zone, so they match
 * what the widgets print.
 */
package com.zenvitro.skicentar;

import android.app.Activity;
import android.base.library.presentation.utils.DateTimeUtils;
import android.base.library.presentation.views.widgets.TimeBeforeTextView;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.zenvitro.skicentar.presenter.about.ActivityAbout;
import com.zenvitro.skicentar.presenter.help.FragmentHelp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Help, about, the back key, and the base library's date widgets.
 */
public class InfoTest extends AppTest {
    /**
     * Millisecond lengths used to build times relative to now; DAY works out to 86,400,000.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Package-private so that other tests in the package open drawer screens the same way.
     */
    static void select(Activity activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(itemId, 0);
        Screens.idle();
    }

    @Before
    public void noonToday() {
        // The dates below are relative to now; a time zone where it is about noon keeps them all
        // on today's date, and Android's clock is set to the real one.
        int offset = 12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The format gives, for example, GMT+3 at 09:00 UTC and GMT-5 at 17:00 UTC, which puts
        // local time near 12:00; the offset ranges from +12 at 00:00 UTC to -11 at 23:00 UTC.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
        // These static formats carry their own time zone, so changing the default alone would not
        // reach them, and each is set explicitly.
        for (SimpleDateFormat format : new SimpleDateFormat[]{TimeBeforeTextView.DATE_TIME_FORMAT,
                TimeBeforeTextView.DATE_FORMAT, DateTimeUtils.DATE_TIME_FORMAT, DateTimeUtils.DATE_TIME_SQL_FORMAT}) {
            format.setTimeZone(TimeZone.getDefault());
        }
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    @Test
    public void helpCallsTheRescueService() throws Exception {
        AppCompatActivity activity = (AppCompatActivity) Screens.launch();
        select(activity, R.id.menu_help);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentHelp);
        assertEquals("Help", activity.getSupportActionBar().getTitle().toString());

        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        activity.findViewById(R.id.button_call_rescue_service).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1985", dial.getData().toString());
    }

    @Test
    public void aboutShowsNameAndVersionAndWritesAnEmail() throws Exception {
        Activity home = Screens.launch();
        // Info starts a separate activity instead of replacing the fragment, so its intent is
        // captured and the activity is built by hand.
        select(home, R.id.menu_info);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityAbout.class.getName(), intent.getComponent().getClassName());

        Activity about = Robolectric.buildActivity(ActivityAbout.class, intent).setup().get();
        assertEquals("Ski Centar Zenvitro", ((TextView) about.findViewById(R.id.text_app_name)).getText().toString());
        assertEquals("Version 2.0.4", ((TextView) about.findViewById(R.id.text_version_name)).getText().toString());
        about.findViewById(R.id.button_email).performClick();
        Intent email = shadowOf(about).getNextStartedActivity();
        // ACTION_SENDTO with a mailto URI addresses e-mail apps only; the subject is the app name.
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("info@zenvitro.example", email.getData().getSchemeSpecificPart());
        assertEquals("Ski Centar Zenvitro", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // On a device with no e-mail app the screen stays and says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes the shadow application refuse intents that no activity
        // resolves, so this second click meets the case with no e-mail app.
        about.findViewById(R.id.button_email).performClick();
        assertEquals("No app on this device can send e-mail.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheOpenDrawerFirst() throws Exception {
        Activity activity = Screens.launch();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawerHome);
        // Opened without animation, so the drawer is open at once and the check can follow
        // immediately.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The first back only starts closing the drawer; the activity must not finish.
        activity.onBackPressed();
        // The drawer slides shut as frames are drawn.
        for (int frame = 0; frame < 20; frame++) {
            // Each step advances the main looper by 50 ms and lets the drawer's scroller move; 20
            // steps give the close one second.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        // With the drawer shut, back falls through to the default handling, which finishes the
        // activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void timeBeforeWordsTimesAndIntervals() {
        TimeBeforeTextView view = new TimeBeforeTextView(RuntimeEnvironment.getApplication());
        SimpleDateFormat format = TimeBeforeTextView.DATE_TIME_FORMAT;
        SimpleDateFormat time = new SimpleDateFormat("HH:mm");
        long now = System.currentTimeMillis();

        // Pairs of input in DATE_TIME_FORMAT and expected text: 10 minutes back reads 10 min ago,
        // 2 h 1 min back reads 2 h ago, 7 h back switches to today with the clock time, one day
        // back reads yesterday, three days back prints the input itself, and unparseable text
        // passes through unchanged.
        String[][] times = {
                {format.format(new Date(now)), "now"},
                {format.format(new Date(now - 10 * MINUTE)), "10 min ago"},
                {format.format(new Date(now - 2 * HOUR - MINUTE)), "2 h ago"},
                {format.format(new Date(now - 7 * HOUR)), "today, " + time.format(new Date(now - 7 * HOUR))},
                {format.format(new Date(now - DAY)), "yesterday, " + time.format(new Date(now - DAY))},
                {format.format(new Date(now - 3 * DAY)), format.format(new Date(now - 3 * DAY))},
                {"soon", "soon"}};
        for (String[] row : times) {
            view.setTime(row[0]);
            // The input is the assertion message, so a failing row names itself.
            assertEquals(row[0], row[1], view.getText().toString());
        }

        // 36 hours ahead is expected as 1 remaining day, and a day in the past as 0 rather than a
        // negative count.
        view.setRemainingDays(format.format(new Date(now + 36 * HOUR)));
        assertEquals("1", view.getText().toString());
        view.setRemainingDays(format.format(new Date(now - DAY)));
        assertEquals("0", view.getText().toString());

        Calendar week = Calendar.getInstance();
        week.setTimeInMillis(now + 7 * DAY);
        // The expected label a week ahead is day, dot, English month abbreviation, the year only
        // when it differs from the current one, then the time, such as 5. Mar 2040, 10:00.
        String weekLater = week.get(Calendar.DATE) + ". "
                + new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"}[week.get(Calendar.MONTH)]
                + (week.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) ? "" : " " + week.get(Calendar.YEAR))
                + ", " + time.format(week.getTime());
        Calendar threeDays = Calendar.getInstance();
        threeDays.setTimeInMillis(now + 3 * DAY);
        // Rows are start, end and expected text. Same-day intervals print only the start: today,
        // tomorrow, a weekday name within the week, or a full date further out. Intervals over
        // several days print a range that leaves out the shared month or year: 10 to 11 March
        // reads 10. - 11. Mar, while a range across years keeps both full dates. An unparseable
        // start passes through.
        String[][] intervals = {
                {format.format(new Date(now + HOUR)), format.format(new Date(now + 3 * HOUR)), "today, " + time.format(new Date(now + HOUR))},
                {format.format(new Date(now + DAY)), format.format(new Date(now + DAY + HOUR)), "tomorrow, " + time.format(new Date(now + DAY))},
                {format.format(threeDays.getTime()), format.format(new Date(now + 3 * DAY + HOUR)),
                        new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"}[threeDays.get(Calendar.DAY_OF_WEEK) - 1]
                                + ", " + time.format(threeDays.getTime())},
                {format.format(week.getTime()), format.format(new Date(now + 7 * DAY + HOUR)), weekLater},
                {"05.03.2040. 10:00", "05.03.2040. 12:00", "5. Mar 2040, 10:00"},
                {format.format(new Date(now + HOUR)), format.format(new Date(now + 36 * HOUR)),
                        "today " + time.format(new Date(now + HOUR)) + " - tomorrow " + time.format(new Date(now + 36 * HOUR))},
                {"28.02.2040. 10:00", "01.03.2040. 20:00", "28. Feb - 1. Mar"},
                {"10.03.2040. 10:00", "11.03.2040. 20:00", "10. - 11. Mar"},
                {"10.03.2040. 10:00", "20.03.2040. 10:00", "10. - 20. Mar"},
                {"10.03.2040. 10:00", "20.04.2040. 10:00", "10. Mar - 20. Apr"},
                {"10.12.2040. 10:00", "20.01.2041. 10:00", "10.12.2040. - 20.01.2041."},
                {"later", "05.03.2040. 12:00", "later"}};
        for (String[] row : intervals) {
            view.setInterval(row[0], row[1]);
            assertEquals(row[0] + " " + row[1], row[2], view.getText().toString());
        }
    }

    @Test
    public void dateTimeUtilsConvertsAndFallsBack() {
        // formatDate parses with the first pattern and prints with the second, so SQL-style and
        // dotted display forms convert both ways; input that does not parse, such as tomorrow,
        // comes back unchanged.
        assertEquals("17.12.2026. 08:30", DateTimeUtils.formatDate("2026-12-17 08:30:00",
                DateTimeUtils.DATE_TIME_SQL_FORMAT, DateTimeUtils.DATE_TIME_FORMAT));
        assertEquals("2026-12-17", DateTimeUtils.formatDate("17.12.2026.", DateTimeUtils.DATE_FORMAT, DateTimeUtils.DATE_SQL_FORMAT));
        assertEquals("tomorrow", DateTimeUtils.formatDate("tomorrow", DateTimeUtils.DATE_FORMAT, DateTimeUtils.DATE_SQL_FORMAT));

        // Date.getYear counts years from 1900, hence 2026 - 1900.
        assertEquals(2026 - 1900, DateTimeUtils.formatStringToDate("17.12.2026.", DateTimeUtils.DATE_FORMAT).getYear());
        long now = System.currentTimeMillis();
        // Unparseable input yields the current time rather than null or an exception, checked to
        // within a minute of now.
        assertTrue(Math.abs(DateTimeUtils.formatStringToDate("never", DateTimeUtils.DATE_FORMAT).getTime() - now) < MINUTE);
    }
}
