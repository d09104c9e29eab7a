/*
 * Runnable that captures a scheduler, a name and a delay and, when run, passes all three to
 * TaskScheduler.runScheduled.
 */
package unnamed;

public final class ScheduledTask implements Runnable {

  public final TaskScheduler owner;
  public final String name;
  public final long delayMillis;

  public ScheduledTask(TaskScheduler owner, String name, long delayMillis) {
    this.owner = owner;
    this.name = name;
    this.delayMillis = delayMillis;
  }

  @Override
  public final void run() {
    TaskScheduler.runScheduled(this.owner, this.name, this.delayMillis);
  }
}
