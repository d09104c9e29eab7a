/*
 * Builds a labeled drop-down from a field schema. init sets the label's text and style, fills the
 * spinner from the schema's list items, and adds the label and then the spinner to the vertical
 * layout inherited from BsoFiled. getContent and getValue both return the selected item's text, so
 * the shown value and the sent value are always the same.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.ui

import android.a2a.com.bso.R
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner

import unnamed.FieldSchema
import unnamed.BilingualText

/**
 * Labeled drop-down field for a FieldSchema of type LIST; its choices are the schema's list items.
 */
class BsoSpinner(context: Context, field: FieldSchema) : BsoFiled(context) {
    val spinner = Spinner(context)

    init {
        textView.setText(BilingualText.format(field.arabicLabel, field.englishLabel))
        textView.setTextAppearance(context, R.style.Header)
        // If the schema has no list or no items, the spinner is simply empty.
        spinner.adapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, field.list?.items?.map { it.text } ?: ArrayList<String>())
        // Makes the spinner fill the row's width under its label.
        spinner.setLayoutParams(
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        addView(textView)
        addView(spinner)
    }

    override fun getView(): View {
        return this
    }

    override fun getContent(): String {
        // An empty spinner has no selected item, so the result is then an empty string.
        return spinner.selectedItem?.toString() ?: ""
    }

    override fun getValue(): String {
        return spinner.selectedItem?.toString() ?: ""
    }
}
