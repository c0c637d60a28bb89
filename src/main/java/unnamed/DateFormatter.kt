/*
 * Formats epoch milliseconds with the given SimpleDateFormat pattern, using the default locale and
 * time zone.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date

object DateFormatter {
    fun format(time: Long, pattern: String): String = SimpleDateFormat(pattern).format(Date(time))
}
