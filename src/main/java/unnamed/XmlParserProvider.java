package unnamed;

import org.xmlpull.v1.XmlPullParser;

/**
 * A provider for some {@link XmlPullParser} instances.
 */
public interface XmlParserProvider {

  /**
   * Returns a pull parser.
   */
  XmlPullParser newParser();
}
