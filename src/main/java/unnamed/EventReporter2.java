package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lorvaria.base.utils.LogUtils;

import org.json.JSONObject;

public class EventReporter2 {
    private static final EventReporter2 INSTANCE = new EventReporter2();

    public static EventReporter2 getInstance() {
        return INSTANCE;
    }

    public void report(String event, String value, String sessionId) {
        LogUtils.d(EventReporter2.class.getSimpleName(), event + value + sessionId);
    }

    public void requestConfig(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        VipInfoRequest.queue().add(new JsonObjectRequest(url, null, listener, errorListener));
    }
}
