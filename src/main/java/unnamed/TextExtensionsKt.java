/*
 * Kotlin extension helpers: one picks localized text based on the default locale's language, and
 * the other forwards each text change of an EditText to a callback.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TextExtensionsKt {
    // The text of the current language: value for English, else localValue; when that one is empty (or null), the other.
    public static final String getLocal(String value, String localValue) {
        Intrinsics.checkNotNullParameter(value, "$this$getLocal");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        // Example on a non-English default locale: ("Hello", "Hallo") gives "Hallo" and ("Hello",
        // null) gives "Hello".
        boolean empty = true;
        // For English, value unless it is empty.
        if (Intrinsics.areEqual((Object) locale.getLanguage(), (Object) Locale.ENGLISH.getLanguage())) {
            // Here localValue is unchecked, so on an English locale an empty value can yield null.
            return value.length() == 0 ? localValue : value;
        }
        if (localValue != null) {
            if (localValue.length() != 0) {
                empty = false;
            }
            return empty ? value : localValue;
        }
        return value;
    }

    public static final void onTextChanged(EditText editText, Function1<? super CharSequence, Unit> afterTextChanged) {
        Intrinsics.checkNotNullParameter(editText, "$this$onTextChanged");
        Intrinsics.checkNotNullParameter(afterTextChanged, "afterTextChanged");
        // Each call registers a new watcher and none is removed, so calling this twice on one
        // EditText runs both callbacks.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // The callback fires from onTextChanged rather than afterTextChanged and receives
                // the whole current text as a String.
                afterTextChanged.invoke(String.valueOf(sequence));
            }
        });
    }
}
