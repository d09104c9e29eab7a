package unnamed;

public final class SessionHolder {
    /**
     * A single shared slot. Reads and writes here are not synchronized.
     */
    public static UserInfo.CustomerProfile currentSession;

    /**
     * The logged-in customer's profile, from the user the Login reply gave (UtilityCacheData).
     */
    public static UserInfo.CustomerProfile getCustProfile() {
        return UtilityCacheData.userInfo != null ? UtilityCacheData.userInfo.getCustProfile() : null;
    }
}
