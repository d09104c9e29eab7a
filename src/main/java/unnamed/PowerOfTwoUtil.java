/*
 * Rounds n up to a power of two: 5 gives 8, 8 stays 8.
 */
package unnamed;

public final class PowerOfTwoUtil {
    public static int roundUpToPowerOfTwo(int n) {
        return 1 << 32 - Integer.numberOfLeadingZeros(n - 1);
    }
}
