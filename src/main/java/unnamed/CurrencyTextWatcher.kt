/*
 * Reformats the field after each edit. It strips the prefix and grouping separators, regroups the
 * whole part and keeps the decimal part exactly as typed. It writes the result back only when it
 * differs, and replaceText detaches the watcher while writing, so its own setText does not
 * re-enter afterTextChanged.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Keeps an amount field written as "<prefix><whole part with grouping separators><decimal part>",
 * e.g. "$ 1,234.5" for the prefix "$ " in English.
 */
class CurrencyTextWatcher(private val editText: EditText, private val prefix: String, locale: Locale) : TextWatcher {
    private val symbols = DecimalFormatSymbols(locale)
    private val wholeFormat = DecimalFormat("#,##0", symbols)

    fun getDecimalFormatSymbols(): DecimalFormatSymbols = symbols

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        val body = text.removePrefix(prefix).replace(symbols.groupingSeparator.toString(), "")
        // With nothing left to format, the field falls back to the bare prefix, which also
        // restores a deleted prefix.
        if (body.isEmpty()) {
            if (text != prefix) replaceText(prefix)
            return
        }
        // With "." as the separator, "1234.5" splits into "1234" and ".5", which gives "$
        // 1,234.5".
        val separatorAt = body.indexOf(symbols.decimalSeparator)
        val whole = if (separatorAt < 0) body else body.substring(0, separatorAt)
        val fraction = if (separatorAt < 0) "" else body.substring(separatorAt)
        val formatted = try {
            prefix + (if (whole.isEmpty()) "" else wholeFormat.format(BigInteger(whole))) + fraction
        } catch (e: NumberFormatException) {
            // A whole part that BigInteger rejects, such as "12a", leaves the text as typed.
            return
        }
        if (formatted != text) replaceText(formatted)
    }

    private fun replaceText(value: String) {
        editText.removeTextChangedListener(this)
        editText.setText(value)
        editText.setSelection(value.length)
        editText.addTextChangedListener(this)
    }
}
