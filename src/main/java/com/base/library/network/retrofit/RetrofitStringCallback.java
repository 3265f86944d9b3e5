/*
 * Base Retrofit callback for String responses that subclasses extend by overriding OnSuccess and
 * onFailure, both no-ops here. onResponse sorts responses by HTTP status and parses a 400 error
 * body into RequestError. It runs errorHandler on that error before handing it to OnSuccess, so
 * session and update side effects happen ahead of the subclass's own handling.
 */
package com.base.library.network.retrofit;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.library.LibApplication;
import com.base.library.network.RetrofitRequestTool;
import com.base.library.network.bean.RequestError;
import com.base.library.utils.GsonManage;
import com.base.library.utils.SpUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 统一处理返回结果
 */

public class RetrofitStringCallback implements Callback<String> {

    /**
     * Only 200 counts as success. A 400 with a body that parses as the error JSON reaches OnSuccess
     * with null data and the parsed error. Every other outcome, including an empty, unreadable or
     * non-JSON 400 body, goes to onFailure with a system error.
     */
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if(response.code()==200){
            OnSuccess(response.body(),call,null);
            return;
        }else if(response.code()==400){
            try {
                if(response.errorBody()!=null){
                    // string() reads the whole body and closes it. An IOException while reading is
                    // only printed and ends in the generic failure below.
                    String errorResult = response.errorBody().string();
                    if(!TextUtils.isEmpty(errorResult)){
                        RequestError requestError = GsonManage.instance().fromJson(errorResult, RequestError.class);
                        // A body that is not that JSON gives null and falls through to onFailure.
                        if (requestError != null) {
                            errorHandler(requestError);
                            OnSuccess(null,call,requestError);
                            return;
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {
            // For other statuses the error body is read to its end and discarded, and any read
            // error is ignored, before the generic failure is reported.
            ResponseBody errorBody = response.errorBody();
            if(errorBody!=null){
                try {
                    errorBody.bytes();
                } catch (Exception e) {
                }
            }
        }
        // Reached by every non-200 case that did not return above. The subclass gets a code -1
        // system error and never sees the HTTP status.
        onFailure(call,RequestError.systemError());
    }

    /**
     * Reacts to business codes. -10001003, -10001004 and -10001005 clear the token and the stored
     * store id, then log out and signal token expiry through the account service. -10000007 and
     * -10000008 pass the note to the app config service as a page or dialog update prompt. Other
     * codes do nothing here.
     */
    private void errorHandler(RequestError requestError){
        if(requestError!=null){
            if(requestError.getCode()==-10001003||requestError.getCode()==-10001004||requestError.getCode()==-10001005){
                RetrofitRequestTool.setToken(null);
                // HeaderInterceptor skips an empty store_id, so requests made after this carry no
                // x-store header.
                SpUtils.instance().putString("store_id","");
                // token已失效
                LibApplication.instance().accountService().logout();
                LibApplication.instance().accountService().tokenExpires();
            }else if(requestError.getCode()==-10000007){
                LibApplication.instance().appConfigService().showPageUpdate(requestError.getNote());
            }else if(requestError.getCode()==-10000008){
                LibApplication.instance().appConfigService().showDialogUpdate(requestError.getNote());
            }
        }
    }
    /**
     * No-op by default. Retrofit calls it for transport failures and onResponse calls it for every
     * unhandled status, so an override covers both.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
    }

    /**
     * Receives the body on 200, or null data plus the parsed error on a parsed 400. Overrides must
     * check requestError before using data.
     */
    public void OnSuccess(@Nullable String data, @NonNull Call<String> call, @Nullable RequestError requestError) {
    }
}
