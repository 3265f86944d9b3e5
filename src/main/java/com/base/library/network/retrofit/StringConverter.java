/*
 * Retrofit converter that returns a response body as its full text via ResponseBody.string(),
 * which reads the whole body into memory and closes it. One shared stateless INSTANCE serves every
 * call.
 */
package com.base.library.network.retrofit;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 自定义Converter，Retrofit2默认返回apiService中Call<ResponseBody>
 * 中的ResponseBody
 */
public class StringConverter implements Converter<ResponseBody, String> {

    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public String convert(ResponseBody value) throws IOException {
        // 以String类型返回
        return value.string();
    }
}
