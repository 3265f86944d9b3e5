/*
 * Keeps download ids and their URLs in the MFoodDownload preferences file, through one static
 * SharedPreferences set when instance() is first called. URLs are stored under the id's decimal
 * text and launch image ids under keys prefixed Launch_Img_; missing values read as 0 or an empty
 * string.
 */
package com.base.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.library.LibApplication;

import java.util.Map;

public class SpDownloadUtils {

  private static final String DBName = "MFoodDownload";
  private static SharedPreferences sp;
  private static final String LAUNCH_IMG_TAG = "Launch_Img_";

  private static class SingletonHolder {
    private static SpDownloadUtils instance = new SpDownloadUtils(LibApplication.instance());
  }

  private SpDownloadUtils(Context context) {
    sp = context.getSharedPreferences(DBName, Context.MODE_PRIVATE);
  }

  public static SpDownloadUtils instance() {
    return SingletonHolder.instance;
  }

  public Long getDownLoadId(String key) {
    return sp.getLong(key, 0L);
  }

  public void putDownloadId(String key, Long value) {
    sp.edit().putLong(key, value).apply();
  }

  public String getDownloadUrlById(Long id) {
    return sp.getString("" + id, "");
  }

  public void putDownloadUrlById(String url, Long id) {
    sp.edit().putString("" + id, url).apply();
  }

  public void remove(String key) {
    sp.edit().remove(key).apply();
  }

  public Long getLaunchDownLoadId(String key) {
    return sp.getLong(LAUNCH_IMG_TAG + key, 0L);
  }

  public void putLaunchDownloadId(String key, Long value) {
    SharedPreferences.Editor editor = sp.edit();
    // 移除旧记录 保证初始页只有一条新记录
    Map<String, ?> data = sp.getAll();
    // Every key containing Launch_Img_ anywhere is removed in the same editor as the new put, so
    // one apply leaves a single launch entry.
    for (String item : data.keySet()) {
      if (item.contains(LAUNCH_IMG_TAG)) {
        editor.remove(item);
      }
    }
    editor.putLong(LAUNCH_IMG_TAG + key, value);
    editor.apply();
  }
}
