/*
 * Robolectric test that opens the holiday screen and checks its month navigation, its list rows
 * and its two language tabs. The tabs form a RadioGroup of English, then a second language, with
 * English checked on entry. Switching tabs changes only the holiday names; the day, weekday and
 * date stay as in English.
 */
package com.example.calendaradbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HolidayActivityTest {
    @Test
    public void listsTheMonthsHolidaysForEachLanguageTab() {
        HolidayActivity screen = Screens.open(R.id.main_btnHoliday, HolidayActivity.class);
        assertEquals(Screens.currentMonthTitle(), Screens.title(screen, R.id.holiday_labTitle));
        Screens.assertListShows(screen, R.id.holiday_layHolidayList);
        RadioGroup tabs = screen.findViewById(R.id.holiday_layTab);
        RadioButton english = (RadioButton) tabs.getChildAt(0);
        RadioButton kannada = (RadioButton) tabs.getChildAt(1);
        assertEquals(2, tabs.getChildCount());
        assertEquals("English", english.getText().toString());
        assertEquals("ಕನ್ನಡ", kannada.getText().toString());
        assertTrue(english.isChecked());

        // April 2020 has four holidays, so one ad follows the third row and none ends the list.
        Screens.goTo(screen, R.id.holiday_labTitle, R.id.holiday_btnNext, "April 2020");
        assertEquals(Arrays.asList(
                "6 | MON | Mahaveera Jayanti | April 06, 2020",
                "10 | FRI | Good Friday | April 10, 2020",
                "14 | TUE | Dr. B. R. Ambedkar Jayanti | April 14, 2020",
                "ad",
                "26 | SUN | Basava Jayanti | April 26, 2020"), Screens.rows(screen, R.id.holiday_layHolidayList));

        // Two Next presses from April reach June, which has no holidays. The list then holds a
        // single text row with a message instead of being left empty.
        screen.findViewById(R.id.holiday_btnNext).performClick();
        screen.findViewById(R.id.holiday_btnNext).performClick();
        assertEquals("June 2020", Screens.title(screen, R.id.holiday_labTitle));
        assertEquals(Collections.singletonList("આ મહિને કોઈ રજાઓ નથી"), Screens.rows(screen, R.id.holiday_layHolidayList));

        // May's two holidays need no ad, because an ad follows only a full group of three.
        screen.findViewById(R.id.holiday_btnPrev).performClick();
        assertEquals("May 2020", Screens.title(screen, R.id.holiday_labTitle));
        assertEquals(Arrays.asList("1 | FRI | May Day | May 01, 2020", "25 | MON | Khutub-E-Ramzan | May 25, 2020"),
                Screens.rows(screen, R.id.holiday_layHolidayList));

        // Clicking the second tab switches the names to that language and keeps the same day,
        // weekday and date columns.
        kannada.performClick();
        assertTrue(kannada.isChecked());
        assertEquals(Arrays.asList("1 | FRI | ಕಾರ್ಮಿಕರ ದಿನಾಚರಣೆ | May 01, 2020", "25 | MON | ಖುತುಬ್-ಎ-ರಂಜಾನ್ | May 25, 2020"),
                Screens.rows(screen, R.id.holiday_layHolidayList));
        // Clicking the tab that is already checked must leave the list alone. The first row must
        // stay the very same view object, which shows the rows were not rebuilt.
        LinearLayout list = screen.findViewById(R.id.holiday_layHolidayList);
        Object firstRow = list.getChildAt(0);
        kannada.performClick();
        assertSame(firstRow, list.getChildAt(0));

        // Back must finish the screen.
        screen.findViewById(R.id.holiday_btnBack).performClick();
        assertTrue(screen.isFinishing());
    }
}
