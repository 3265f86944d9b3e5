/*
 * Holds request credentials (private key, token, cookie and refresh token) in static fields, each
 * mirrored in SpUtils under its own key, plus a session id kept only in SpUtils. Setters write the
 * field first and then storage. Getters return the field and, when it is empty, read storage; the
 * first three also cache the value they read. getSession creates its id lazily and clearSession
 * blanks it so the next call creates a new one.
 */
package com.base.library.network;

import android.text.TextUtils;

import com.base.library.utils.SpUtils;

import java.util.UUID;

/**
 * 記錄請求的 Token
 */

public class RetrofitRequestTool {

    private static String Cookie;
    private static final String COOKIE = "REQUEST_COOkIE";
    /**
     * 用于Session Id
     */
    private static final String SESSION_ID = "REQUEST_SESSION_ID";
    /**
     * Token Key
     */
    private static final String PRIVET_KEY = "PRIVET_KEY";
    /**
     * JsessionId
     */
    private static String privetKey;

    /**
     * token
     */
    private static final String TOKEN = "TOKEN";
    private static String token;

    /**
     * 刷新 token 所需 refreshToken
     */
    private static final String REFRESH_TOKEN = "REFRESH_TOKEN";
    private static String refreshToken;


    /**
     * 獲取 JSESSIONID
     *
     * @return JSESSIONID
     */
    public static String getPrivetKey() {
        // The assignment inside the condition caches the stored value; if storage is empty too,
        // the field stays empty and the next call reads storage again.
        return TextUtils.isEmpty(privetKey) ?
                privetKey = SpUtils.instance().getString(PRIVET_KEY) : privetKey;
    }

    /**
     * 保存 JSESSIONID
     *
     * @param privetKey JSESSIONID
     */
    public static void setPrivetKey(String privetKey) {
        RetrofitRequestTool.privetKey = privetKey;
        SpUtils.instance().putString(PRIVET_KEY, privetKey);
    }

    /**
     * 保存 Token
     *
     * @param token token
     */
    public static void setToken(String token) {
        RetrofitRequestTool.token = token;
        SpUtils.instance().putString(TOKEN, token);
    }

    /**
     * @return token
     */
    public static String getToken() {
        return TextUtils.isEmpty(token) ? token = SpUtils.instance().getString(TOKEN) : token;
    }

    /**
     * 記錄 Cookie
     *
     * @param cookie Cookie
     */
    public static void setCookie(String cookie) {
        Cookie = cookie;
        SpUtils.instance().putString(COOKIE, cookie);
    }

    /**
     * 獲取 Cookie
     *
     * @return Cookie
     */
    public static String getCookie() {
        return TextUtils.isEmpty(Cookie)
                ?
                Cookie = SpUtils.instance().getString(COOKIE)
                :
                Cookie;
    }

    /**
     * <b>用于接口请求的Session ID 用于接口请求 退出登录时清空，登录后重新获取</b>
     */
    public static String getSession() {
        String sessionId;
        if (TextUtils.isEmpty(SpUtils.instance().getString(SESSION_ID))) {
            // A random UUID has 36 characters; removing its four hyphens leaves 32 hex characters.
            sessionId = UUID.randomUUID().toString().replace("-", "");
            SpUtils.instance().putString(SESSION_ID, sessionId);
        } else {
            sessionId = SpUtils.instance().getString(SESSION_ID);
        }
        return sessionId;
    }


    public static void clearSession() {
        // Stores an empty string instead of removing the key, which getSession treats the same as
        // absent.
        SpUtils.instance().putString(SESSION_ID, "");
    }


    public static void setRefreshToken(String refresh) {
        refreshToken = refresh;
        SpUtils.instance().putString(REFRESH_TOKEN, refresh);
    }


    public static String getRefreshToken() {
        // Unlike the other getters, the stored value is not written back to the field, so storage
        // is read on each call until setRefreshToken is used.
        return TextUtils.isEmpty(refreshToken) ? SpUtils.instance().getString(REFRESH_TOKEN) : refreshToken;
    }


}
