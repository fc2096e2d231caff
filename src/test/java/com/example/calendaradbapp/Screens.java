package com.example.calendaradbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;

import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reaches each screen as a user does: the launcher first, then the button that opens the screen.
 */
final class Screens {
    private Screens() {
    }

    static MainActivity launch() {
        // The app's users are in India; the dates it shows are checked in their zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    static <T extends Activity> T open(int buttonId, Class<T> screen) {
        MainActivity main = launch();
        main.findViewById(buttonId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String currentMonthTitle() {
        return new SimpleDateFormat("MMMM", Locale.US).format(new Date()) + " 2020";
    }

    static String title(Activity screen, int titleId) {
        return ((TextView) screen.findViewById(titleId)).getText().toString();
    }

    /** Presses Next until the title shows the month, at most a year of presses. */
    static void goTo(Activity screen, int titleId, int nextId, String monthTitle) {
        for (int i = 0; i < 12 && !title(screen, titleId).equals(monthTitle); i++) {
            screen.findViewById(nextId).performClick();
        }
        assertEquals(monthTitle, title(screen, titleId));
    }

    /** The list's ScrollView is given room on screen as the host lays the screen out. */
    static void assertListShows(Activity screen, int listId) {
        assertTrue(((View) screen.findViewById(listId).getParent()).getHeight() > 0);
    }

    /** One line a child of a list: "ad" for an in-list ad, else its texts joined by " | ". */
    static List<String> rows(Activity screen, int listId) {
        LinearLayout list = screen.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i) instanceof NativeExpressAdView ? "ad" : texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts.length() == 0 ? "" : " | ").append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
