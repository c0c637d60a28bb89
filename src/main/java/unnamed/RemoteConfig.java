/*
 * Fetches remote configuration with a GET on VipInfoRequest's queue and hands the parsed fastjson
 * object to the listener.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public void fetch(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        VipInfoRequest.queue().add(new StringRequest(Request.Method.GET, UrlBuilder.build(ApiPaths.REMOTE_CONFIG), body -> {
            JSONObject config = null;
            try {
                // A body that fastjson cannot parse, or one that parses to null, goes to
                // errorListener as a ParseError instead of reaching listener.
                config = JSON.parseObject(body);
            } catch (RuntimeException ignored) {
            }
            if (config == null) {
                errorListener.onErrorResponse(new ParseError());
            } else {
                listener.onResponse(config);
            }
        }, errorListener));
    }
}
