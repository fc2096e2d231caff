/*
 * Lists the shub entries of one month and language, each with a time, a nakshatra, a tithi and a
 * date, all taken from ShubParser. onCreate wires the back, previous and next buttons, builds one
 * tab per language, starts the Mobile Ads SDK and loads the banner, then shows the current month.
 * The shown month and the selected language are shared state: the month buttons and the tab clicks
 * change one of them and then call loadShubList, which clears the list and rebuilds it from four
 * parallel lists. An inline ad follows each full group of three entries that has another entry
 * after it, and an empty month shows a fixed message.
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

import com.example.calendaradbapp.Utility.ShubParser;
import com.example.calendaradbapp.Utility.Utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ShubActivity extends AppCompatActivity
{
    /**
     * Pattern for the full date at the bottom of each entry: full month name, two-digit day and
     * four-digit year.
     */
    final private String DATE_FORMAT = "MMMM dd, yyyy";

    /**
     * Supplies both the tab languages and the per-month entry lists that loadShubList reads.
     */
    private ShubParser m_shubParser = new ShubParser();

    /**
     * Pixels per density-independent pixel. Each layout size is a dp count times this value,
     * truncated to int; at a density of 3.0, 50dp becomes 150 pixels.
     */
    private float DP;

    private RadioGroup m_layTab;
    private LinearLayout m_layShubList;

    private TextView m_labTitle;

    /**
     * Label of the selected tab, passed to the parser as the language key.
     */
    private String m_strCurLanguage;

    /**
     * Month on screen, 1..12; the previous and next buttons wrap it without touching any year.
     */
    private int m_nViewMonth;

    private String m_strUnitId;
    private String m_strAdmobId;

    /**
     * One request object shared by the banner and every inline ad that loadShubList inserts.
     */
    private AdRequest m_adRequest;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shub);
        Utility.setStatusbarColor(getWindow(), R.color.clrBackground);
        DP = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        findViewById(R.id.shub_btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });

        findViewById(R.id.shub_btnPrev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back one month, wrapping from 1 to 12.
                m_nViewMonth = m_nViewMonth > 1 ? --m_nViewMonth : 12;
                setLabTitle();
                loadShubList();
            }
        });

        findViewById(R.id.shub_btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps forward one month, wrapping from 12 to 1.
                m_nViewMonth = m_nViewMonth < 12 ? ++m_nViewMonth : 1;
                setLabTitle();
                loadShubList();
            }
        });

        m_layTab = findViewById(R.id.shub_layTab);
        // Has to come before loadShubList, which reads the language this sets.
        loadTabList();

        m_strUnitId = getResources().getString(R.string.unit_id);
        m_strAdmobId = getResources().getString(R.string.admob_id);

        MobileAds.initialize(this, m_strAdmobId);
        // Must exist before the first list load, because the list's inline ads are built from it.
        m_adRequest = new AdRequest.Builder().build();

        AdView adView = findViewById(R.id.shub_adView);
        adView.loadAd(m_adRequest);

        m_nViewMonth = Utility.getCurrentMonth();
        m_layShubList = findViewById(R.id.shub_layShubList);
        loadShubList();

        m_labTitle = findViewById(R.id.shub_labTitle);
        setLabTitle();

    }

    /**
     * Creates one tab per parser language and activates the first. At least one language is
     * required, because child 0 and entry 0 are read without a check.
     */
    private void loadTabList()
    {
        List<String> langList = m_shubParser.getLanguageList();
        int nLangCount = langList.size();

        for(int i=0; i<nLangCount; i++)
            addTabButton(langList.get(i));

        // Checking the first tab in code lets the RadioGroup track the selection but does not run
        // its click listener, so the list is loaded separately in onCreate.
        RadioButton button = (RadioButton)m_layTab.getChildAt(0);
        button.setChecked(true);
        m_strCurLanguage = langList.get(0);
    }

    /**
     * Builds a text-only tab: the radio circle is dropped, and the background drawable and the
     * color state list mark the checked state.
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
                // Tapping the active tab again returns early instead of reloading the same data.
                if(m_strCurLanguage.equals(strLang)) return;
                m_strCurLanguage = strLang;

                loadShubList();
            }
        });

        m_layTab.addView(button);
    }

    private void setLabTitle()
    {
        // Passes the month minus one and day 1; for November (11) the call receives 10.
        m_labTitle.setText(Utility.getDateString("MMMM yyyy", m_nViewMonth - 1, 1));
    }

    /**
     * Rebuilds the list for the current language and month. The parser's map holds four parallel
     * lists under "timeList", "nakshatraList", "tithiList" and "dateList"; index i of each
     * describes the same entry, and the count comes from the time list alone, so the other three
     * need at least as many items.
     */
    private void loadShubList()
    {
        // Drops the rows and ads from the previous month or language before new ones are added.
        m_layShubList.removeAllViews();

        Map<String, ArrayList> hashMap = m_shubParser.getDateList(m_strCurLanguage, m_nViewMonth);

        List<String> timeList = hashMap.get("timeList");
        List<String> nakshatraList = hashMap.get("nakshatraList");
        List<String> tithiList = hashMap.get("tithiList");
        List<Date> dateList = hashMap.get("dateList");

        int nCount = timeList.size();

        for(int i=0; i<nCount; i++)
        {
            // Inserts an ad before entries 3, 6, 9 and so on. For 5 entries the list is three
            // rows, one ad, then two rows.
            if (i % 3 == 0 && i != 0)
                Utility.addAdView(m_layShubList, m_adRequest, m_strUnitId);

            addShub(i, timeList.get(i), nakshatraList.get(i), tithiList.get(i), dateList.get(i));
        }

        // When the month has no entries, the message replaces the list.
        if(nCount==0) setNotifyEmpty();
    }

    /**
     * Builds one entry row: on the left a 50dp circle with the day number above the weekday, and
     * on the right a column of time, nakshatra, tithi and full date. The three name lines are cut
     * to one line with an ellipsis. The row and the date column both center their children
     * vertically, so the circle lines up with the taller text column.
     */
    private void addShub(int nID, String strTime, String strNakshatra, String strTithi, Date date)
    {
        LinearLayout layShub = new LinearLayout(m_layShubList.getContext());

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins((int)(DP * 15), (int)(DP * 5), (int)(DP * 15), (int)(DP * 5));
        layShub.setPadding((int)(DP * 20), (int)(DP * 10), (int)(DP * 20), (int)(DP * 10));
        layShub.setLayoutParams(param);
        layShub.setGravity(Gravity.CENTER_VERTICAL);
        layShub.setOrientation(LinearLayout.HORIZONTAL);
        layShub.setBackgroundColor(getResources().getColor(R.color.clrButtonBackground));

        {
            FrameLayout layFrame = new FrameLayout(layShub.getContext());
            FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams((int)(50 * DP), (int)(50* DP));
            layFrame.setLayoutParams(param1);
            layFrame.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_frame_background));

            {
                LinearLayout layDate = new LinearLayout(layFrame.getContext());
                LinearLayout.LayoutParams param11 = new LinearLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layDate.setLayoutParams(param11);
                layDate.setGravity(Gravity.CENTER_VERTICAL);
                layDate.setOrientation(LinearLayout.VERTICAL);

                {
                    TextView labDay = new TextView(layDate.getContext());
                    labDay.setGravity(Gravity.CENTER_HORIZONTAL);
                    FrameLayout.LayoutParams param2 = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    labDay.setLayoutParams(param2);
                    labDay.setTextSize(15);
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
                    labWeekDay.setTextSize(12);
                    labWeekDay.setText(Utility.getWeekDayString(date));
                    layDate.addView(labWeekDay);
                }

                layFrame.addView(layDate);
            }

            layShub.addView(layFrame);
        }

        {
            LinearLayout layInfo = new LinearLayout(layShub.getContext());
            LinearLayout.LayoutParams param12 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param12.setMargins((int)(30 * DP), 0, 0, 0);
            layInfo.setLayoutParams(param12);
            layInfo.setOrientation(LinearLayout.VERTICAL);

            // One params object is shared by the time, nakshatra and tithi views, so changing it
            // changes the layout of all three.
            FrameLayout.LayoutParams param4 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            {
                TextView labTime = new TextView(layInfo.getContext());
                // Only the time line uses the screen's background color, which marks it as the
                // main line against the row background.
                labTime.setTextColor(getResources().getColor(R.color.clrBackground));
                labTime.setTextSize(15);
                labTime.setEllipsize(TextUtils.TruncateAt.END);
                labTime.setMaxLines(1);
                labTime.setLayoutParams(param4);
                labTime.setText(strTime);
                layInfo.addView(labTime);
            }

            {
                TextView labNakshatra = new TextView(layInfo.getContext());
                labNakshatra.setTextSize(12);
                labNakshatra.setEllipsize(TextUtils.TruncateAt.END);
                labNakshatra.setMaxLines(1);
                labNakshatra.setLayoutParams(param4);
                labNakshatra.setText(strNakshatra);
                layInfo.addView(labNakshatra);
            }

            {
                TextView labTithi = new TextView(layInfo.getContext());
                labTithi.setTextSize(12);
                labTithi.setEllipsize(TextUtils.TruncateAt.END);
                labTithi.setMaxLines(1);
                labTithi.setLayoutParams(param4);
                labTithi.setText(strTithi);
                layInfo.addView(labTithi);
            }

            {
                TextView labDate = new TextView(layInfo.getContext());

                FrameLayout.LayoutParams param2 = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                labDate.setLayoutParams(param2);
                // The date uses its own params object, so it is not tied to the shared one above.
                labDate.setTextSize(14);
                labDate.setText(Utility.getDateString(DATE_FORMAT, date));
                layInfo.addView(labDate);
            }

            layShub.addView(layInfo);
        }

        m_layShubList.addView(layShub);
    }

    /**
     * Adds a centered message padded 100dp above and below, so it fills the middle of the empty
     * list.
     */
    private void setNotifyEmpty()
    {
        TextView labNotify = new TextView(m_layShubList.getContext());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;
        labNotify.setPadding((int)(20 * DP), (int)(100 * DP), (int)(20 * DP), (int)(100 * DP));
        labNotify.setTextAlignment(LinearLayout.TEXT_ALIGNMENT_CENTER);
        labNotify.setTextSize(20);
        labNotify.setGravity(Gravity.CENTER);
        // The message text is a fixed literal and is the same for every language tab.
        labNotify.setText("આ મહિનો કોઈ સમસ્યા નથી");
        m_layShubList.addView(labNotify);
    }
}
