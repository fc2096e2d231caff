/*
 * Reads a base64-encoded JSON asset for the current month through Utility once, at construction,
 * and answers per-entry lookups from it. Each getter takes the key of one inner object, reads one
 * field from it, and returns an empty string when the key or field is missing. The sunrise and
 * sunset getters also reformat the stored clock time for display.
 */
package com.example.calendaradbapp.Utility;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DayView
{
    private           String     TIME_FORMAT_IN  = "hh:mm";
    private           String     TIME_FORMAT_OUT = "h.mm a";
    private           String     TAG_DATE        = "Date";
    private           String     TAG_SUN_RISE    = "Sunrise";
    private           String     TAG_SUN_SET     = "Sunset";
    private           String     m_strJson;
    /**
     * Parsed once in the constructor and left null if the asset text is not valid JSON; the
     * getters then throw NullPointerException instead of returning empty.
     */
    private           JSONObject m_jsnObject;

    public DayView()
    {
        m_strJson = Utility.getDecodedStringFromFile(Utility.getDayViewFileName());

        try
        {
            m_jsnObject = new JSONObject(m_strJson);
        }
        catch (JSONException e)
        {
            Log.e("DayView_JSON",e.getMessage());
        }
    }

    public String getDate(String strPosition)
    {
        String strDate = "";

        try
        {
            strDate = m_jsnObject.getJSONObject(strPosition).getString(TAG_DATE).trim();
        }
        catch (JSONException e)
            {
                Log.e("DayView_JSON_getDate",e.getMessage());
            }

        return  strDate;
    }

    public String getSunRise(String strPosition)
    {
        String strSunRise = "";

        try
        {
            strSunRise =  m_jsnObject.getJSONObject(strPosition).getString(TAG_SUN_RISE).trim();

            // Parsing with "hh:mm" and formatting with "h.mm a" in en-US turns, for example,
            // "06:15" into "6.15 AM". If parsing fails, the trimmed raw text read above is
            // returned unchanged.
            Date objDate  = new SimpleDateFormat(TIME_FORMAT_IN).parse(strSunRise);
            strSunRise    = new SimpleDateFormat(TIME_FORMAT_OUT, new Locale("en", "US")).format(objDate);
        }
        catch (JSONException e)
        {
            Log.e("DayView_JSON_getDate",e.getMessage());
        }
        catch (ParseException pe)
        {
            Log.e("DayView_Parse_getDate",pe.getMessage());
        }


        return  strSunRise;
    }

    public String getSunSet(String strPosition)
    {
        String strSunSet = "";

        try
        {
            strSunSet =  m_jsnObject.getJSONObject(strPosition).getString(TAG_SUN_SET).trim();

            // Same conversion as getSunRise: a ParseException leaves the trimmed raw value, and a
            // JSONException leaves an empty string.
            Date objDate  = new SimpleDateFormat(TIME_FORMAT_IN).parse(strSunSet);
            strSunSet    = new SimpleDateFormat(TIME_FORMAT_OUT, new Locale("en", "US")).format(objDate);
        }
        catch (JSONException e)
        {
            Log.e("DayView_JSON_getDate",e.getMessage());
        }
        catch (ParseException pe)
        {
            Log.e("DayView_Parse_getDate",pe.getMessage());
        }

        return  strSunSet;
    }
}
