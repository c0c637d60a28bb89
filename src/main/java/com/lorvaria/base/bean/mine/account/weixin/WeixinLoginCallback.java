/*
 * Receives the outcome of one login attempt: a filled bean, an error message, or a cancellation.
 */
package com.lorvaria.base.bean.mine.account.weixin;

public interface WeixinLoginCallback {
    void onComplete(WeixinLoginBean bean);

    void onError(String message);

    void onCancel();
}
