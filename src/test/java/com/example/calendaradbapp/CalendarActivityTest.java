/*
 * Robolectric tests that reach the calendar screen through the launcher's Calendar button and then
 * drive its month, zoom and back buttons. Each test gets a fresh screen from Screens.open. Months
 * are compared by their title text. Images are told apart by the colour of their top-left pixel.
 */
package com.example.calendaradbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {
    /**
     * Reads pixel (0, 0) of the shown image, which works only while the drawable is a
     * BitmapDrawable; two months count as different images when this pixel differs.
     */
    private static int colour(CalendarActivity screen) {
        PhotoView image = screen.findViewById(R.id.calendar_imgView);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private static String title(CalendarActivity screen) {
        return Screens.title(screen, R.id.calendar_labTitle);
    }

    @Test
    public void showsEachMonthsImageWithItsTitleAndWraps() {
        CalendarActivity screen = Screens.open(R.id.main_btnCalendar, CalendarActivity.class);
        assertEquals(Screens.currentMonthTitle(), title(screen));
        // A height above zero means the layout gave the image view room on screen.
        assertTrue(screen.findViewById(R.id.calendar_imgView).getHeight() > 0);

        // Keying by title means a repeated title would leave fewer than twelve entries, and the
        // set of values checks that each month has its own image.
        Map<String, Integer> colours = new HashMap<>();
        // Twelve Next presses from the current month visit each month once, because titles stay in
        // 2020.
        for (int i = 0; i < 12; i++) {
            colours.put(title(screen), colour(screen));
            screen.findViewById(R.id.calendar_btnNext).performClick();
        }
        assertEquals(12, colours.size());
        assertEquals(12, new HashSet<>(colours.values()).size());

        // The year never changes, so Next on December 2020 wraps to January 2020 and Prev goes
        // back, each showing the image recorded in the loop.
        Screens.goTo(screen, R.id.calendar_labTitle, R.id.calendar_btnNext, "December 2020");
        screen.findViewById(R.id.calendar_btnNext).performClick();
        assertEquals("January 2020", title(screen));
        assertEquals(colours.get("January 2020").intValue(), colour(screen));
        screen.findViewById(R.id.calendar_btnPrev).performClick();
        assertEquals("December 2020", title(screen));
        assertEquals(colours.get("December 2020").intValue(), colour(screen));
    }

    @Test
    public void zoomStaysBetweenHalfAndFour() {
        CalendarActivity screen = Screens.open(R.id.main_btnCalendar, CalendarActivity.class);
        PhotoView image = screen.findViewById(R.id.calendar_imgView);
        assertEquals(1.0f, image.getScale(), 0f);
        screen.findViewById(R.id.calendar_btnZoomIn).performClick();
        assertEquals(1.5f, image.getScale(), 0f);
        // One press took the scale from 1.0 to 1.5; eight more overshoot the bound, so the scale
        // must stop at 4.0 rather than keep growing.
        for (int i = 0; i < 8; i++) {
            screen.findViewById(R.id.calendar_btnZoomIn).performClick();
        }
        assertEquals(4.0f, image.getScale(), 0f);
        // Ten Zoom Out presses from 4.0 likewise overshoot, so the scale must rest at 0.5.
        for (int i = 0; i < 10; i++) {
            screen.findViewById(R.id.calendar_btnZoomOut).performClick();
        }
        assertEquals(0.5f, image.getScale(), 0f);
    }

    @Test
    public void backFinishesTheScreen() {
        CalendarActivity screen = Screens.open(R.id.main_btnCalendar, CalendarActivity.class);
        screen.findViewById(R.id.calendar_btnBack).performClick();
        assertTrue(screen.isFinishing());
    }
}
