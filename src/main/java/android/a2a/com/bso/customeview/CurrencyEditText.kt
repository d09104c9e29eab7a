package android.a2a.com.bso.customeview

import android.a2a.com.bso.R
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import java.math.BigDecimal
import java.util.Locale
import unnamed.CurrencyTextWatcher
import unnamed.CurrencyUtils

/**
 * Text field whose contents are formatted by a CurrencyTextWatcher and kept behind a currency
 * symbol prefix that the cursor cannot move into.
 */
class CurrencyEditText(
        context: Context,
        attrs: AttributeSet?
) : TextInputEditText(context, attrs) {

    private var numericTextWatcher: CurrencyTextWatcher
    private lateinit var currencySymbolPrefix: String

    private var locale: Locale = Locale.ENGLISH

    init {
        // Force number input
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // Attribute indices in R.styleable.CurrencyEditText: 0 currency symbol, 1 locale code, 2 use symbol as hint
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CurrencyEditText, 0, 0)
        var currencySymbol: String? = null
        var countryCode: String? = null
        var useHintWithCurrency = false
        try {
            // Use custom currency symbol attribute
            currencySymbol = a.getString(0)
            if (currencySymbol == null) {
                currencySymbol = ""
            }

            countryCode = a.getString(1)

            useHintWithCurrency = a.getBoolean(2, false)
        } finally {
            a.recycle()
        }

        // The prefix is the symbol plus one space, so "USD" gives "USD " (length 4), and a blank
        // symbol gives an empty prefix.
        currencySymbolPrefix = if (!currencySymbol!!.isBlank()) {
            "$currencySymbol "
        } else {
            ""
        }
        // Set hint with currency symbol, if requested
        if (useHintWithCurrency) hint = currencySymbolPrefix
        // Set a locale to modify the default formatter; fallback to English
        if (CurrencyUtils.isLocaleTagSupported()) {
            // The locale stays English when tags are unsupported or the attribute is absent or
            // blank.
            if (countryCode != null && !countryCode.isBlank()) {
                locale = CurrencyUtils.getLocaleFromTag(countryCode)
            }
        }

        // Listen for keystrokes to format the text
        numericTextWatcher = CurrencyTextWatcher(this, currencySymbolPrefix, locale)
        addTextChangedListener(numericTextWatcher)
    }

    /**
     * The watcher takes the prefix and locale when it is built, so changing either needs a new
     * watcher; the old one is removed first so only one stays attached.
     */
    fun refreshTextWatcher() {
        removeTextChangedListener(numericTextWatcher)
        numericTextWatcher = CurrencyTextWatcher(this, currencySymbolPrefix, locale)
        addTextChangedListener(numericTextWatcher)
    }

    protected override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            // Removing before adding keeps the watcher from being registered twice when focus
            // returns.
            removeTextChangedListener(numericTextWatcher)
            addTextChangedListener(numericTextWatcher)
            // Reset to original text if left empty
            val value = text.toString()
            // An empty field gets the prefix back, and the setText override puts the cursor after
            // it.
            if (value.isEmpty()) setText(currencySymbolPrefix)
        } else {
            // Cleanup formatted text if only currency symbol is left
            removeTextChangedListener(numericTextWatcher)
            // The watcher is already detached here, so clearing a prefix-only field to "" is not
            // reformatted back.
            val value = text.toString()
            if (value == currencySymbolPrefix) setText("")
        }
    }

    protected override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // Called by the superclass constructor before the prefix is set
        if (!::currencySymbolPrefix.isInitialized) return
        // Prevent user from changing cursor position before the currency symbol
        val selection = currencySymbolPrefix.length
        // The length check keeps setSelection in range when the text is shorter than the prefix.
        // The redirected selection re-enters this method with selEnd equal to the prefix length,
        // which then reaches super.
        if (selEnd < selection && text.toString().length >= selection) {
            setSelection(selection)
        } else super.onSelectionChanged(selStart, selEnd)
    }

    /**
     * Unlike init, a blank symbol still gives a one-space prefix. The current watcher keeps the
     * old prefix until refreshTextWatcher or setLocale runs.
     */
    fun setCurrencySymbol(currencySymbol: String, useHintWithCurrency: Boolean = false) {
        currencySymbolPrefix = "$currencySymbol "
        if (useHintWithCurrency) hint = currencySymbolPrefix
    }

    fun setLocale(localeTag: String) {
        locale = CurrencyUtils.getLocaleFromTag(localeTag)
        refreshTextWatcher()
    }

    fun setLocale(locale: Locale) {
        this.locale = locale
        refreshTextWatcher()
    }

    /**
     * The prefix and the watcher's grouping separator are passed in so they can be removed before
     * the text is read as a number.
     */
    fun getNumericValue() = CurrencyUtils.toNumericValue(
            locale,
            text.toString(),
            numericTextWatcher.getDecimalFormatSymbols().groupingSeparator.toString(),
            currencySymbolPrefix
    ).toString()

    /**
     * BigDecimal(String) throws NumberFormatException if the returned string is not a valid
     * decimal.
     */
    fun getNumericValueBigDecimal() = BigDecimal(getNumericValue())

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Position cursor at the end
        val editable: Editable? = getText()
        // getText() is checked for null before setSelection is given its length.
        if (editable != null) setSelection(editable.length)
    }

}
