package com.example.calendaradbapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.example.calendaradbapp.Utility.DayView;
import com.example.calendaradbapp.Utility.Utility;

/**
 * The launcher: shows today's date, sunrise and sunset and opens the four other screens.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Every asset read in Utility goes through this context, so it is set before anything else.
     */
    public static Context CONTEXT;

    private TextView m_labDate;
    private TextView m_labSunRise;
    private TextView m_labSunSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CONTEXT = getApplicationContext();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Utility.setStatusbarColor(getWindow(), R.color.clrBackground);

        setScreenButton(R.id.main_btnCalendar, CalendarActivity.class);
        setScreenButton(R.id.main_btnFestival, FestivalActivity.class);
        setScreenButton(R.id.main_btnHoliday, HolidayActivity.class);
        setScreenButton(R.id.main_btnShub, ShubActivity.class);

        m_labDate = findViewById(R.id.main_labDate);
        m_labSunRise = findViewById(R.id.main_labSunRise);
        m_labSunSet = findViewById(R.id.main_labSunSet);
        loadDayView();
    }

    private void setScreenButton(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    /**
     * The day view's keys are the days of the month, so today's day number picks its entry.
     */
    private void loadDayView() {
        DayView dayView = new DayView();
        String strToday = Utility.getCurrentDateString("d");

        m_labDate.setText(dayView.getDate(strToday));
        m_labSunRise.setText(dayView.getSunRise(strToday));
        m_labSunSet.setText(dayView.getSunSet(strToday));
    }
}
