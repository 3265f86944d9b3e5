/*
 * Static helpers for the app: rate-limited centered toasts, empty checks, dp-to-px conversion,
 * click throttling, a system location check, the app language kept in preferences, and clipboard
 * copy. Both toast methods share toastTime, so a toast from either blocks the other for one
 * second. isMoreClick keeps its own clickTime. System services and resources come from the
 * LibApplication instance.
 */
package com.base.library.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.base.library.LibApplication;
import com.base.library.R;
import com.base.library.bean.Language;

import java.util.Collection;
import java.util.Locale;

public class AppUtils {


    /**
     * Time in milliseconds of the last click that isMoreClick let through.
     */
    private static long clickTime;
    /**
     * Time in milliseconds of the last toast shown by showToast or imageToast.
     */
    private static long toastTime;


    /**
     * 显示消息
     *
     * @param resId
     */
    public static void showToast(int resId) {

        String msg = LibApplication.instance().getString(resId);

        showToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 显示消息
     *
     * @param msg
     */
    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showMultiRowLog(String msg) {
    }

    public static boolean isDebugMode() {
        return false;
    }


    public static void showToast(String msg, int duration) {
        // A toast within 1000 ms of the last one is dropped silently. With toastTime 10000, a call
        // at 10800 is ignored and a call at 11001 is shown. toastTime starts at 0, so the first
        // call always shows.
        if (System.currentTimeMillis() - toastTime > 1000) {
            toastTime = System.currentTimeMillis();

            try {

                // If building the custom layout toast throws, the catch falls back to a plain
                // system toast with the same text, gravity and duration.
                Toast toast = new Toast(LibApplication.instance());
                View view = LayoutInflater.from(LibApplication.instance()).inflate(R.layout.toast_layout, null);
                TextView textView = view.findViewById(R.id.toast_context);
                textView.setText(msg);

                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(view);
                toast.setDuration(duration);
                toast.show();
            } catch (Exception e) {
                Toast toast = Toast.makeText(LibApplication.instance(), msg, duration);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    /**
     * 显示消息
     */
    public static void imageToast(Context context, @DrawableRes int resId, String msg) {
        if (System.currentTimeMillis() - toastTime > 1000) {
            toastTime = System.currentTimeMillis();
            try {
                Toast toast = new Toast(LibApplication.instance());
                View view = LayoutInflater.from(LibApplication.instance()).inflate(R.layout.toast_layout_img, null);
                TextView textView = view.findViewById(R.id.toast_context);
                ImageView iv_icon = view.findViewById(R.id.iv_icon);
                // The icon is loaded through the passed context, while the toast and its layout
                // use the application context.
                Drawable icon = ContextCompat.getDrawable(context, resId);
                iv_icon.setImageDrawable(icon);
                textView.setText(msg);

                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(view);
                // This toast always uses the short duration.
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            } catch (Exception e) {
                Toast toast = Toast.makeText(LibApplication.instance(), msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    /**
     * 字符串是否为空
     *
     * @param str 字符串
     * @return true/false
     */
    public static boolean isEmpty(String str) {
        // Null, the literal "null" and whitespace-only strings count as empty. For example, "  "
        // and "null" give true, while "NULL" gives false.
        return null == str || "null".equals(str) || "".equals(str.trim());
    }

    /**
     * 列表是否为空
     *
     * @param list
     * @return
     */
    public static <T> boolean isEmpty(Collection<T> list) {
        if (list == null || list.size() < 1) {
            return true;
        }
        return false;
    }

    /**
     * 列表是否为空
     *
     * @param list
     * @return
     */
    public static <T> boolean isEmpty(T[] list) {
        if (list == null || list.length < 1) {
            return true;
        }
        return false;
    }

    public static <T> boolean equalsList(T[] list1, T[] list2) {
        // The same reference, or both null or empty, gives true. Exactly one empty gives false.
        // Otherwise lengths and then elements are compared with equals, so elements of list1 must
        // be non-null.
        if (list1 == list2 || (isEmpty(list1) && isEmpty(list2))) {
            return true;
        }
        if ((isEmpty(list1) && !isEmpty(list2)) || (!isEmpty(list1) && isEmpty(list2))) {
            return false;
        }
        if (list1.length != list2.length) {
            return false;
        }
        for (int i = 0; i < list1.length; i++) {
            if (!list1[i].equals(list2[i])) {
                return false;
            }
        }
        return true;
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(float dpValue) {
        // Uses the system display density. Adding 0.5 rounds positive results to the nearest
        // pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Same computation as dip2px(float), based on the system resources' density.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static boolean isMoreClick() {
        // Returns false, meaning the click is allowed, and records the time only when more than
        // 1000 ms have passed since the last allowed click. Example: allowed at 5000, a call at
        // 5600 returns true and keeps clickTime at 5000, and a call at 6001 returns false.
        if (clickTime < System.currentTimeMillis() - 1000) {
            clickTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }

    /**
     * 判断系统定位是否可用
     *
     * @return 是/否
     */
    public static boolean isSystemLocationEnable() {

        // Location counts as enabled if either the GPS or the network provider is on. Any
        // exception during the lookup leaves the result false.
        boolean enable = false;

        try {
            LocationManager locationManager = (LocationManager) LibApplication.instance().getSystemService(Context.LOCATION_SERVICE);

            // GPS定位是否可用
            boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // 网络定位是否可用
            boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            enable = gpsProvider || networkProvider;

        } catch (Exception e) {

        }


        return enable;
    }


    private static final String PREFERENCES_APP_LANGUAGE = "app_language";

    /**
     * 获取app语言
     */
    public static Language appLanguage() {

        int languageCode = SpUtils.instance().getInt(PREFERENCES_APP_LANGUAGE);

        // A stored code of -1 means no choice has been made. Simplified Chinese is then chosen
        // only if the default locale equals its locale exactly. Any other locale gives traditional
        // Chinese.
        if (languageCode == -1) {

            if (Language.SIMPLIFIED_CHINESE.getLocale().equals(Locale.getDefault())) {
                languageCode = Language.SIMPLIFIED_CHINESE.getCode();
            } else {
                languageCode = Language.TRADITIONAL_CHINESE.getCode();
            }
        }

        return Language.fromCode(languageCode);
    }

    /**
     * 设置app使用语言
     *
     * @param language 语言类型
     */
    public void setAppLanguage(Language language) {

        // Instance method, not static. It stores the code that appLanguage reads back.
        SpUtils.instance().putInt(PREFERENCES_APP_LANGUAGE, language.getCode());
    }


    /**
     * 复制到粘贴板
     *
     * @param text 复制字符串
     * @return 是否复制成功
     */
    public static boolean copyToClipboard(String label, String text) {

        try {
            ClipboardManager cmb = (ClipboardManager) LibApplication.instance().getSystemService(Context.CLIPBOARD_SERVICE);
            // An exception from the service lookup or setPrimaryClip returns false instead of
            // propagating.
            cmb.setPrimaryClip(ClipData.newPlainText(label, text));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
