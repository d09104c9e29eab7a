/*
 * Exposes the SDK version from SdkVersion as an injectable Provider of Integer, through one shared
 * instance that reads the value again on each get.
 */
package unnamed;

import javax.inject.Provider;

public final class IntegerSupplier implements Provider<Integer> {
    public static final IntegerSupplier INSTANCE = new IntegerSupplier();

    public static IntegerSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Integer get() {
        return sdkVersion();
    }

    public static int sdkVersion() {
        return SdkVersion.getSdkVersion();
    }

}
