/*
 * Shows one month's calendar image in a zoomable PhotoView with a "MMMM yyyy" title above it and a
 * banner ad. m_nViewMonth holds the month shown; the prev and next buttons step it with
 * wrap-around and then refresh the image and the title. The zoom buttons move the PhotoView scale
 * in 0.5 steps inside the 0.5 to 4 range set in onCreate.
 */
package com.example.calendaradbapp;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.example.calendaradbapp.Utility.Utility;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class CalendarActivity extends AppCompatActivity {
    private TextView m_labTitle;
    private PhotoView m_imgView;

    /**
     * Month shown, from 1 to 12; loadCalendarImage and setLabTitle both read it.
     */
    private int m_nViewMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        Utility.setStatusbarColor(getWindow(), R.color.clrBackground);

        findViewById(R.id.calendar_btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.calendar_btnPrev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps January back to December: 1 becomes 12, and any other value drops by one.
                m_nViewMonth = m_nViewMonth > 1 ? m_nViewMonth - 1 : 12;
                loadCalendarImage();
                setLabTitle();
            }
        });

        findViewById(R.id.calendar_btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_nViewMonth = m_nViewMonth < 12 ? m_nViewMonth + 1 : 1;
                loadCalendarImage();
                setLabTitle();
            }
        });

        findViewById(R.id.calendar_btnZoomIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomIn();
            }
        });

        findViewById(R.id.calendar_btnZoomOut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomOut();
            }
        });

        MobileAds.initialize(CalendarActivity.this, getResources().getString(R.string.admob_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = findViewById(R.id.calendar_adView);
        adView.loadAd(adRequest);

        m_imgView = findViewById(R.id.calendar_imgView);
        // These bounds match the zoom buttons: 3.5 + 0.5 reaches the maximum of 4, and 1.0 - 0.5
        // reaches the minimum of 0.5.
        m_imgView.setMinimumScale(0.5f);
        m_imgView.setMaximumScale(4);

        // The month must be set and m_imgView found before loadCalendarImage runs, and m_labTitle
        // found before setLabTitle runs.
        m_nViewMonth = Utility.getCurrentMonth();
        loadCalendarImage();
        m_labTitle = findViewById(R.id.calendar_labTitle);
        setLabTitle();
    }

    private void loadCalendarImage() {
        Drawable drawable = Utility.getCalendarDrawable(m_nViewMonth);
        m_imgView.setImageDrawable(drawable);
    }

    private void setLabTitle() {
        // Passes the month minus one with day 1, so m_nViewMonth 3 sends 2 and 1.
        String title = Utility.getDateString("MMMM yyyy", m_nViewMonth - 1, 1);
        m_labTitle.setText(title);
    }

    private void zoomIn() {
        float factor = 0.5f;
        float factorMax = 3.5f;
        float scale = m_imgView.getScale();
        // Steps up only while scale is at most 3.5, so 3.5 becomes 4.0 and 3.6 is left unchanged.
        if(scale <= factorMax)
            m_imgView.setScale(scale + factor, true);
    }
    private void zoomOut() {
        float factor = 0.5f;
        float factorMin = 1.0f;
        float scale = m_imgView.getScale();
        // Steps down only from 1.0 or more, so 1.0 becomes 0.5 and 0.9 stays.
        if(scale >= factorMin)
            m_imgView.setScale(scale - factor, true);
    }
}
