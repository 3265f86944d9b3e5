/*
 * An OkHttp interceptor that checks the device's active network before each call. When none is
 * connected it fails the call with a ConnectException; otherwise it passes the request on
 * unchanged.
 */
package com.base.library.network.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.base.library.R;

import java.io.IOException;
import java.net.ConnectException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 网络检查拦截器: without a connected network the call fails at once.
 */
public class NetWorkInterceptor implements Interceptor {

    private final Context context;

    public NetWorkInterceptor(Context context) {
        // Only the application context is kept, so holding the interceptor keeps no activity
        // alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null info means there is no default network; a network that exists but is not
        // connected is treated the same way.
        if (info == null || !info.isConnected()) {
            // ConnectException is an IOException, so OkHttp reports it to the call's failure path
            // like any other network error.
            throw new ConnectException(context.getString(R.string.network_disconnection));
        }
        return chain.proceed(chain.request());
    }
}
