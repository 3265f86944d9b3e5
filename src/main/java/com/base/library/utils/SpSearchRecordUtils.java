/*
 * Uses the same storage scheme as SpMessageUtils but in the MFoodSearchRecord preferences file:
 * values pass through AuthUtil.AesEncrypt and AuthUtil.AesDecrypt and sit under the key prefixed
 * with String_.
 */
package com.base.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.library.LibApplication;
import com.base.library.utils.encode.AuthUtil;

public class SpSearchRecordUtils {

  private static final String DBName = "MFoodSearchRecord";

  /**
   * Key name for callers; getString and putString add the String_ prefix themselves.
   */
  public static final String keyString = "keyString";

  private static SharedPreferences sp;

  private static class SingletonHolder {
    private static SpSearchRecordUtils instance = new SpSearchRecordUtils(LibApplication.instance());
  }

  private SpSearchRecordUtils(Context context) {
    sp = context.getSharedPreferences(DBName, Context.MODE_PRIVATE);
  }

  public static SpSearchRecordUtils instance() {
    return SingletonHolder.instance;
  }

  public String getString(String key) {
    return AuthUtil.AesDecrypt(sp.getString("String_" + key, ""));
  }

  public void putString(String key, String value) {
    SharedPreferences.Editor editor = sp.edit();
    editor.putString("String_" + key, AuthUtil.AesEncrypt(value));
    editor.apply();
  }
}
