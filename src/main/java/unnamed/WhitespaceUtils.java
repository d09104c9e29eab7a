/*
 * Tests whether a character is Java whitespace or a Unicode space separator.
 */
package unnamed;

public class WhitespaceUtils {
    public static final boolean isSpaceOrWhitespace(char character) {
        return Character.isWhitespace(character) || Character.isSpaceChar(character);
    }
}
