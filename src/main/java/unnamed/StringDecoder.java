package unnamed;

/** The code's hidden strings pass through here; nothing is decoded: the text is returned as given. */
public class StringDecoder {
    public static String decode(String text) {
        return text;
    }

    public static String decrypt(String text) {
        return decode(text);
    }
}
