/*
 * Static helpers shared by the calendar screens for date strings, asset loading and decoding, XML
 * parsing and small view setup. Asset readers chain readTextFile into Base64 decoding, and then
 * into either a UTF-8 string (DayView's JSON and the XML lists) or bitmap bytes. Every asset path
 * goes through MainActivity.CONTEXT, which must be set before any loader runs. The three node-list
 * methods parse the decoded XML and hand the root container's children to the festival, holiday
 * and shub parsers.
 */
package com.example.calendaradbapp.Utility;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.calendaradbapp.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class Utility
{
    /**
     * Fixed year used for day-view file names and for getDateString's calendar, in place of the
     * current year.
     */
    public  static final int SUPPORT_YEAR                = 2020;
    /**
     * Filled with year then month using %d, so March gives "Day_View/kannada_2020-3.kjs" with no
     * zero padding.
     */
    public  static final String DAY_VIEW_FILE_PATH_FORMAT = "Day_View/kannada_%d-%d.kjs";
    public  static final String CALENDAR_FILE_PATH_FORMAT = "calendar/%d.kjs";
    public  static final String FESTIVAL_FILE_PATH        = "Festivals_Vrats/FastingDays_English.kjs";
    public  static final String HOLIDAY_FILE_PATH         = "Holidays/holidays.kjs";
    public  static final String SHUB_FILE_PATH            = "Shub/shub.kjs";

    public  static int    getCurrentYear()
    {
        // Formats the current time as a four-digit year and parses it back to an int, in the
        // default time zone.
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());

        return  Integer.parseInt(currentYear);
    }

    public static int getCurrentMonth()
    {
        // The "MM" text, such as "03", parses to 3, so the result runs from 1 to 12.
        String currentMonth = new SimpleDateFormat("MM").format(new Date());

        return  Integer.parseInt(currentMonth);
    }

    public static String getCurrentDateString(String format)
    {
        Date   date = new Date();
        // The en-US locale keeps month and weekday names in English whatever the device language.
        String currentDate = new SimpleDateFormat(format, new Locale("en", "US")).format(date);

        return  currentDate;
    }

    public  static String getDateString(String format, int month, int index)
    {
        // GregorianCalendar months are 0-based, so month 0 is January of SUPPORT_YEAR, and the day
        // is always the 1st.
        Calendar calendar = new GregorianCalendar(SUPPORT_YEAR, month, 1);
        String dateString = getDateString(format, calendar.getTime());

        return dateString;
    }

    public static String getWeekDayString(Date date)
    {
        // Gives the en-US three-letter weekday in upper case, for example "MON".
        String dateString = new SimpleDateFormat("EEE", new Locale("en", "US")).format(date).toUpperCase();

        return dateString;
    }

    public static String getDateString(String format, Date date)
    {
        // Adds the default zone's offset at that instant to the Date itself, so the caller's
        // object changes before formatting. In a zone at UTC+5:30 the millis grow by 19,800,000.
        int offsetFromUtc = TimeZone.getDefault().getOffset(date.getTime());

        date.setTime (date.getTime () + offsetFromUtc);
        String dateString = new SimpleDateFormat(format, new Locale("en", "US")).format(date);

        return dateString;
    }

    public static String getDayViewFileName()
    {
        int curryear  = SUPPORT_YEAR;
        // The month comes from the device clock while the year is fixed, so the chosen file
        // changes only with the current month.
        int currMonth = getCurrentMonth();

        return String.format(DAY_VIEW_FILE_PATH_FORMAT,curryear,currMonth);
    }

    public static String getStringFromFile(String strFilePath)
    {
        AssetManager assetManager = MainActivity.CONTEXT.getAssets();
        InputStream inputStream = null;

        try
        {
            inputStream = assetManager.open(strFilePath);
        }
        catch (IOException e)
        {
            Log.e("loadCurrentDate",e.getMessage());
        }

        String strResult = readTextFile(inputStream);

        return strResult;
    }

    public static String readTextFile(InputStream inputStream)
    {
        // Copies the stream in 1024-byte chunks, and toString decodes with the platform default
        // charset. Streams are closed only when the copy finishes without an IOException, and
        // whatever was read so far is still returned.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        byte[] buf = new byte[1024];
        int len;
        try
        {
            while ((len = inputStream.read(buf)) != -1)
            {
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
            inputStream.close();
        }
        catch (IOException e)
        {
            Log.e("readTextFile",e.getMessage());
        }
        return outputStream.toString();
    }

    public static Drawable getCalendarDrawable(int iMonth)
    {
        Bitmap bitmap=getCalendarBitmap(iMonth);
        // Wrapping the bitmap with the app resources gives the drawable the display's density.
        Drawable dr = new BitmapDrawable(MainActivity.CONTEXT.getResources(), bitmap);

        return dr;
    }

    public static byte[] getDecodedBytesFromFile(String strFilePath)
    {
        AssetManager assetManager = MainActivity.CONTEXT.getAssets();
        InputStream inputStream = null;
        byte[] decodedBytes;

        try
        {
            inputStream = assetManager.open(strFilePath);

            String strResult = readTextFile(inputStream);
            // The asset text is decoded as Base64 with the DEFAULT flag; a failed open yields null
            // rather than bytes.
            decodedBytes = Base64.decode(strResult, Base64.DEFAULT);

        }
        catch (IOException e)
        {
            decodedBytes = null;
        }

        return decodedBytes;
    }

    public static String getDecodedStringFromFile(String strFilePath)
    {
        String decodedText;
        try
        {
            byte[] decodedBytes = getDecodedBytesFromFile(strFilePath);
            // The decoded bytes are read as UTF-8; the IOException branch covers an unsupported
            // encoding and returns null.
            decodedText = new String(decodedBytes, "UTF-8");
        }
        catch (IOException e)
        {
            decodedText   = null;
            Log.e("getDecodedStringFile","IO: "+e.getMessage());
        }

        return decodedText;
    }

    public static Bitmap getCalendarBitmap(int iMonth)
    {
        // The month number fills the path, so 3 gives "calendar/3.kjs".
        String calendarPath = String.format(CALENDAR_FILE_PATH_FORMAT,iMonth);
        byte[] decodedBytes = getDecodedBytesFromFile(calendarPath);
        // BitmapFactory returns null if the bytes are not a supported image.
        Bitmap bitmap       = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

        return bitmap;
    }

    public static NodeList getFestivalNodeList()
    {
        Document doc     = null;
        Node     root    = null;
        NodeList nodeList;

        try
        {
            String strFileContent = Utility.getDecodedStringFromFile(FESTIVAL_FILE_PATH);
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(new InputSource(new StringReader(strFileContent)));

            Element docElement = doc.getDocumentElement();
            // The container is taken as the document element's second child node; its children are
            // the list the parsers index by position.
            docElement.normalize();
            root = docElement.getFirstChild().getNextSibling();
            nodeList = root.getChildNodes();

            return  nodeList;
        }
        catch (IOException e)
        {
            Log.e("getFestivalNodeList","IO: "+e.getMessage());
        }
        catch (ParserConfigurationException pe )
        {
            Log.e("getFestivalNodeList","ParserConfiguration: "+pe.getMessage());
        }
        catch (SAXException se )
        {
            Log.e("getFestivalNodeList","SAXException: "+se.getMessage());
        }


        // Reached only after a logged failure, and the parser constructors then keep a null list.
        return null;
    }

    public static NodeList getHolidayNodeList()
    {
        Document doc     = null;
        Node     root    = null;
        NodeList nodeList;

        try
        {
            String strFileContent = Utility.getDecodedStringFromFile(HOLIDAY_FILE_PATH);
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(new InputSource(new StringReader(strFileContent)));

            Element docElement = doc.getDocumentElement();
            docElement.normalize();
            // Same steps as getFestivalNodeList, applied to the holiday asset.
            root = docElement.getFirstChild().getNextSibling();
            nodeList = root.getChildNodes();

            return  nodeList;
        }
        catch (IOException e)
        {
            Log.e("getHolidayNodeList","IO: "+e.getMessage());
        }
        catch (ParserConfigurationException pe )
        {
            Log.e("getHolidayNodeList","ParserConfiguration: "+pe.getMessage());
        }
        catch (SAXException se )
        {
            Log.e("getHolidayNodeList","SAXException: "+se.getMessage());
        }


        return null;
    }

    public static NodeList getShubNodeList()
    {
        Document doc     = null;
        Node     root    = null;
        NodeList nodeList;

        try
        {
            String strFileContent = Utility.getDecodedStringFromFile(SHUB_FILE_PATH);
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(new InputSource(new StringReader(strFileContent)));

            Element docElement = doc.getDocumentElement();
            docElement.normalize();
            // Same steps again for the shub asset, with null returned on any logged failure.
            root = docElement.getFirstChild().getNextSibling();
            nodeList = root.getChildNodes();

            return  nodeList;
        }
        catch (IOException e)
        {
            Log.e("getShubNodeList","IO: "+e.getMessage());
        }
        catch (ParserConfigurationException pe )
        {
            Log.e("getShubNodeList","ParserConfiguration: "+pe.getMessage());
        }
        catch (SAXException se )
        {
            Log.e("getShubNodeList","SAXException: "+se.getMessage());
        }


        return null;
    }

    public static void setStatusbarColor(Window window, int color)
    {
        // Drawing of system bar backgrounds must be on and translucency cleared for
        // setStatusBarColor to take effect. color is a resource id resolved through ContextCompat.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(window.getContext(), color));
    }

    public static void addAdView(LinearLayout adContainerView, AdRequest adRequest, String strAdUnitId)
    {
        NativeExpressAdView adView = new NativeExpressAdView( adContainerView.getContext());

        adView.setLayoutParams( new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Size and unit id are set before loadAd, which needs both. The view fills the container's
        // width and wraps its height.
        AdSize adSize = new AdSize(300, 250);

        adView.setAdSize(adSize);
        adView.setAdUnitId(strAdUnitId);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        adContainerView.addView(adView);
    }
}
