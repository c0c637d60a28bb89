/*
 * Formats the current local time with a pattern the caller supplies; the static initializer only
 * makes decoder calls whose results are discarded.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

public class DateFormats {
    // Return values are discarded
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Creates a new formatter on each call, so no formatter is shared between threads. A malformed
     * pattern (IllegalArgumentException) or a null one (NullPointerException) is caught, its stack
     * trace printed and null returned, so callers must handle null.
     */
    public static String formatDate(String format) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            return dateFormat.format(new GregorianCalendar().getTime());
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
