/*
 * Callback that takes an Android Context and an Intent to process.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {
    void handle(final Context context, final Intent intent);
}
