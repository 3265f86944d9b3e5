/*
 * Base Application that keeps a static reference to itself, a main-thread Handler and lazily built
 * Retrofit service proxies for the rest of the library. onCreate must run before instance() or
 * mainHandler() return anything but null. serviceApi() caches one proxy for the default setup,
 * while serviceApi(String) caches a single proxy tied to the most recent base URL.
 */
package com.base.library;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.base.library.bean.DisplayUtil;
import com.base.library.network.ServiceApi;
import com.base.library.network.retrofit.RetrofitUtil;
import com.base.library.service.ServicesManager;
import com.base.library.utils.FileUtils;

public abstract class LibApplication extends Application implements ServicesManager.ServiceInterface {
    private Handler mMainHandler;
    /**
     * Static so that instance() works from any code. It stays null until onCreate assigns it.
     */
    private static LibApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        //主线程handler
        mMainHandler = new Handler(getMainLooper());
        application = this;
        FileUtils.initAppRootImgPath();
    }

    public static LibApplication instance() {
        return application;
    }

    //获取主线程handler
    public Handler mainHandler() {
        return mMainHandler;
    }

    /**
     * Subclasses supply SDK setup here. Nothing in this class calls it.
     */
    public abstract void initSDK();

    /**
     * 返回当前屏幕分辨率
     */
    public DisplayUtil getScreenResolution() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Fills dm from the default display, and DisplayUtil is then built from those metrics.
        windowManager.getDefaultDisplay().getMetrics(dm);
        return new DisplayUtil(dm);
    }

    private static ServiceApi mServiceApi;

    public ServiceApi serviceApi() {
        // Built on the first call and reused afterwards. The field is static, so all callers share
        // one proxy.
        if (mServiceApi == null) {
            mServiceApi = RetrofitUtil.instance().getService(this, ServiceApi.class);
        }
        return mServiceApi;
    }

    private static ServiceApi uploadServiceApi;
    private static String uploadBaseUrl;

    public ServiceApi serviceApi(String baseUrl) {
        // Rebuilt whenever the URL differs from the last one, so calls with A, B, then A create
        // three proxies. A null baseUrl throws NullPointerException once a proxy exists.
        if (uploadServiceApi == null || !baseUrl.equals(uploadBaseUrl)) {
            uploadServiceApi = RetrofitUtil.instance().getService(baseUrl, ServiceApi.class);
            uploadBaseUrl = baseUrl;
        }
        return uploadServiceApi;
    }


}
