/*
 * Lists the festivals of one month as card rows built in code, with a banner ad and extra ads
 * placed between the rows. m_nViewMonth (1 to 12) drives both the "MMMM yyyy" title and
 * loadFestivalList. loadFestivalList asks FestivalParser for parallel name and date lists and
 * turns each pair into a card through addFestival. The prev and next buttons wrap the month and
 * rebuild the title and the whole list, reusing the ad request and unit id kept in fields for the
 * in-list ads.
 */
package com.example.calendaradbapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.calendaradbapp.Utility.FestivalParser;
import com.example.calendaradbapp.Utility.Utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class FestivalActivity extends AppCompatActivity {

    /**
     * One parser instance serves the activity and is queried again on every month change.
     */
    private FestivalParser m_festivalParser = new FestivalParser();

    private AdRequest m_adRequest;
    private String m_strAdmobId;
    private String m_strUnitId;

    private TextView m_labTitle;
    private int m_nViewMonth;
    private LinearLayout m_layFestivalList;

    /**
     * Pixels per density-independent pixel on this screen. Every size in addFestival is a dp
     * literal times DP, truncated to int; for example, 15 * DP on a 2.0-density screen gives 30
     * px.
     */
    private float DP;

    private final String DATE_FORMAT = "MMMM dd, yyyy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival);

        Utility.setStatusbarColor(getWindow(), R.color.clrBackground);

        // Computed before any card is built, because addFestival reads it.
        DP = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        findViewById(R.id.festival_btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.festival_btnPrev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps the month: 1 goes back to 12, and on next, 12 goes to 1. The title and the
                // list are both rebuilt for the new month.
                m_nViewMonth = m_nViewMonth > 1 ? m_nViewMonth - 1 : 12;
                setLabTitle();
                loadFestivalList();
            }
        });

        findViewById(R.id.festival_btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_nViewMonth = m_nViewMonth < 12 ? m_nViewMonth + 1 : 1;
                setLabTitle();
                loadFestivalList();
            }
        });

        // These are read into fields because loadFestivalList passes m_adRequest and m_strUnitId
        // to every in-list ad. They must be set before the first loadFestivalList call below.
        m_strUnitId = getResources().getString(R.string.unit_id);
        m_strAdmobId = getResources().getString(R.string.admob_id);
        MobileAds.initialize(FestivalActivity.this, m_strAdmobId);
        m_adRequest = new AdRequest.Builder().build();
        AdView adView = findViewById(R.id.festival_adView);
        adView.loadAd(m_adRequest);

        // The month and the list container must be set before loadFestivalList runs. The title
        // label is found only afterwards, which works because loadFestivalList does not touch
        // m_labTitle.
        m_nViewMonth = Utility.getCurrentMonth();
        m_layFestivalList = findViewById(R.id.festival_layFestivalList);
        loadFestivalList();

        m_labTitle = findViewById(R.id.festival_labTitle);
        setLabTitle();
    }

    private void setLabTitle() {
        String title = Utility.getDateString("MMMM yyyy", m_nViewMonth - 1, 1);
        m_labTitle.setText(title);
    }

    private void loadFestivalList() {
        // Clears the previous month's cards and ads, so a month switch replaces the list instead
        // of appending to it.
        m_layFestivalList.removeAllViews();

        // The map holds two lists under "nameList" and "dateList". They are read in parallel, so
        // the date at index i belongs to the name at index i, and the loop runs over the length of
        // the name list.
        Map<String, ArrayList> list = m_festivalParser.getDateList(m_nViewMonth);
        List<String> nameList = list.get("nameList");
        List<Date> dateList = list.get("dateList");

        for(int i = 0; i < nameList.size(); i++) {
            // An ad goes before every third card after the first, at indexes 3, 6, 9 and so on.
            // With 7 festivals the order is cards 0 to 2, an ad, cards 3 to 5, an ad, then card 6.
            if(i%3 == 0 && i != 0) {
                Utility.addAdView(m_layFestivalList, m_adRequest, m_strUnitId);
            }
            addFestival(i, nameList.get(i), dateList.get(i));
        }
    }

    private void addFestival(int nDate, String name, Date date) {
        // Each card is a horizontal row with 15 dp side and 5 dp vertical margins and 20/10 dp
        // padding. It holds a 50 dp circular badge on the left and a text column to its right.
        LinearLayout layEvent = new LinearLayout(m_layFestivalList.getContext());
        layEvent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams) layEvent.getLayoutParams()).setMargins((int) (15 * DP), (int) (5 * DP), (int) (15 * DP), (int) (5 * DP));
        layEvent.setPadding((int) (20 * DP), (int) (10 * DP), (int) (20 * DP), (int) (10 * DP));
        layEvent.setOrientation(LinearLayout.HORIZONTAL);
        layEvent.setBackgroundColor(getResources().getColor(R.color.clrButtonBackground));

        FrameLayout layDate = new FrameLayout(layEvent.getContext());
        layDate.setLayoutParams(new FrameLayout.LayoutParams((int) (50 * DP), (int) (50 * DP)));
        layDate.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_frame_background));

        // The badge stacks the day of the month (format "d", so 7 rather than 07) above the
        // weekday name from Utility.getWeekDayString.
        LinearLayout layDateInner = new LinearLayout(layDate.getContext());
        layDateInner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layDateInner.setOrientation(LinearLayout.VERTICAL);

        TextView labDate = new TextView(layDateInner.getContext());
        labDate.setGravity(Gravity.CENTER_HORIZONTAL);
        labDate.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        labDate.setTextSize(17);
        labDate.setTextColor(getResources().getColor(R.color.clrText));
        labDate.setText(Utility.getDateString("d", date));
        layDateInner.addView(labDate);

        TextView labDay = new TextView(layDateInner.getContext());
        labDay.setGravity(Gravity.CENTER_HORIZONTAL);
        labDay.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        labDay.setTextSize(17);
        labDay.setText(Utility.getWeekDayString(date));
        layDateInner.addView(labDay);

        layDate.addView(layDateInner);

        layEvent.addView(layDate);

        // The text column takes the remaining width and starts 30 dp to the right of the badge.
        LinearLayout layEvent_txt = new LinearLayout(layEvent.getContext());
        layEvent_txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((LinearLayout.LayoutParams) layEvent_txt.getLayoutParams()).setMargins((int) (30 * DP), 0, 0, 0);

        layEvent_txt.setOrientation(LinearLayout.VERTICAL);

        TextView labEventName = new TextView(layEvent_txt.getContext());
        labEventName.setTextColor(getResources().getColor(R.color.clrText));
        labEventName.setTextSize(20);
        // The name is cut to a single line with a trailing ellipsis, so long names do not wrap.
        labEventName.setEllipsize(TextUtils.TruncateAt.END);
        labEventName.setMaxLines(1);
        labEventName.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        labEventName.setText(name);
        layEvent_txt.addView(labEventName);

        TextView labFullDate = new TextView(layEvent_txt.getContext());
        labFullDate.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The full date sits under the name, using DATE_FORMAT: the month name, a two-digit day
        // and the year.
        labFullDate.setText(Utility.getDateString(DATE_FORMAT, date));
        layEvent_txt.addView(labFullDate);

        layEvent.addView(layEvent_txt);

        // The card is appended at the end, after any ad that loadFestivalList added for this
        // index.
        m_layFestivalList.addView(layEvent);
    }
}
