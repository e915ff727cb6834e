/*
 * Callback that receives the RequestParams of the next API call.
 */
package com.dalrovex.syncmanager.sync.listener;

import com.dalrovex.syncmanager.api.model.RequestParams;

public interface OnNextApiCallListener {
    void onNextApiCall(RequestParams requestParams);
}
