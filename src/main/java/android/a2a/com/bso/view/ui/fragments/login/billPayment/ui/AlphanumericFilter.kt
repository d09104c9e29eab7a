/*
 * Input filter that keeps only ASCII letters and digits from newly entered text, so typing "A-1 b"
 * inserts "A1b".
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.ui

import android.text.InputFilter
import android.text.Spanned

class AlphanumericFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): String {

        val regex = Regex("[^a-zA-Z0-9]")
        return regex.replace(source!!.subSequence(start, end), "")


    }


    companion object {
         val instance = AlphanumericFilter()
    }
}
