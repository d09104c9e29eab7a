/*
 * A binder interface that delivers one CallbackResult through onResult.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallbackInterface extends IInterface {
    void onResult(CallbackResult result);
}
