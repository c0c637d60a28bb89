/*
 * Returns the path prefixed by whatever StringDecoder.decode yields.
 */
package unnamed;

public class UrlBuilder {
    public static String build(String path) {
        return StringDecoder.decode("") + path;
    }
}
