/*
 * Holds one shared dd-MM-yyyy formatter for writing and comparing stored dates.
 */
package app.util;

import java.text.SimpleDateFormat;

public class DateFormats {
    /**
     * The pattern of the stored expiry date, "proTanggalBayar".
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
}
