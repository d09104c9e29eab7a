/*
 * Single-line labelled text field built from a FieldSchema: a bilingual label above an EditText
 * whose length is capped by maxChar. Once the field holds any text, a filter that strips
 * everything except ASCII letters and digits is added next to the length cap. getContent and
 * getValue both return the raw typed text.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.ui

import android.a2a.com.bso.R
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout

import unnamed.FieldSchema
import unnamed.BilingualText

@SuppressLint("ResourceAsColor")
class BsoEditText(    context: Context,
    field: FieldSchema
) : BsoFiled(context) {
    val editText = EditText(context)
     init {
         textView.setText(BilingualText.format(field.arabicLabel, field.englishLabel))
         textView.setTextAppearance(context, R.style.Header)
         // Without maxChar the length is not limited.
         var maxLength= field.maxChar?.toInt() ?: Int.MAX_VALUE
         var minLength= field.minChar?.toInt() ?: field.minChar

         // The field starts with only the length cap and no character filter.
         editText.filters = arrayOf(InputFilter.LengthFilter(maxLength as Int))

         editText.setLayoutParams(
             LinearLayout.LayoutParams(
                 ViewGroup.LayoutParams.MATCH_PARENT,
                 ViewGroup.LayoutParams.WRAP_CONTENT
             )
         )
         editText.addTextChangedListener(object : TextWatcher{
             override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
             }
             override fun afterTextChanged(s: Editable) {

                 // This runs after every edit. While the text is non-empty it installs a new
                 // filter array that adds the alphanumeric filter and keeps the same length cap.
                 if (s.toString().length > 0) {
                     editText.filters =  arrayOf(AlphanumericFilter.instance,InputFilter.LengthFilter(maxLength as Int))

                 }
             }
             override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
             }
         })
         editText.setImeOptions(EditorInfo.IME_ACTION_DONE)
         // Sets a plain text keyboard without changing how the text is displayed.
         editText.setRawInputType(InputType.TYPE_CLASS_TEXT)
         editText.setMaxLines(1)
         editText.setTextColor(context.resources.getColor(R.color.black))

         // The label is added first, so it appears above the field.
         addView(textView)
         addView(editText)
    }


    /**
     * Returns this view itself, with the label and field already added.
     */
    override fun getView(): View {
        return this
    }

    override fun getContent(): String {
        return editText.text.toString()
    }

    override fun getValue(): String {
        return editText.text.toString()
    }


}
