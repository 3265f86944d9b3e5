/*
 * Static helpers that build Retrofit calls from the application's ServiceApi and enqueue them
 * asynchronously. A JSON map is turned into a JSONObject, then a string, then a request body; a
 * file upload goes as a multipart part to a host given by the caller; form posts pass their map
 * straight through as fields. Every helper ends in callData, which enqueues the call even when the
 * caller supplies no callback.
 */
package com.base.library.network;

import android.util.ArrayMap;

import com.base.library.LibApplication;
import com.base.library.network.retrofit.RetrofitStringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ApiRequest {

    /**
     * 发送Json格式的数据
     *
     * @param api    地址
     * @param params　json数据对象
     */
    public static void postJsonData(String api, HashMap<String, Object> params, RetrofitStringCallback callback) {

        // A null map leaves the object empty, so the request body is "{}".
        JSONObject jsonObject = new JSONObject();//创建json对象
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Each entry is put on its own, so a value JSONObject rejects, such as a NaN
                // double, is skipped while the remaining entries are still sent.
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());//添加数据到JSONObject对象
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        postJsonData(api, jsonObject.toString(), callback);
    }

    public static void postJsonData(String api, String json, RetrofitStringCallback callback) {
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        // The string is encoded in the charset named by the media type, here UTF-8.
        RequestBody requestBody = RequestBody.create(jsonType, json);
        Call<String> call = LibApplication.instance().serviceApi().apiPostJsonData(api, requestBody);
        callData(call, callback);
    }


    public static void uploadingFile(String host, String api, String path, File file, RetrofitStringCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form part is named "file" and carries the file's own name as its filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Uses serviceApi with the given host, whereas the other helpers call serviceApi() without
        // arguments.
        Call<String> call = LibApplication.instance().serviceApi(host).apiPostFile(api, path, body);
        callData(call, callback);
    }


    public static void postFormUrlEncoded(String api, ArrayMap<String, Object> params, RetrofitStringCallback callback) {

        Call<String> call = LibApplication.instance().serviceApi().apiPostFormUrlEncoded(api, params);
        callData(call, callback);
    }


    private static void callData(Call<String> call, RetrofitStringCallback callback) {
        if (callback != null) {
            call.enqueue(callback);
        } else {
            // A default callback is supplied so a call made without one is still sent.
            call.enqueue(new RetrofitStringCallback());
        }
    }


}
