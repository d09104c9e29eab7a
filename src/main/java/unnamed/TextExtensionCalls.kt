package unnamed

import android.widget.EditText

// The helpers of TextExtensionsKt as the extensions the screens call: TextExtensionsKt is a Java
// class, and Kotlin cannot call its statics as extensions.

/** The reply text of the current language: this (English) or localValue (Arabic), see TextExtensionsKt.getLocal. */
fun String.isEmptyText(localValue: String?): String? = TextExtensionsKt.getLocal(this, localValue)

/** Calls afterTextChanged with the full text on every change, see TextExtensionsKt.onTextChanged. */
fun EditText.setTextChangedListener(afterTextChanged: (CharSequence) -> Unit) = TextExtensionsKt.onTextChanged(this, afterTextChanged)
