/*
 * Reads the device model and the app's own version name, the latter cut to at most three
 * dot-separated parts.
 */
package com.base.library.utils;

import android.content.pm.PackageManager;
import android.os.Build;

import com.base.library.LibApplication;

/**
 * 设备与应用信息
 */
public class SystemInfoUtil {

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * The app's versionName cut to its first three dot-separated parts: "2.1.3.45" gives "2.1.3".
     */
    public static String getVersionWithThree() {
        String versionName;
        try {
            LibApplication application = LibApplication.instance();
            versionName = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get "" instead of the checked exception.
            return "";
        }
        String[] parts = versionName.split("\\.");
        if (parts.length <= 3) {
            return versionName;
        }
        return parts[0] + "." + parts[1] + "." + parts[2];
    }
}
