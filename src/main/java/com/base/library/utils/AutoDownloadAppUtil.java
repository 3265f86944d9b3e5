/*
 * Helpers for handing off to an app store. getAPPs lists the packages of installed activities that
 * handle MAIN with the APP_MARKET category. startApp opens the market details page for an app id
 * inside one chosen store package. isAppInstalled checks a package through PackageManager.
 * startApp and isAppInstalled return false when the underlying call throws.
 */
package com.base.library.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AutoDownloadAppUtil {
    public static String TAG = "AutoDownload";

    //获取应用市场包名
    public static List<String> getAPPs(Context cx) {
        List<String> pkn = new ArrayList<String>();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_MARKET);
        PackageManager packageManager = cx.getPackageManager();
        // Each matching activity adds its package name, so a store that exposes several such
        // activities appears more than once in the list.
        List<ResolveInfo> lst = packageManager.queryIntentActivities(intent, 0);
        int size = lst.size();
        for (int i = 0; i < size; i++) {
            ActivityInfo ai = lst.get(i).activityInfo;
            String packageName = ai.packageName;
            pkn.add(packageName);
            Log.i(TAG, "packageName : " + packageName);
        }
        return pkn;
    }


    /**
     * pkn：应用市场包名
     * appId：商品id
     */
    public static boolean startApp(Context context, String pkn, String appId) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // setPackage restricts the intent to the given store. If that package cannot handle
            // the URI, startActivity throws, and the catch returns false.
            intent.setData(Uri.parse("market://details?id=" + appId));
            intent.setPackage(pkn);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断app是否安装
     *
     * @param pkn 包名
     * @return true=已安装, false=未安装
     */

    public static boolean isAppInstalled(String pkn, Context context) {
        if (context == null) {
            return false;
        }

        final PackageManager packageManager = context.getPackageManager();
        try {

            // getPackageInfo throws when the package is not installed, which the catch turns into
            // false.
            packageManager.getPackageInfo(pkn, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            return false;
        }

        return true;
    }
}
