/*
 * Wraps one shared Gson that maps any Java field named _package to the JSON key package, since
 * package is a Java keyword and cannot be a field name. The object fromJson methods return null on
 * any failure, while fromJsonArray lets parse errors propagate.
 */
package com.base.library.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonManage {
  /**
   * Static but assigned only in the constructor, which the holder class runs once on the first
   * instance() call.
   */
  private static Gson gson;

  private GsonManage() {
    gson = new GsonBuilder().setFieldNamingStrategy(field ->
            field.getName().equals("_package") ? "package" : field.getName())
            .create();
  }

  private static class SingletonHolder {
    public static GsonManage instance = new GsonManage();
  }

  public static GsonManage instance() {
    return SingletonHolder.instance;
  }

  /**
   * 将Object对象转换为JSON字符串
   */
  public String toJson(Object object) {
    return gson.toJson(object);
  }

  /**
   * 将Object对象转换为JSON字符串
   */
  public String toJson(Object object, Type type) {
    return gson.toJson(object, type);
  }

  /**
   * 将JSON字符串转换为对象
   */
  public <T> T fromJson(String json, Class<T> classOfT) {
    try {
      return gson.fromJson(json, classOfT);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public <T> T fromJson(String json, Type type) {
    try {
      return gson.fromJson(json, type);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public <T> List<T> fromJsonArray(String json, Class<T> cls) {
    List<T> list = new ArrayList<>();
    // Throws if json is not a JSON array; each element is then bound to cls separately.
    JsonElement element = new JsonParser().parse(json);
    JsonArray jsonArray = element.getAsJsonArray();
    for (JsonElement e : jsonArray) {
      list.add(gson.fromJson(e, cls));
    }
    return list;
  }
}
