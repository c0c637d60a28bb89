/*
 * Endpoint path constants, each decoded once when the class is first initialised.
 */
package unnamed;

public class ApiPaths {
    public static final String PAY_PAGE = StringDecoder.decode("");
    public static final String VIP_INFO = StringDecoder.decode("");
    public static final String REMOTE_CONFIG = StringDecoder.decode("");
    public static final String PRIVACY_CONFIG = StringDecoder.decode("");
}
