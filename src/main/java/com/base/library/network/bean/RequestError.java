/*
 * Unchecked exception that carries a numeric code, a display note and an optional untyped
 * parameter object. RetrofitStringCallback builds it with Gson from a 400 response body, and the
 * systemError factories build it locally. Both factories use code -1 and take their text from app
 * string resources. getErrorMsg decides between the generic system-error text and the
 * network-disconnection text.
 */
package com.base.library.network.bean;

import com.base.library.LibApplication;
import com.base.library.R;
import com.base.library.utils.GsonManage;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * 自定义异常类
 */

public class RequestError extends RuntimeException{
    /**
     * 错误状态码
     */
    private int code;
    /**
     * 错误描述信息
     */
    private String note;
    /**
     * 错误信息，业务错误提供
     */
    private Object errorParam;

    public RequestError(int code, String note) {
        this.code = code;
        this.note = note;
    }

    public static RequestError systemError(){
        return new RequestError(-1,LibApplication.instance().getString(R.string.system_error));
    }

    public static RequestError systemError(Throwable throwable){
      return new RequestError(-1, getErrorMsg(throwable));
    }

    /**
     * Starts from the system-error text. It switches to the disconnection text when the throwable
     * is a socket timeout or connect failure, or when its message (or its cause's message if its
     * own is null) contains "imeout", the Chinese timeout phrase or the disconnection text itself.
     * Matching "imeout" catches both "Timeout" and "timeout". A null throwable returns the
     * system-error text.
     */
    public static String getErrorMsg(Throwable throwable){
        String msg = LibApplication.instance().getString(R.string.system_error);
        if(throwable!=null){
            String message = throwable.getMessage();
            if(message==null){
                Throwable cause = throwable.getCause();
                if(cause!=null){
                    message = cause.getMessage();
                }
            }
            if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException || (message != null && (message.contains("imeout")||message.contains("連接超時") || message.contains(LibApplication.instance().getString(R.string.network_disconnection))))) {
                msg = LibApplication.instance().getString(R.string.network_disconnection);
            }
        }
        return msg;
    }

    public String getNote() {
        return note;
    }

    public int getCode() {
        return code;
    }

    public Object getErrorParamObject() {
        return errorParam;
    }

    /**
     * Returns null when there is no parameter. Otherwise it serialises whatever type Gson produced
     * for the Object field back to JSON and parses that into ErrorModel, which gives the untyped
     * value its typed shape.
     */
    public ErrorModel getErrorParam(){
        if(errorParam==null){
            return null;
        }
        return GsonManage.instance().fromJson(GsonManage.instance().toJson(errorParam),ErrorModel.class);
    }

    @Override
    public String toString() {
        return "RequestError{" +
                "code='" + code + '\'' +
                ", note='" + note + '\'' +
                ", errorParam='" + errorParam + '\'' +
                '}';
    }
}
