package com.dalrovex.syncmanager.api.retrofit;

import com.dalrovex.base.utility.BaseUrlUtil;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service on the base URL set at start.
 */
public class APIHandler<T> {

    public T getApiInterface(Class<? extends T> service) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrlUtil.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(service);
    }
}
