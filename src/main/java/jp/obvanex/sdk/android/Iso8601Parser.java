/*
 * Parses an ISO 8601 timestamp into a Calendar. It first rewrites the zone into the "+hhmm" form
 * that the fixed SimpleDateFormat accepts. A trailing 'Z' becomes "+0000". Otherwise the last
 * colon is dropped, so "...T10:00:00+09:00" becomes "...T10:00:00+0900".
 */
package jp.obvanex.sdk.android;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

abstract class Iso8601Parser {
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

    public static Calendar parseIso8601(String iso8601String) throws ParseException {
        String iso8601String2;

        // Turn a trailing 'Z' or a "+hh:mm" offset into the "+hhmm" form the format expects
        int z_index = iso8601String.lastIndexOf('Z');

        if (z_index >= 0 ) {
            // Any text after the last 'Z' is discarded along with it.
            iso8601String2 = iso8601String.substring(0, z_index) + "+0000";
        } else {
            int offset_colon_index = iso8601String.lastIndexOf(':');

            if (offset_colon_index< 0 ) {
                throw new ParseException("Invalid length", 0);
            }

            iso8601String2 = iso8601String.substring(0, offset_colon_index) + iso8601String.substring(offset_colon_index+ 1);
        }

        Date date = DATE_FORMAT.parse(iso8601String2);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }
}
