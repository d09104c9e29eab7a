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

    /** The same profile, as Kotlin-style callers reach it (SessionHolder.Companion / SessionHolder.INSTANCE). */
    public static final SessionHolder Companion = new SessionHolder();
    public static final SessionHolder INSTANCE = Companion;

    public UserInfo.CustomerProfile getCustomerProfile() {
        return getCustProfile();
    }
}
