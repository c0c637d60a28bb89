/*
 * One shared instance logs reports at debug level and queues a configuration request on
 * VipInfoRequest's queue.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lorvaria.base.utils.LogUtils;

import org.json.JSONObject;

import java.util.Collections;

public class EventReporter2 {
    private static final EventReporter2 INSTANCE = new EventReporter2();

    public static EventReporter2 getInstance() {
        return INSTANCE;
    }

    public void report(String event, String value, String sessionId) {
        // The three strings are joined with no separator.
        LogUtils.d(EventReporter2.class.getSimpleName(), event + value + sessionId);
    }

    public void requestConfig(String channel, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The channel goes into a one-entry JSON body; because a body is given, Volley sends this
        // JsonObjectRequest as a POST.
        JSONObject body = new JSONObject(Collections.singletonMap(StringDecoder.decode(""), channel));
        VipInfoRequest.queue().add(new JsonObjectRequest(UrlBuilder.build(ApiPaths.PRIVACY_CONFIG), body, listener, errorListener));
    }
}
