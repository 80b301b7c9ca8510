/*
 * OkHttp interceptor that rewrites each outgoing request to ask for JSON and, when the in-memory
 * user has a token, attach it as a bearer credential before passing the request on.
 */
package com.he.lichdungsu.common;

import com.he.lichdungsu.domain.model.api.response.UserResponseModel;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored user's token, read at call time, to each request of the main Retrofit.
 */
public class MyServiceInterceptor implements Interceptor {

    @Inject
    public MyServiceInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value already set under the same name instead of adding a second
        // one.
        Request.Builder builder = chain.request().newBuilder().header("Accept", "application/json");
        UserResponseModel user = CApplication.instance == null ? null : CApplication.instance.getUserSharePref();
        if (user != null && user.getToken() != null) {
            builder.header("Authorization", "Bearer " + user.getToken());
        }
        return chain.proceed(builder.build());
    }
}
