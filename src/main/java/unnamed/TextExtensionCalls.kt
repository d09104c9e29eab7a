package unnamed

import android.widget.EditText

/**
 * The Kotlin extension forms the screens call of the helpers in TextExtensionsKt (a Java class,
 * whose statics Kotlin cannot call as extensions).
 */

/** The reply text of the current language: this (English) or localValue (Arabic), see TextExtensionsKt.getLocal. */
fun String.isEmptyText(localValue: String?): String? = TextExtensionsKt.getLocal(this, localValue)

/** Calls afterTextChanged with the full text on every change, see TextExtensionsKt.onTextChanged. */
fun EditText.setTextChangedListener(afterTextChanged: (CharSequence) -> Unit) = TextExtensionsKt.onTextChanged(this, afterTextChanged)
