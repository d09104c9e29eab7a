/*
 * Subclasses BaseLogger without adding or overriding any member.
 */
package unnamed;

public class ExtendedBase extends BaseLogger {
}
