/*
 * Extracts festival names and dates for one month from the XML node list that Utility supplies.
 * getDateList picks the Nth "array" node and reads each "dict" child with fixed-position helpers
 * into two parallel lists. Positions count every child node, whitespace text nodes included, so
 * the XML layout must match exactly.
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

public final class FestivalParser
{
    private              NodeList  m_monthList;

    private final String   TAG_MONTH    = "array";
    private final String   TAG_DATE     = "dict";
    private final String   DATE_FORMAT  = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    public FestivalParser()
    {
        m_monthList = Utility.getFestivalNodeList();
    }

    public Map<String, ArrayList> getDateList(int month)
    {
        Node     monthNode  = getMonthNode(month);
        NodeList dayNodeList = monthNode.getChildNodes();

        ArrayList nameList = new ArrayList();
        ArrayList dateList = new ArrayList();
        Map<String, ArrayList> dateListMap = new HashMap<String, ArrayList>();

        // Only "dict" children become entries, so index i of both lists describes the same dict.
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

    private String getDayName(Node thisDate)
    {
        String   strDay = "";
        // Index 1 plus three hops is the child at index 4; its text is the name.
        Node     next   = thisDate.getFirstChild().getNextSibling();

        strDay = next.getNextSibling().getNextSibling().getNextSibling().
                getFirstChild().getNodeValue();

        return strDay;
    }

    private Date getDayDate(Node thisDate)
    {
        String strDate = "";
        // The second-to-last child, then its second child, holds the date text.
        Node   next    = thisDate.getLastChild().getPreviousSibling().getFirstChild().getNextSibling();

        strDate = next.getFirstChild().getNodeValue();

        SimpleDateFormat dateformat = new SimpleDateFormat(DATE_FORMAT);
        // Kept when parsing fails, so that entry shows the current time.
        Date  ConDate = new Date();

        try
        {
            ConDate = dateformat.parse(strDate);
        }
        catch (ParseException e)
        {
            Log.e("FestivalParser","getDayDate: "+e.getMessage());
        }
        return ConDate;
    }

    private Node getMonthNode(int month)
    {
        Node thisMonth = null;

        for (int iIndex=0; iIndex<m_monthList.getLength();iIndex++)
        {
            thisMonth = m_monthList.item(iIndex);

            if(thisMonth.getNodeName().equals(TAG_MONTH))
            {
                // Counts only "array" nodes, so month 3 stops at the third. A month of 0, or one
                // larger than the number of arrays, returns the last node visited.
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
