/*
 * Robolectric test that opens the auspicious-times screen and checks its title, its rows, its two
 * language tabs and its Next, Prev and Back buttons. Each row joins day, weekday, time range,
 * nakshatra, tithi and full date, with an "ad" row after each full group of three.
 */
package com.example.calendaradbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ShubActivityTest {
    @Test
    public void listsTheMonthsAuspiciousTimesForEachLanguageTab() {
        ShubActivity screen = Screens.open(R.id.main_btnShub, ShubActivity.class);
        assertEquals(Screens.currentMonthTitle(), Screens.title(screen, R.id.shub_labTitle));
        Screens.assertListShows(screen, R.id.shub_layShubList);
        RadioGroup tabs = screen.findViewById(R.id.shub_layTab);
        assertEquals(2, tabs.getChildCount());

        // February 2020 has four entries, so one ad follows the third.
        Screens.goTo(screen, R.id.shub_labTitle, R.id.shub_btnNext, "February 2020");
        assertEquals(Arrays.asList(
                "3 | MON | 07:46 AM - 09:40 AM | Nakshatra : Krittika | Tithi : Shukla Navami | February 03, 2020",
                "10 | MON | 07:24 AM - 09:39 AM | Nakshatra : Magha | Tithi : Krishna Pratipada | February 10, 2020",
                "18 | TUE | 07:38 AM - 09:57 AM | Nakshatra : Mula | Tithi : Krishna Dashami | February 18, 2020",
                "ad",
                "26 | WED | 07:50 AM - 10:13 AM | Nakshatra : Uttara Bhadrapada | Tithi : Shukla Tritiya | February 26, 2020"),
                Screens.rows(screen, R.id.shub_layShubList));

        // The second tab gives the time range without AM or PM and gives the nakshatra and tithi
        // values in that language. The "Nakshatra :" and "Tithi :" labels, the day, the weekday
        // and the date stay unchanged.
        tabs.getChildAt(1).performClick();
        assertEquals("3 | MON | ಬೆಳಿಗ್ಗೆ 07:46 - 09:40 | Nakshatra : ಕೃತ್ತಿಕಾ | Tithi : ಶುಕ್ಲ ನವಮಿ | February 03, 2020",
                Screens.rows(screen, R.id.shub_layShubList).get(0));
        // Returning to the first tab makes the December check below read English text.
        tabs.getChildAt(0).performClick();

        // Two Prev presses from February pass January and wrap to December 2020.
        screen.findViewById(R.id.shub_btnPrev).performClick();
        screen.findViewById(R.id.shub_btnPrev).performClick();
        assertEquals("December 2020", Screens.title(screen, R.id.shub_labTitle));
        assertEquals("1 | TUE | 07:23 AM - 09:51 AM | Nakshatra : Rohini | Tithi : Krishna Pratipada | December 01, 2020",
                Screens.rows(screen, R.id.shub_layShubList).get(0));

        // From December, Next wraps through January to August within the twelve presses goTo
        // allows. August has no entries and shows a single message row.
        Screens.goTo(screen, R.id.shub_labTitle, R.id.shub_btnNext, "August 2020");
        assertEquals(Collections.singletonList("આ મહિનો કોઈ સમસ્યા નથી"), Screens.rows(screen, R.id.shub_layShubList));

        // Back must finish the screen.
        screen.findViewById(R.id.shub_btnBack).performClick();
        assertTrue(screen.isFinishing());
    }
}
