package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Charset of cache keys.
public final class o0oo0 {
    public static final Charset oOOooOoo_3 = StandardCharsets.UTF_8;

    private o0oo0() {
    }
}
