/*
 * Retrofit interface whose methods all take the endpoint through @Url, so one interface can reach
 * any address, and all return the response as a String call.
 */
package com.base.library.network;

import android.util.ArrayMap;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The variants differ only in where the data goes: query map, header map, JSON body, multipart
 * part or form fields. apiPostFile sends path as the query parameter "path" next to the file part,
 * and apiPostFormUrlEncoded turns each map entry into a form field.
 */
public interface ServiceApi {

    /**
     * get请求
     */
    @GET
    Call<String> apiGet(@Url String api);

    /**
     * 带请求头方式
     */
    @GET
    Call<String> apiGet(@Url String api, @HeaderMap Map<String, String> header);

    /**
     * get请求，参数与请求提分开声明
     */
    @GET
    Call<String> apiGetParams(@Url String api, @QueryMap Map<String, String> params);

    /**
     * 带请求头的get请求，参数与请求提分开声明
     */
    @GET
    Call<String> apiGetParams(@Url String api, @QueryMap Map<String, String> params, @HeaderMap Map<String, String> header);


    /**
     * 发送json格式的请求参数
     */
    @POST
    Call<String> apiPostJsonData(@Url String api, @Body RequestBody body);

    /**
     * Same JSON post as above, with the map entries added as request headers.
     */
    @POST
    Call<String> apiPostJsonData(@Url String api, @Body RequestBody body, @HeaderMap Map<String, String> header);


    /**
     * 上传图片
     */
    @Multipart
    @POST
    Call<String> apiPostFile(@Url String api, @Query("path") String path, @Part MultipartBody.Part file);

    /**
     * 官方用途爲 提交表單。
     * 如果使用 @FormUrlEncoded 註解，表單中的每一個元素都得加一個 @Field 註解。
     */
    @FormUrlEncoded
    @POST
    Call<String> apiPostFormUrlEncoded(@Url String api, @FieldMap ArrayMap<String, Object> arrayMap);

}
