/*
 * Extracts per-day time, tithi, nakshatra and date values for one language and month from the XML
 * node list supplied by Utility. Language lookup and month selection work as in HolidayParser: a
 * "key" element names the language, the element two siblings later holds its month arrays, and
 * month N is the Nth "array". getDateList then reads each "dict" child through fixed-position
 * helpers into four parallel lists. Positions count every child node, whitespace text nodes
 * included.
 */
package com.example.calendaradbapp.Utility;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class ShubParser
{
    private              NodeList  m_languageList;

    private final String   TAG_LANGUAGE_KEY   = "key";
    private final String   TAG_LANGUAGE_VALUE = "array";
    private final String   TAG_MONTH          = "array";
    private final String   TAG_DATE           = "dict";
    private final String   DATE_FORMAT        = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /**
     * Labels prepended to the stored values, so a tithi entry reads "Tithi : " followed by the
     * node text.
     */
    private final String   NAKSHATRA          = "Nakshatra : ";
    private final String   TITHI              = "Tithi : ";


    public ShubParser()
    {
        m_languageList = Utility.getShubNodeList();
    }

    public List<String> getLanguageList()
    {
        List<String> langList = new ArrayList<>();

        for (int iIndex=0; iIndex<m_languageList.getLength();iIndex++)
        {
            Node thisLang = m_languageList.item(iIndex);

            if(thisLang.getNodeName().equals(TAG_LANGUAGE_KEY))
            {
                langList.add(thisLang.getFirstChild().getNodeValue());
            }
        }

        return  langList;
    }

    public Map<String, ArrayList> getDateList(String lang, int month)
    {
        // lang must come from getLanguageList; otherwise getMonthList returns null.
        NodeList monthList       = getMonthList(lang);
        Node     monthNode       = getMonthNode(monthList, month);
        NodeList dayNodeList     = monthNode.getChildNodes();

        ArrayList nakshatraList  = new ArrayList();
        ArrayList dateList       = new ArrayList();
        ArrayList timeList       = new ArrayList();
        ArrayList tithiList      = new ArrayList();
        Map<String, ArrayList> dateListMap = new HashMap<String, ArrayList>();

        for (int iIndex=0; iIndex<dayNodeList.getLength();iIndex++)
        {
            Node thisDate = dayNodeList.item(iIndex);

            // Each dict adds one item to all four lists, so index i refers to the same day under
            // nakshatraList, dateList, timeList and tithiList.
            if(thisDate.getNodeName().equals(TAG_DATE))
            {
                timeList.add(getDayTime(thisDate));
                tithiList.add(TITHI+getDayTiThi(thisDate));
                nakshatraList.add(NAKSHATRA+getDayNakshatra(thisDate));
                dateList.add(getDayDate(thisDate));
            }
        }

        dateListMap.put("nakshatraList",nakshatraList);
        dateListMap.put("dateList",dateList);
        dateListMap.put("timeList",timeList);
        dateListMap.put("tithiList",tithiList);

        return dateListMap;
    }

    private NodeList getMonthList(String lang)
    {
        Node thisLang        = null;
        Node langValueNode   = null;
        NodeList monthList   = null;

        for (int iIndex=0; iIndex<m_languageList.getLength();iIndex++)
        {
            thisLang = m_languageList.item(iIndex);

            if(thisLang.getNodeName().equals(TAG_LANGUAGE_KEY) &&
               thisLang.getFirstChild().getNodeValue().equals(lang) )
            {
                langValueNode = thisLang.getNextSibling().getNextSibling();
                monthList     = langValueNode.getChildNodes();
                break;
            }
        }

        return monthList;
    }

    private String getDayTime(Node thisDate)
    {
        String   strTime = "";
        // This is the child at index 3; four more hops reach index 7, whose text is the time
        // string, returned unparsed.
        Node     next    = thisDate.getFirstChild().getNextSibling().getNextSibling().getNextSibling();

        strTime = next.getNextSibling().getNextSibling().getNextSibling().getNextSibling().
                  getFirstChild().getNodeValue();

        return strTime;
    }

    private String getDayTiThi(Node thisDate)
    {
        String   strTiThi = "";
        // The second-to-last child's text is the tithi.
        Node     next      = thisDate.getLastChild().getPreviousSibling();
        strTiThi = next.getFirstChild().getNodeValue();

        return strTiThi;
    }

    private String getDayNakshatra(Node thisDate)
    {
        String   strNakshatra = "";

        // From the last child, five steps back reach the child at index n-6 of n children.
        Node next    = thisDate.getLastChild().getPreviousSibling().
                getPreviousSibling().getPreviousSibling().getPreviousSibling().getPreviousSibling();

        strNakshatra = next.getFirstChild().getNodeValue();

        return strNakshatra;
    }

    private Date getDayDate(Node thisDate)
    {
        String strDate = "";
        // The child at index 3, the same node getDayTime starts from, holds the date text.
        strDate = thisDate.getFirstChild().getNextSibling().getNextSibling().
                  getNextSibling().getFirstChild().getNodeValue();

        SimpleDateFormat dateformat = new SimpleDateFormat(DATE_FORMAT);
        // Returned unchanged on a parse failure, giving the current time. The quoted 'Z' is
        // matched literally, so the text is read in the default time zone.
        Date  ConDate = new Date();

        try
        {
            ConDate = dateformat.parse(strDate);
        }
        catch (ParseException e)
        {
            Log.e("ShubParser","getDayDate: "+e.getMessage());
        }
        return ConDate;
    }

    private Node getMonthNode(NodeList monthList, int month)
    {
        Node thisMonth = null;

        for (int iIndex=0; iIndex<monthList.getLength();iIndex++)
        {
            thisMonth = monthList.item(iIndex);

            if(thisMonth.getNodeName().equals(TAG_MONTH))
            {
                // Decrements on each "array" node and stops at zero, so month 12 selects the
                // twelfth; 0 or too large a value yields the last node scanned.
                month --;

                if(month == 0)
                {
                    break;
                }
            }
        }

        return thisMonth;
    }
}
