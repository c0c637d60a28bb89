/*
 * Fetches a VIP record with one GET to a fixed URL through a shared Volley queue, parses the body
 * with fastjson and reports the bean or a failure to the caller's IResponse. The queue is built
 * lazily on the first send, with a disk cache in its own folder under the app cache directory, and
 * is started once; later requests all reuse it.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.lorvaria.cleaner.data.VipBean;
import com.xmiles.tool.network.response.IResponse;

import java.io.File;

public class VipInfoRequest {
    private static RequestQueue requestQueue;
    private final String url;

    private VipInfoRequest(String url) {
        this.url = url;
    }

    public static VipInfoRequest create(String url) {
        return new VipInfoRequest(url);
    }

    /**
     * Synchronized so two threads sending at the same moment cannot each build and start a queue.
     */
    static synchronized RequestQueue queue() {
        if (requestQueue == null) {
            // Built by hand: Volley.newRequestQueue also links the legacy Apache HTTP stack.
            File cacheDir = new File(AppContextHolder.getContext().getCacheDir(), VipInfoRequest.class.getSimpleName());
            // The disk cache gets its own subfolder, so its files stay apart from the rest of the
            // cache directory.
            requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    public void send(IResponse<VipBean> response) {
        // On a network error, the code is the HTTP status when a response came back and empty
        // otherwise; a missing message becomes the text null.
        queue().add(new StringRequest(Request.Method.GET, url, body -> {
            VipBean bean = null;
            try {
                bean = JSON.parseObject(body, VipBean.class);
            } catch (RuntimeException ignored) {
            }
            // A body that fastjson rejects and one that parses to null both end as a failure
            // carrying the raw body.
            if (bean == null) {
                response.onFailure("", body);
            } else {
                response.onSuccess(bean);
            }
        }, error -> response.onFailure(error.networkResponse == null ? "" : String.valueOf(error.networkResponse.statusCode),
                String.valueOf(error.getMessage()))));
    }
}
