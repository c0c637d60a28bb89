// Stand-in for the maker's network library response callback (not served by any registry).
package com.xmiles.tool.network.response;

public interface IResponse<T> {
    void onSuccess(T data);

    void onFailure(String errCode, String errMsg);
}
