package unnamed

import android.os.Build
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Locale and number helpers of the amount field (CurrencyEditText).
 */
object CurrencyUtils {

    /**
     * Locale.forLanguageTag exists from Android 5.0 (API 21) on.
     */
    fun isLocaleTagSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    fun getLocaleFromTag(tag: String): Locale = Locale.forLanguageTag(tag)

    /**
     * The number shown in the field: the text without the currency prefix and the grouping
     * separators, with the locale's decimal separator read as a point; 0 when nothing is typed.
     */
    fun toNumericValue(locale: Locale, text: String, groupingSeparator: String, prefix: String): BigDecimal {
        val decimalSeparator = DecimalFormatSymbols(locale).decimalSeparator
        val digits = text.removePrefix(prefix).replace(groupingSeparator, "").replace(decimalSeparator, '.').trim()
        return if (digits.isEmpty() || digits == ".") BigDecimal.ZERO else BigDecimal(digits)
    }
}
