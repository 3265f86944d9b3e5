/*
 * Stores message-related strings in the message preferences file, each under its key prefixed with
 * String_, passed through AuthUtil.AesEncrypt on write and AuthUtil.AesDecrypt on read. The
 * SharedPreferences is static and set once, when instance() first runs the holder.
 */
package com.base.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.library.LibApplication;
import com.base.library.utils.encode.AuthUtil;

public class SpMessageUtils {

  private static final String DBName = "message";

  /**
   * Key names for getString and putString, grouped as recent, local root and server ids for each
   * message kind; the String_ prefix is added inside those methods.
   */
  public static final String recentCouponExpireMessageIdKey = "CouponExpireMessageId";
  public static final String recentOrderIdKey = "OrderMessageId";
  public static final String recentCouponMessageIdKey = "CouponMessageId";
  public static final String recentSystemMessageIdKey = "systemMessageId";
  public static final String localRootCouponMessageIdKey = "RootCouponMessageId";
  public static final String localRootSystemMessageIdKey = "RootSystemMessageId";
  public static final String localRootOrderIdKey = "RootOrderMessageId";
  public static final String localRootCouponExpireMessageIdKey = "RootCouponExpireMessageId";
  public static final String ServerCouponExpireMessageIdKey = "ServerCouponExpireMessageId";
  public static final String ServerCouponMessageIdKey = "ServerCouponMessageId";
  public static final String ServerSystemMessageIdKey = "ServerSystemMessageId";
  public static final String ServerOrderIdKey = "ServerOrderMessageId";

  private static SharedPreferences sp;

  private static class SingletonHolder {
    private static SpMessageUtils instance = new SpMessageUtils(LibApplication.instance());
  }

  private SpMessageUtils(Context context) {
    sp = context.getSharedPreferences(DBName, Context.MODE_PRIVATE);
  }

  public static SpMessageUtils instance() {
    return SingletonHolder.instance;
  }

  public String getString(String key) {
    // A missing key hands an empty string to AesDecrypt, so what unset keys return depends on that
    // method.
    return AuthUtil.AesDecrypt(sp.getString("String_" + key, ""));
  }

  public void putString(String key, String value) {
    SharedPreferences.Editor editor = sp.edit();
    editor.putString("String_" + key, AuthUtil.AesEncrypt(value));
    editor.apply();
  }
}
