/*
 * Formats with Locale.ENGLISH, so numbers ignore the device's locale.
 */
package unnamed;

import java.util.Locale;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String formatString(String format, Object... args) {
        return String.format(Locale.ENGLISH, format, args);
    }
}
