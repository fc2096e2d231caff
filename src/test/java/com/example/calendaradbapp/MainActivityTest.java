/*
 * Robolectric tests for the launcher screen. They check that the manifest's launcher intent
 * resolves to MainActivity and that the labels show today's entry from the day-view asset. They
 * also check that each button starts its own screen and that a day missing from the asset yields
 * empty text. Expected values are read straight from the asset, so the test follows whichever
 * month and day it runs on.
 */
package com.example.calendaradbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.example.calendaradbapp.Utility.DayView;
import com.example.calendaradbapp.Utility.Utility;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** "06:42" is shown as "6.42 AM", "18:05" as "6.05 PM". */
    private static String shown(String time) {
        // Turns a 24-hour "HH:mm" time into the screen's form. Hours 0 and 12 both show as 12, so
        // "00:30" becomes "12.30 AM" and "12:10" becomes "12.10 PM".
        int hour = Integer.parseInt(time.substring(0, 2));
        return (hour % 12 == 0 ? 12 : hour % 12) + "." + time.substring(3) + (hour < 12 ? " AM" : " PM");
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void startsFromTheLauncherWithTodaysDayView() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent within the app's own package checks the manifest entry,
        // not just that the class exists.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);

        MainActivity main = Screens.launch();
        // The month's asset is MIME-style Base64 text. Decoded as UTF-8, it is a JSON object keyed
        // by day of the month, and each day holds Date, Sunrise and Sunset strings that the labels
        // must match.
        String file = "Day_View/kannada_2020-" + Utility.getCurrentMonth() + ".kjs";
        try (InputStream in = context.getAssets().open(file)) {
            JSONObject today = new JSONObject(new String(Base64.getMimeDecoder().decode(in.readAllBytes()),
                    StandardCharsets.UTF_8)).getJSONObject(Utility.getCurrentDateString("d"));
            assertEquals(today.getString("Date"), text(main, R.id.main_labDate));
            assertEquals(shown(today.getString("Sunrise")), text(main, R.id.main_labSunRise));
            assertEquals(shown(today.getString("Sunset")), text(main, R.id.main_labSunSet));
        }
        // Whatever the day, sunrise must be shown in the morning and sunset in the afternoon or
        // evening.
        assertTrue(text(main, R.id.main_labSunRise).endsWith(" AM") && text(main, R.id.main_labSunSet).endsWith(" PM"));
        // Prints the shown values to the test output for reading and asserts nothing.
        System.out.println(text(main, R.id.main_labDate) + ": sunrise " + text(main, R.id.main_labSunRise)
                + ", sunset " + text(main, R.id.main_labSunSet));
    }

    @Test
    public void eachButtonStartsItsScreen() {
        MainActivity main = Screens.launch();
        int[] buttons = {R.id.main_btnCalendar, R.id.main_btnFestival, R.id.main_btnHoliday, R.id.main_btnShub};
        Class<?>[] screens = {CalendarActivity.class, FestivalActivity.class, HolidayActivity.class, ShubActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the oldest started intent off Robolectric's queue, so
            // each pass checks the intent from its own click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void dayViewGivesEmptyTextForADayItDoesNotHold() {
        // Launching first sets MainActivity.CONTEXT, which the Utility package's asset reads go
        // through.
        Screens.launch();
        DayView dayView = new DayView();
        // No month has a day 32, so each getter must give an empty string; the joined result is
        // empty only if all three are.
        assertEquals("", dayView.getDate("32") + dayView.getSunRise("32") + dayView.getSunSet("32"));
    }
}
