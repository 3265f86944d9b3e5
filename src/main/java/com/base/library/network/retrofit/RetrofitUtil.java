/*
 * Singleton factory for Retrofit service proxies whose responses are converted to String by
 * StringConverterFactory. The context-based getService builds a fresh OkHttpClient and Retrofit on
 * every call. That client has the network and header interceptors and connect, read and write
 * timeouts read from SpUtils at that moment. The URL-based overload builds a plain client without
 * those interceptors or custom timeouts. init should run before the first context-based
 * getService.
 */
package com.base.library.network.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.base.library.network.interceptor.HeaderInterceptor;
import com.base.library.network.interceptor.NetWorkInterceptor;
import com.base.library.utils.SpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * <p>描述：Retrofit封装工具类</p>
 */
public class RetrofitUtil {
    /**
     * Shared by all callers; set by init and read each time a context-based service is built.
     */
    private static String BaseHost = "";

    /**
     * Holder idiom: the instance is created on first access to instance(), and class
     * initialisation makes that creation thread-safe.
     */
    private static class singleHolder{
        private static RetrofitUtil instance = new RetrofitUtil();
    };

    private RetrofitUtil(){
    }

    public static RetrofitUtil instance(){
        return singleHolder.instance;
    }

    public static void init(String baseHost){
        BaseHost = baseHost;
    }

    private OkHttpClient initOkHttp(Context context){
        // 添加拦截器
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new NetWorkInterceptor(context))
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(getConnectTime(), TimeUnit.SECONDS)
                .readTimeout(getConnectTime(), TimeUnit.SECONDS)
                .writeTimeout(getConnectTime(), TimeUnit.SECONDS)
                .build();
        return  client;
    }

    private Retrofit getRetrofit(Context context){
        // The localhost fallback is written back into BaseHost, so it stays until init is called
        // again. Retrofit rejects a base URL whose path does not end in a slash, so values passed
        // to init need one.
        if(TextUtils.isEmpty(BaseHost))
            BaseHost = "http://localhost/";
        // 生成Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseHost)
                .client(initOkHttp(context))
                .addConverterFactory(StringConverterFactory.create())
                .build();
        return retrofit;
    }

    public <T> T getService(Context context,Class<T> t){
        // 创建service
        return getRetrofit(context).create(t);
    }

    /**
     * 根据URL返回对应的接口
     * @param baseURL 传入的URL
     * @param service 返回的service
     * @return
     */
    public <T> T getService(String baseURL,Class<T> service){
        // Default OkHttp builder: OkHttp's default timeouts and none of the headers
        // HeaderInterceptor adds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(builder.build())
                .addConverterFactory(StringConverterFactory.create())
                .build();
        // 生成service
        T apiService = retrofit.create(service);
        return apiService;
    }

    private static final String CONNECT_TIME_KEY = "CONNECT_TIME_KEY";

    /**
     * The value is in seconds. A stored value of zero or below falls back to 20, and the result is
     * used for connect, read and write timeouts alike.
     */
    public static int getConnectTime(){
        int connectTime = SpUtils.instance().getInt(CONNECT_TIME_KEY);
        if(connectTime<=0){
            connectTime = 20;
        }
        return connectTime;
    }

    public static void savedConnectTime(int connectTime){
        // Affects only clients built afterwards, because each context-based getService reads the
        // value when it builds its client.
        SpUtils.instance().putInt(CONNECT_TIME_KEY,connectTime);
    }
}
