package unnamed;

/**
 * Reads the ErrorCode of a reply header: 0 is success; any other code is an error the caller
 * handles (for example -2 asks for an OTP).
 */
public final class ResultCodeChecker {
    private static final ResultCodeChecker instance = new ResultCodeChecker();

    public static ResultCodeChecker getInstance() {
        return instance;
    }

    public boolean isSuccess(int errorCode) {
        return errorCode == 0;
    }
}
