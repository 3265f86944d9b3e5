/*
 * Implements the debug panel's callbacks over stored values. The host and the environment's int
 * type live in SpUtils under two keys, and the connect time is read and written through
 * RetrofitUtil. Production, gray and test map to fixed ApiHost values. A URL is opened with a view
 * intent.
 */
package com.base.library.example;

import android.content.Intent;
import android.net.Uri;

import com.base.library.develop.ApiHost;
import com.base.library.develop.DevelopActivity;
import com.base.library.network.retrofit.RetrofitUtil;
import com.base.library.utils.SpUtils;

/**
 * The caller's debug panel: host and environment kept in SpUtils, connect time in RetrofitUtil.
 */
public class ExampleDevelopActivity extends DevelopActivity {
    public static final String HOST = "develop_host";
    public static final String API_HOST = "develop_api_host";

    @Override
    public String getDefaultHost() {
        String host = SpUtils.instance().getString(HOST);
        // An empty stored host, which is also what SpUtils gives for an absent key, falls back to
        // the stored environment's own host.
        return host.isEmpty() ? getDefaultApiHost().getHost() : host;
    }

    @Override
    public ApiHost getDefaultApiHost() {
        // An absent key reaches ApiHost.of as the -1 that SpUtils gives.
        return ApiHost.of(SpUtils.instance().getInt(API_HOST));
    }

    @Override
    public ApiHost getProductApiHost() {
        return ApiHost.Product;
    }

    @Override
    public ApiHost getGrayApiHost() {
        return ApiHost.GRAY;
    }

    @Override
    public ApiHost getTestApiHost() {
        return ApiHost.Test;
    }

    @Override
    public void savedHost(String host) {
        SpUtils.instance().putString(HOST, host);
    }

    @Override
    public void savedApiHost(ApiHost apiHost) {
        // A null environment is stored as -1, the value an absent key reads back as, so it looks
        // the same as nothing stored.
        SpUtils.instance().putInt(API_HOST, apiHost == null ? -1 : apiHost.getHostType());
    }

    @Override
    public void jumpWebView(String url) {
        // ACTION_VIEW lets whichever app handles the URI's scheme open it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public int getConnectTime() {
        return RetrofitUtil.getConnectTime();
    }

    @Override
    public void saveConnectTime(int connectTime) {
        RetrofitUtil.savedConnectTime(connectTime);
    }
}
