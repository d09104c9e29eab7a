/*
 * Runnable that formats one log message with up to three arguments and writes it to the persisted
 * config's log sink. run reads the config through the logger's holder and stops early if the
 * config is not initialized. It then fills the logger's prefix character and first timestamp if
 * they are unset, builds the line and truncates it before writing.
 */
package unnamed;

public final class LoggerTask implements Runnable {

  public final Logger logger;
  public final int index;
  public final String format;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;

  public LoggerTask(Logger logger, int index,
             String format,
             Object obj,
             Object obj2,
             Object obj3) {
    this.logger = logger;
    this.index = index;
    this.format = format;
    this.arg1 = obj;
    this.arg2 = obj2;
    this.arg3 = obj3;
  }

  @Override
  public final void run() {
    PersistedConfig config = ((ComponentBase) this.logger).holder
        .getPersistedConfig();
    // If the config is not initialized, the message is dropped and a fixed notice is logged at
    // level 6 instead.
    if (!config.isInitialized()) {
      this.logger.logMessage(
          6, "Persisted config not initialized. Not logging error/warn");
      return;
    }
    // A prefix of 0 means unset; it is set to 'C' in debug mode or to 'c' otherwise, and later
    // runs reuse it.
    if (Logger.getPrefix(this.logger) == 0) {
      if (this.logger.getConfig()
          .isDebugMode()) {
        Logger.setPrefix(this.logger, 'C');
      } else {
        Logger.setPrefix(this.logger, 'c');
      }
    }
    // A negative first timestamp counts as unset and is replaced with a fixed value.
    if (Logger.getFirstTimestamp(this.logger) < 0) {
      Logger.setFirstTimestamp(this.logger, 31049L);
    }

    // index selects one character of the lookup string, so it must be in 0 to 8, or charAt throws.
    char version = "01VDIWEA?".charAt(index);
    char prefix = Logger.getPrefix(this.logger);
    long firstTimestamp = Logger.getFirstTimestamp(this.logger);

    String str =
        Logger.formatMessage(true, format, arg1, arg2, arg3);
    StringBuilder sb = new StringBuilder(24 + String.valueOf(str).length());
    // Line layout: "2", the selected character, the prefix, the timestamp, a colon, then the
    // formatted text.
    sb.append("2")
        .append(version)
        .append(prefix)
        .append(firstTimestamp)
        .append(":")
        .append(str);
    String sb2 = sb.toString();

    String remainingWarns = sb2;
    // A line longer than 1024 characters is cut to its first 1024.
    if (sb2.length() > 1024) {
      remainingWarns = sb2.substring(0, 1024);
    }
    config.logSink.write(remainingWarns, 1L);
  }
}
