package unnamed;

import android.os.Build;

/**
 * The API level of the device (see IntegerSupplier).
 */
public final class SdkVersion {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
