/*
 * Plain JUnit checks of small helpers: DateFormats with a good and a bad pattern, Dispatcher
 * routing by tag, two-decimal rounding toward zero, and GlConstants against GLES20 values.
 */
package unnamed

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UtilitiesTest {
    @Test
    fun dateFormatsFormatsNowAndGivesNullForABadPattern() {
        assertEquals(Calendar.getInstance().get(Calendar.YEAR).toString(), DateFormats.formatDate("yyyy"))
        // An unusable pattern gives null rather than an exception.
        assertNull(DateFormats.formatDate("Q"))
    }

    @Test
    fun dispatchRoutesOnlyTheHiddenTag() {
        val got = ArrayList<StatusCode>()
        val action = BuilderAction<StatusCode, Void> { got.add(it); null }
        // Only the first tag routes; the code string becomes StatusCode(404), compared by
        // equality.
        Dispatcher.dispatch("", "404", action)
        Dispatcher.dispatch("other", "500", action)
        assertEquals(listOf(StatusCode(404)), got)
    }

    @Test
    fun roundsTowardZeroAtTwoDecimals() {
        // Truncation, not rounding: 1.239 gives 1.23, and -1.231 gives -1.23 rather than -1.24.
        assertEquals(1.23, roundDownToTwoDecimals(1.239), 0.0)
        assertEquals(-1.23, roundDownToTwoDecimals(-1.231), 0.0)
        assertEquals(2.0, roundDownToTwoDecimals(2.0), 0.0)
    }

    @Test
    fun glConstantsPassTheirChecksWhenLoaded() {
        assertEquals(android.opengl.GLES20.GL_FLOAT, GlConstants.FLOAT)
        assertEquals(android.opengl.GLES20.GL_LINEAR.toFloat(), GlConstants.LINEAR, 0f)
    }
}
