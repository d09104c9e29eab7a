package unnamed;

public final class SessionHolder {
    /**
     * A single shared slot. Reads and writes here are not synchronized.
     */
    public static SessionState currentSession;
}
