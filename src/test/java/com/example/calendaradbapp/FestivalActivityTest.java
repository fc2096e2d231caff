/*
 * Robolectric test that opens the festival screen from the launcher and checks its title, its list
 * rows and its Next, Prev and Back buttons. Rows are read through Screens.rows, so a festival row
 * reads as day, weekday, names and full date joined by " | ", and an in-list ad reads as "ad".
 */
package com.example.calendaradbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.calendaradbapp.Utility.FestivalParser;
import com.example.calendaradbapp.Utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FestivalActivityTest {
    @Test
    public void listsTheMonthsFestivalsWithAdsBetweenEveryThree() {
        FestivalActivity screen = Screens.open(R.id.main_btnFestival, FestivalActivity.class);
        assertEquals(Screens.currentMonthTitle(), Screens.title(screen, R.id.festival_labTitle));
        Screens.assertListShows(screen, R.id.festival_layFestivalList);
        List<String> rows = Screens.rows(screen, R.id.festival_layFestivalList);
        // The "nameList" entry of the parser's map is expected to give one name per festival row,
        // in screen order.
        List names = new FestivalParser().getDateList(Utility.getCurrentMonth()).get("nameList");
        // One ad follows each full group of three rows but never the last row. So 7 names give 7 +
        // 6 / 3 = 9 rows and 3 names give 3 + 2 / 3 = 3. An empty month gives 0 + (-1) / 3 = 0,
        // since Java division truncates toward zero.
        assertEquals(names.size() + (names.size() - 1) / 3, rows.size());
        assertTrue(rows.get(0).contains(" | " + names.get(0) + " | "));

        // January 2020 has seven festivals, so its two ads fall after the third and sixth rows.
        Screens.goTo(screen, R.id.festival_labTitle, R.id.festival_btnNext, "January 2020");
        assertEquals(Arrays.asList(
                "6 | MON | Pausha Putrada Ekadashi | January 06, 2020",
                "10 | FRI | Paush Purnima | January 10, 2020",
                "13 | MON | Lohri | January 13, 2020",
                "ad",
                "15 | WED | Makar Sankranti | January 15, 2020",
                "20 | MON | Shattila Ekadashi | January 20, 2020",
                "24 | FRI | Mauni Amavasya | January 24, 2020",
                "ad",
                "29 | WED | Vasant Panchami | January 29, 2020"), Screens.rows(screen, R.id.festival_layFestivalList));

        screen.findViewById(R.id.festival_btnNext).performClick();
        assertEquals("February 2020", Screens.title(screen, R.id.festival_labTitle));
        assertEquals("5 | WED | Jaya Ekadashi | February 05, 2020", Screens.rows(screen, R.id.festival_layFestivalList).get(0));
        // Two Prev presses from February pass January and wrap to December of the same year.
        // December's three festivals need no ad. A day with two festivals shows both names in one
        // row, separated by a comma.
        screen.findViewById(R.id.festival_btnPrev).performClick();
        screen.findViewById(R.id.festival_btnPrev).performClick();
        assertEquals("December 2020", Screens.title(screen, R.id.festival_labTitle));
        assertEquals(Arrays.asList(
                "11 | FRI | Utpanna Ekadashi | December 11, 2020",
                "25 | FRI | Mokshada Ekadashi, Gita Jayanti | December 25, 2020",
                "29 | TUE | Dattatreya Jayanti | December 29, 2020"), Screens.rows(screen, R.id.festival_layFestivalList));

        screen.findViewById(R.id.festival_btnBack).performClick();
        assertTrue(screen.isFinishing());
    }
}
