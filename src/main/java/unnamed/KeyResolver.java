/*
 * Resolves a key by returning StringDecoder.decode of it.
 */
package unnamed;

public class KeyResolver {
    public static String resolve(String key) {
        return StringDecoder.decode(key);
    }
}
