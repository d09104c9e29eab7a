/*
 * Binds a Logger to a fixed level and fixed verbose and sticky flags, so each call supplies only a
 * message and up to three arguments. Every method forwards to Logger.log and fills unused argument
 * slots with null.
 */
package unnamed;

public final class TaggedLogger {
    public final Logger logger;
    public final boolean sticky;
    public final int level;
    public final boolean verbose;

    public TaggedLogger(Logger logger, int level, boolean verbose, boolean sticky) {
        this.logger = logger;
        this.level = level;
        this.verbose = verbose;
        this.sticky = sticky;
    }

    /**
     * Argument slots fill from the left, so this passes three nulls.
     */
    public final void log(String message) {
        this.logger.log(this.level, this.verbose, this.sticky, message, null, null, null);
    }

    public final void logWithArg(String message, Object arg0) {
        this.logger.log(this.level, this.verbose, this.sticky, message, arg0, null, null);
    }

    public final void logWithTwoArgs(String message, Object arg0, Object arg1) {
        this.logger.log(this.level, this.verbose, this.sticky, message, arg0, arg1, null);
    }

    public final void logWithThreeArgs(String message, Object arg0, Object arg1, Object arg2) {
        this.logger.log(this.level, this.verbose, this.sticky, message, arg0, arg1, arg2);
    }

}
