/*
 * Base ViewModel that posts JSON requests through ApiRequest and hands a typed result to a
 * callback. Response JSON is parsed with Gson into the type argument T, read from the subclass's
 * generic superclass. A parsed object reaches the callback as (t, null). Otherwise (null, error)
 * is delivered and the business error is toasted. Transport failures go to onFailed and then to a
 * toast chosen from the throwable's root cause. Passing a LifecycleRegistry to initBaseView
 * registers this model as an observer, and onDestroy unregisters it.
 */
package com.base.library.base;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.util.Pair;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;

import com.base.library.LibApplication;
import com.base.library.R;
import com.base.library.base.i.IBaseView;
import com.base.library.base.i.IViewModel;
import com.base.library.base.i.OnRequestResultCallBack;
import com.base.library.network.ApiRequest;
import com.base.library.network.bean.RequestError;
import com.base.library.network.retrofit.RetrofitStringCallback;
import com.base.library.utils.AppUtils;
import com.base.library.utils.GsonManage;
import com.socks.library.KLog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.util.HashMap;

import retrofit2.Call;

public class BaseViewModel<T> extends ViewModel implements IViewModel,
        DefaultLifecycleObserver {
    /**
     * Assigned by either initBaseView overload. It is not read anywhere in this class.
     */
    protected IBaseView mView;

    @Override
    public void initBaseView(IBaseView view) {
        mView = view;
    }

    @Override
    public void initBaseView(IBaseView baseView, LifecycleRegistry lifecycle) {
        mView = baseView;
        //注册生命周期
        lifecycle.addObserver(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Removing the observer here stops the lifecycle from keeping a reference to this model
        // after its owner is destroyed.
        owner.getLifecycle().removeObserver(this);
    }

    /**
     * 获取资源string
     *
     * @param id
     * @return
     */
    @Override
    @NonNull
    public final String getString(int id) {
        return LibApplication.instance().getString(id);
    }

    /**
     * 格式化资源string
     *
     * @param id
     * @param formatArgs
     * @return
     */
    @Override
    @NonNull
    public final String getString(int id, Object... formatArgs) {
        // Formats through Resources, so formatArgs fill the placeholders of the string resource.
        return LibApplication.instance().getResources().getString(id, formatArgs);
    }

    public Context getContext() {
        return LibApplication.instance().getApplicationContext();
    }

    protected Type getEntityType() {
        // Works only when a subclass fixes T, as in class UserModel extends BaseViewModel<User>. A
        // plain BaseViewModel instance has ViewModel as its superclass, which is not a
        // ParameterizedType, so the cast throws ClassCastException.
        Type superclass = getClass().getGenericSuperclass();
        return ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    /**
     * 接口请求
     *
     * @param url
     * @param params
     * @param callBack
     */
    public void apiPost(String url, HashMap<String, Object> params, @Nullable final OnRequestResultCallBack<T> callBack) {
        // Both callback paths funnel into the private handlers below, so apiPost and
        // apiPostForJson report results in the same way.
        ApiRequest.postJsonData(url, params, new RetrofitStringCallback() {
            /**
             * 逻辑处理
             *
             * @param json   服务器返回的json
             * @param call   请求类
             * @param error  业务错误
             */
            @Override
            public void OnSuccess(String json, Call<String> call, RequestError error) {
                OnRequestResult(json, error, callBack);
            }

            /**
             * 错误处理
             *
             * @param call  请求类
             * @param t     请求错误
             */
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                onRequestFailure(t, callBack);
            }
        });
    }

    /**
     * 接口请求
     *
     * @param url
     * @param json
     * @param callBack
     */
    public void apiPostForJson(String url, String json, @Nullable final OnRequestResultCallBack<T> callBack) {
        ApiRequest.postJsonData(url, json, new RetrofitStringCallback() {
            /**
             * 逻辑处理
             *
             * @param json   服务器返回的json
             * @param call   请求类
             * @param error  业务错误
             */
            @Override
            public void OnSuccess(String json, Call<String> call, RequestError error) {
                OnRequestResult(json, error, callBack);
            }

            /**
             * 错误处理
             *
             * @param call  请求类
             * @param t     请求错误
             */
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Logs the failing URL first, then shares the same failure handling as apiPost.
                KLog.e("异常URL：" + call.request().url());
                onRequestFailure(t, callBack);
            }
        });
    }

    /**
     * 请求结果处理
     *
     * @param json
     * @param error
     * @param callBack
     */
    private void OnRequestResult(@Nullable String json, RequestError error, @Nullable OnRequestResultCallBack<T> callBack) {
        // With no callback, the method returns before any parsing, and no business-error toast is
        // shown either.
        if (callBack == null) {
            return;
        }

        if (json != null) {
            // When json is null or parsing yields null, control falls through to the error path.
            // That path passes (null, error) and toasts the note; error may itself be null, which
            // showBusinessError ignores.
            T t = GsonManage.instance().fromJson(json, getEntityType());
            if (t != null) {
                callBack.onResult(Pair.create(t, null));
                return;
            }
        }
        //业务逻辑错误
        callBack.onResult(Pair.create(null, error));
        //Toast 错误
        showBusinessError(error);
    }

    /**
     * 网络请求失败
     *
     * @param throwable
     * @param callBack
     */
    private void onRequestFailure(Throwable throwable, @Nullable OnRequestResultCallBack<T> callBack) {
        if (callBack != null) {
            // Unlike the result path, the network toast below is still shown when callBack is
            // null.
            callBack.onFailed(throwable);
        }
        // system_error is the fallback text, used only when the root cause is neither a timeout
        // nor a ConnectException.
        showNetworkError(throwable, R.string.system_error);
    }

    /**
     * 网络请求失败
     * @param e
     */
    @Override
    public void showNetworkError(@Nullable Throwable e, @StringRes int resId) {
        // A null throwable skips both logging and the toast.
        if (e == null) {
            return;
        }
        KLog.e(e.toString());
        // A specific timeout or disconnection toast takes precedence, so the resId text appears
        // only when the private check returns false.
        if (!showNetworkError(e)) {
            //默认错误提示
            AppUtils.showToast(LibApplication.instance().getString(resId), Toast.LENGTH_SHORT);
        }
    }

    /**
     * 网络错误
     *
     * @param th
     * @return
     */
    private boolean showNetworkError(Throwable th) {
        Throwable cause = null;
        // Walks getCause until it reaches the innermost throwable. For example, an IOException
        // wrapping a ConnectException ends at the ConnectException.
        for (cause = th; cause.getCause() != null; cause = cause.getCause()) {
            //no-op
        }
        // Matches on the root cause: its message must be exactly "timeout", or it must be a
        // ConnectException.
        if ("timeout".equals(cause.getMessage())) {
            AppUtils.showToast(LibApplication.instance().getString(R.string.network_timeout), Toast.LENGTH_SHORT);
            KLog.e(LibApplication.instance().getString(R.string.network_timeout));
            return true;
        } else if (cause instanceof ConnectException) {//无法连接网络
            AppUtils.showToast(LibApplication.instance().getString(R.string.network_disconnection), Toast.LENGTH_SHORT);
            return true;
        }
        return false;
    }

    /**
     * 业务错误处理
     */
    public void showBusinessError(RequestError error) {
        if (error == null) {
            return;
        }

        // Codes -10000007 and -10000008 return without a toast. Every other code shows the error's
        // note.
        switch (error.getCode()) {
            case -10000007:
            case -10000008:
                return;
        }

        AppUtils.showToast(error.getNote(), Toast.LENGTH_SHORT);
    }
}
