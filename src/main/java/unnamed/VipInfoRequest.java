package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lorvaria.cleaner.data.VipBean;
import com.xmiles.tool.network.response.IResponse;

public class VipInfoRequest {
    private static RequestQueue requestQueue;
    private final String url;

    private VipInfoRequest(String url) {
        this.url = url;
    }

    public static VipInfoRequest create(String url) {
        return new VipInfoRequest(url);
    }

    static synchronized RequestQueue queue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(AppContextHolder.getContext());
        }
        return requestQueue;
    }

    public void send(IResponse<VipBean> response) {
        queue().add(new StringRequest(Request.Method.GET, url, body -> {
            VipBean bean = null;
            try {
                bean = JSON.parseObject(body, VipBean.class);
            } catch (RuntimeException ignored) {
            }
            if (bean == null) {
                response.onFailure("", body);
            } else {
                response.onSuccess(bean);
            }
        }, error -> response.onFailure(error.networkResponse == null ? "" : String.valueOf(error.networkResponse.statusCode),
                String.valueOf(error.getMessage()))));
    }
}
