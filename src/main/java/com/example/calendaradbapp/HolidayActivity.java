/*
 * Shows one month's holidays for one language at a time. The names and dates come from
 * HolidayParser, and each list row is built in code. onCreate wires the back, previous and next
 * buttons, creates one tab per language, starts the Mobile Ads SDK and loads the banner, then
 * shows the current month. The shown month and the selected language are shared state: the month
 * buttons and the tab clicks change one of them and then call loadHolidayList, which clears the
 * list and rebuilds it. An inline ad goes after each full group of three holidays that has another
 * holiday after it, and an empty month shows a fixed message instead.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.calendaradbapp.Utility.HolidayParser;
import com.example.calendaradbapp.Utility.Utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HolidayActivity extends AppCompatActivity
{
    /**
     * Pattern for the full date shown under each holiday name: full month name, two-digit day and
     * four-digit year.
     */
    final private String DATE_FORMAT = "MMMM dd, yyyy";

    /**
     * Supplies both the language list for the tabs and the per-month holiday data that
     * loadHolidayList reads.
     */
    private HolidayParser m_holidayParser = new HolidayParser();

    /**
     * Pixels per density-independent pixel, set in onCreate. Every size in this class is a dp
     * count multiplied by it and truncated to int, so at a density of 2.625 a 5dp margin becomes
     * 13 pixels.
     */
    private float DP;

    private RadioGroup m_layTab;
    private LinearLayout m_layHolidayList;

    private TextView m_labTitle;

    /**
     * Label of the selected tab. It is also the key passed to the parser, so it always equals one
     * of the parser's language strings.
     */
    private String m_strCurLanguage;

    /**
     * Month on screen, kept in 1..12 by the previous and next buttons; the year is never changed
     * here.
     */
    private int m_nViewMonth;

    private String m_strUnitId;
    private String m_strAdmobId;

    /**
     * Built once in onCreate and reused for the banner and for every inline ad in the list.
     */
    private AdRequest m_adRequest;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_holiday);
        Utility.setStatusbarColor(getWindow(), R.color.clrBackground);
        DP = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        findViewById(R.id.holiday_btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });

        findViewById(R.id.holiday_btnPrev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back one month, wrapping from 1 to 12.
                m_nViewMonth = m_nViewMonth > 1 ? --m_nViewMonth : 12;
                setLabTitle();
                loadHolidayList();
            }
        });

        findViewById(R.id.holiday_btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps forward one month, wrapping from 12 to 1.
                m_nViewMonth = m_nViewMonth < 12 ? ++m_nViewMonth : 1;
                setLabTitle();
                loadHolidayList();
            }
        });

        m_layTab = findViewById(R.id.holiday_layTab);
        // Must run before the first loadHolidayList, because it sets m_strCurLanguage, which the
        // data lookup needs.
        loadTabList();

        m_strUnitId = getResources().getString(R.string.unit_id);
        m_strAdmobId = getResources().getString(R.string.admob_id);

        MobileAds.initialize(this, m_strAdmobId);
        // Created before the first list load, since loadHolidayList hands it to each inline ad.
        m_adRequest = new AdRequest.Builder().build();

        AdView adView = findViewById(R.id.holiday_adView);
        adView.loadAd(m_adRequest);

        // The month and the list container must both be set before loadHolidayList reads them.
        m_nViewMonth = Utility.getCurrentMonth();
        m_layHolidayList = findViewById(R.id.holiday_layHolidayList);
        loadHolidayList();

        // The title view is looked up only after the first load, so setLabTitle may only be called
        // once this line has run.
        m_labTitle = findViewById(R.id.holiday_labTitle);
        setLabTitle();

    }

    /**
     * Adds one tab per language in the parser's order and activates the first. It needs at least
     * one language, because the first child and the first entry are read without a check.
     */
    private void loadTabList()
    {
        List<String> langList = m_holidayParser.getLanguageList();
        int nLangCount = langList.size();

        for(int i=0; i<nLangCount; i++)
            addTabButton(langList.get(i));

        // Checking the button lets the RadioGroup keep only this tab checked; it does not run the
        // click listener, so no list is loaded here.
        RadioButton button = (RadioButton)m_layTab.getChildAt(0);
        button.setChecked(true);

        m_strCurLanguage = langList.get(0);
    }

    /**
     * Builds a text-only tab. The radio circle is removed, and the background drawable and the
     * color state list show which tab is checked.
     */
    private void addTabButton(String name)
    {
        RadioButton button = new RadioButton(m_layTab.getContext());

        RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins((int)(DP * 5), 0, (int)(DP * 5), 0);
        button.setLayoutParams(param);

        button.setPadding((int)(DP * 10), (int)(DP * 10), (int)(DP * 10), (int)(DP * 10));
        button.setButtonDrawable(null);
        button.setBackground(getResources().getDrawable(R.drawable.tab_button_background));
        button.setAllCaps(false);
        button.setTextColor(getResources().getColorStateList(R.color.tab_button));
        button.setTextSize(20);
        button.setText(name);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strLang = ((RadioButton)v).getText().toString();
                // Tapping the active tab again returns early, so the same list is not rebuilt.
                if(m_strCurLanguage.equals(strLang)) return;

                m_strCurLanguage = strLang;

                loadHolidayList();
            }
        });

        m_layTab.addView(button);
    }

    private void setLabTitle()
    {
        // Passes the month minus one with day 1, so March (3) is passed as 2.
        m_labTitle.setText(Utility.getDateString("MMMM yyyy", m_nViewMonth - 1, 1));
    }

    /**
     * Rebuilds the list for the current language and month. The parser's map holds two parallel
     * lists under "nameList" and "dateList"; entry i of each describes the same holiday, and the
     * count is taken from the name list.
     */
    private void loadHolidayList()
    {
        // Clears the rows and ads of the previous month or language, which would otherwise stay
        // above the new ones.
        m_layHolidayList.removeAllViews();

        Map<String, ArrayList> hashMap = m_holidayParser.getDateList(m_strCurLanguage, m_nViewMonth);
        List<String> nameList = hashMap.get("nameList");
        List<Date> dateList = hashMap.get("dateList");

        int nHoliday = nameList.size();

        for(int i=0; i<nHoliday; i++)
        {
            // Puts an ad before items 3, 6, 9 and so on, never first or last. With 7 holidays the
            // list is three rows, ad, three rows, ad, one row.
            if (i % 3 == 0 && i != 0)
                Utility.addAdView(m_layHolidayList, m_adRequest, m_strUnitId);

            addHoliday(i, nameList.get(i), dateList.get(i));
        }

        // With no holidays the list holds only the message.
        if(nHoliday==0) setNotifyEmpty();
    }

    /**
     * Builds one row: on the left a 50dp circle with the day number above the weekday, and on the
     * right a column with the name, cut to one line with an ellipsis, above the full date. The
     * nested blocks keep each child view's variables local to the part they build.
     */
    private void addHoliday(int nID, String strName, Date date)
    {
        LinearLayout layHoliday = new LinearLayout(m_layHolidayList.getContext());

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins((int)(DP * 15), (int)(DP * 5), (int)(DP * 15), (int)(DP * 5));
        layHoliday.setPadding((int)(DP * 20), (int)(DP * 10), (int)(DP * 20), (int)(DP * 10));
        layHoliday.setLayoutParams(param);
        layHoliday.setOrientation(LinearLayout.HORIZONTAL);
        // The row background sets off the circle and text, which both use the screen's background
        // color.
        layHoliday.setBackgroundColor(getResources().getColor(R.color.clrButtonBackground));

        {
            FrameLayout layFrame = new FrameLayout(layHoliday.getContext());
            FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams((int)(50 * DP), (int)(50 * DP));
            layFrame.setLayoutParams(param1);
            layFrame.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_frame_background));

            {
                LinearLayout layDate = new LinearLayout(layFrame.getContext());
                LinearLayout.LayoutParams param11 = new LinearLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layDate.setLayoutParams(param11);
                layDate.setOrientation(LinearLayout.VERTICAL);

                {
                    TextView labDay = new TextView(layDate.getContext());
                    labDay.setGravity(Gravity.CENTER_HORIZONTAL);
                    FrameLayout.LayoutParams param2 = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    labDay.setLayoutParams(param2);
                    labDay.setTextSize(17);
                    labDay.setTextColor(getResources().getColor(R.color.clrBackground));
                    labDay.setText(Utility.getDateString("d", date));
                    layDate.addView(labDay);
                }

                {
                    TextView labWeekDay = new TextView(layDate.getContext());
                    labWeekDay.setGravity(Gravity.CENTER_HORIZONTAL);
                    FrameLayout.LayoutParams param2 = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    labWeekDay.setLayoutParams(param2);
                    labWeekDay.setTextSize(17);
                    labWeekDay.setText(Utility.getWeekDayString(date));
                    layDate.addView(labWeekDay);
                }

                layFrame.addView(layDate);
            }

            layHoliday.addView(layFrame);
        }

        {
            LinearLayout layInfo = new LinearLayout(layHoliday.getContext());
            LinearLayout.LayoutParams param12 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            param12.setMargins((int)(30 * DP), 0, 0, 0);
            layInfo.setLayoutParams(param12);
            layInfo.setOrientation(LinearLayout.VERTICAL);

            {
                TextView labName = new TextView(layInfo.getContext());
                labName.setTextColor(getResources().getColor(R.color.clrBackground));
                labName.setTextSize(20);
                labName.setEllipsize(TextUtils.TruncateAt.END);
                labName.setMaxLines(1);
                FrameLayout.LayoutParams param2 = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                labName.setLayoutParams(param2);
                labName.setText(strName);
                layInfo.addView(labName);
            }

            {
                TextView labDate = new TextView(layInfo.getContext());

                FrameLayout.LayoutParams param2 = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                labDate.setLayoutParams(param2);
                labDate.setText(Utility.getDateString(DATE_FORMAT, date));
                layInfo.addView(labDate);
            }

            layHoliday.addView(layInfo);
        }

        m_layHolidayList.addView(layHoliday);
    }

    /**
     * Adds a centered message with 100dp of padding above and below, so it sits in the middle of
     * the otherwise empty list area.
     */
    private void setNotifyEmpty()
    {
        TextView labNotify = new TextView(m_layHolidayList.getContext());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;
        labNotify.setPadding((int)(20 * DP), (int)(100 * DP), (int)(20 * DP), (int)(100 * DP));
        labNotify.setTextAlignment(LinearLayout.TEXT_ALIGNMENT_CENTER);
        labNotify.setTextSize(20);
        labNotify.setGravity(Gravity.CENTER);
        // The message is a fixed literal and is the same for every language tab.
        labNotify.setText("આ મહિને કોઈ રજાઓ નથી");

        m_layHolidayList.addView(labNotify);
    }
}
