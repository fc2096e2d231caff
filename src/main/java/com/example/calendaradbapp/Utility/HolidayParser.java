/*
 * Extracts holiday names and dates for one language and month from the XML node list supplied by
 * Utility. Among the root's children, "key" elements hold language names, and each is followed by
 * the element holding that language's months. getLanguageList gathers the names. getDateList finds
 * the language's month list, picks the Nth "array", and reads every "dict" child into two parallel
 * lists. The readers count every child node, whitespace text nodes included.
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

public final class HolidayParser
{
    private              NodeList  m_languageList;

    private final String   TAG_LANGUAGE_KEY   = "key";
    private final String   TAG_LANGUAGE_VALUE = "array";
    private final String   TAG_MONTH          = "array";
    private final String   TAG_DATE           = "dict";
    private final String   DATE_FORMAT        = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    public HolidayParser()
    {
        m_languageList = Utility.getHolidayNodeList();
    }

    public List<String> getLanguageList()
    {
        List<String> langList = new ArrayList<>();

        for (int iIndex=0; iIndex<m_languageList.getLength();iIndex++)
        {
            Node thisLang = m_languageList.item(iIndex);

            if(thisLang.getNodeName().equals(TAG_LANGUAGE_KEY))
            {
                // The key's text node is the language name; these are the values getDateList can
                // look up.
                langList.add(thisLang.getFirstChild().getNodeValue());
            }
        }

        return  langList;
    }

    public Map<String, ArrayList> getDateList(String lang, int month)
    {
        // lang must be a name from getLanguageList and month a 1-based index; an unknown lang
        // makes getMonthList return null.
        NodeList monthList       = getMonthList(lang);
        Node     monthNode       = getMonthNode(monthList, month);
        NodeList dayNodeList     = monthNode.getChildNodes();

        ArrayList nameList       = new ArrayList();
        ArrayList dateList       = new ArrayList();
        Map<String, ArrayList> dateListMap = new HashMap<String, ArrayList>();

        for (int iIndex=0; iIndex<dayNodeList.getLength();iIndex++)
        {
            Node thisDate = dayNodeList.item(iIndex);

            if(thisDate.getNodeName().equals(TAG_DATE))
            {
                nameList.add(getDayName(thisDate));
                dateList.add(getDayDate(thisDate));
            }
        }

        dateListMap.put("nameList",nameList);
        dateListMap.put("dateList",dateList);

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
                // Two hops skip the whitespace text node after the key and land on the element
                // holding this language's months.
                langValueNode = thisLang.getNextSibling().getNextSibling();
                monthList     = langValueNode.getChildNodes();
                break;
            }
        }

        return monthList;
    }

    private String getDayName(Node thisDate)
    {
        String   strDay = "";
        // Index 1 plus three hops reaches the child at index 4, whose text is the holiday name.
        Node     next   = thisDate.getFirstChild().getNextSibling();

        strDay = next.getNextSibling().getNextSibling().getNextSibling().
                getFirstChild().getNodeValue();

        return strDay;
    }

    private Date getDayDate(Node thisDate)
    {
        String strDate = "";
        // Unlike FestivalParser, the date text sits directly in the second-to-last child.
        strDate = thisDate.getLastChild().getPreviousSibling().getFirstChild().getNodeValue();

        SimpleDateFormat dateformat = new SimpleDateFormat(DATE_FORMAT);
        // Kept when parsing fails, so the entry carries the current time instead of the holiday
        // date.
        Date  ConDate = new Date();

        try
        {
            ConDate = dateformat.parse(strDate);
        }
        catch (ParseException e)
        {
            Log.e("HolidayParser","getDayDate: "+e.getMessage());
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
                // month 1 selects the first "array" in the language's list; an out-of-range month
                // returns the last node visited.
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
