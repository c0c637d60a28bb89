/*
 * Small Android helpers that convert dp to pixels, cut a double to two decimals, and get an
 * AndroidViewModel for an activity.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Uses the system display metrics rather than the activity's, and toInt truncates; for example, 3
 * dp at density 2.625 is 7.875, which is returned as 7.
 */
fun dpToPx(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp,
        Resources.getSystem().displayMetrics
    )
}

/**
 * DOWN cuts toward zero, so 3.149 gives 3.14 and -3.149 gives -3.14; "#" drops trailing zeros, so
 * 1.50 formats as 1.5.
 */
fun roundDownToTwoDecimals(number: Double): Double {
    // Fixed symbols so the formatted text always parses back as a double
    val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US))
    decimalFormat.roundingMode = RoundingMode.DOWN
    val roundedValue = decimalFormat.format(number)
    return roundedValue.toDouble()
}

/**
 * The model is scoped to this activity's viewModelStore, so repeated calls return the same
 * instance while that store lives.
 */
fun <T : AndroidViewModel> FragmentActivity.getViewModel(modelClass: Class<T>): T {
    return ViewModelProvider(
        viewModelStore,
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    ).get(modelClass)
}
