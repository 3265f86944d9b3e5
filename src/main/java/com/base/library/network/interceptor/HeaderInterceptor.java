/*
 * OkHttp interceptor that rebuilds each outgoing request with client-identification headers:
 * device model, OS release, app version, timestamp, platform and scope. It then adds the token,
 * store and merchant headers only when their values are non-empty. It reads the token from
 * RetrofitRequestTool and the store and merchant ids from SpUtils on every request, so a change
 * there applies to the next request without rebuilding the client.
 */
package com.base.library.network.interceptor;

import android.os.Build;
import android.text.TextUtils;

import com.base.library.network.RetrofitRequestTool;
import com.base.library.utils.SpUtils;
import com.base.library.utils.SystemInfoUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求header拦截器
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 新的请求
        Request.Builder builder = request.newBuilder()
                .header("x-client-model", SystemInfoUtil.getPhoneModel())
                .header("x-client-os", Build.VERSION.RELEASE)
                .header("x-client-version", SystemInfoUtil.getVersionWithThree())
                .header("x-timestamp", String.valueOf(System.currentTimeMillis()))
                .header("x-client", "android")
                .header("x-scope", "merchant")
                .method(request.method(), request.body());
        // Unlike header() above, addHeader keeps any x-token value the request already has and
        // appends another.
        if(!TextUtils.isEmpty(RetrofitRequestTool.getToken())) {
            builder.addHeader("x-token", RetrofitRequestTool.getToken());
        }
        if(!TextUtils.isEmpty(SpUtils.instance().getString("store_id"))) {
            builder.addHeader("x-store", SpUtils.instance().getString("store_id"));
        }
        if(!TextUtils.isEmpty(SpUtils.instance().getString("x-merchant"))) {
            builder.addHeader("x-merchant", SpUtils.instance().getString("x-merchant"));
        }
        // The rebuilt request keeps the original method and body, so only headers differ from what
        // the caller sent.
        return chain.proceed(builder.build());
    }
}
