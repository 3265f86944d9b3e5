/*
 * Exercises AppUtils and AutoDownloadAppUtil against Robolectric's shadow services: string and
 * list checks, click throttling, language choice, clipboard, location providers, toasts and
 * app-store lookups. isMoreClick and the toasts both remember the last event across calls, so
 * their tests first sleep just over a second to start from a clear window. The language test
 * changes the JVM default locale and the stored app_language value, and restores the locale in a
 * finally block so later tests see the original.
 */
package com.base.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.base.library.LibApplication;
import com.base.library.R;
import com.base.library.bean.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private static Context app() {
        return LibApplication.instance();
    }

    @Test
    public void emptinessAndListEquality() {
        assertTrue(AppUtils.isEmpty((String) null));
        // The literal text "null" and blank strings count as empty, while "0" does not.
        assertTrue(AppUtils.isEmpty("null"));
        assertTrue(AppUtils.isEmpty("  "));
        assertFalse(AppUtils.isEmpty("0"));
        assertTrue(AppUtils.isEmpty(Collections.emptyList()));
        // A null array equals an empty one, but a one-element array does not equal null; elements
        // are compared position by position.
        assertTrue(AppUtils.equalsList(null, new String[0]));
        assertFalse(AppUtils.equalsList(new String[]{"a"}, null));
        assertFalse(AppUtils.equalsList(new String[]{"a", "b"}, new String[]{"a", "c"}));
        assertTrue(AppUtils.equalsList(new String[]{"a", "b"}, new String[]{"a", "b"}));
    }

    @Test
    public void aSecondClickWithinASecondIsTooMany() throws InterruptedException {
        // Sleeping past the one-second window clears any click recorded by an earlier test.
        Thread.sleep(1001);
        assertFalse(AppUtils.isMoreClick());
        // A second call straight away falls inside the window and reports a repeated click.
        assertTrue(AppUtils.isMoreClick());
        Thread.sleep(1001);
        assertFalse(AppUtils.isMoreClick());
    }

    @Test
    public void appLanguageFollowsTheChoiceOrElseTheLocale() {
        Locale before = Locale.getDefault();
        try {
            // With app_language stored as -1, the result follows the default locale: simplified
            // Chinese for Locale.SIMPLIFIED_CHINESE and traditional Chinese for Locale.US.
            SpUtils.instance().putInt("app_language", -1);
            Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
            assertEquals(Language.SIMPLIFIED_CHINESE, AppUtils.appLanguage());
            Locale.setDefault(Locale.US);
            assertEquals(Language.TRADITIONAL_CHINESE, AppUtils.appLanguage());
            // setAppLanguage stores the choice, which then wins over the US locale.
            new AppUtils().setAppLanguage(Language.SIMPLIFIED_CHINESE);
            assertEquals(Language.SIMPLIFIED_CHINESE, AppUtils.appLanguage());
            // A stored value of 9 yields traditional Chinese under the US locale.
            SpUtils.instance().putInt("app_language", 9);
            assertEquals(Language.TRADITIONAL_CHINESE, AppUtils.appLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void copyToClipboardAndLocationProviders() {
        assertTrue(AppUtils.copyToClipboard("label", "text"));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        LocationManager location = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, location counts as disabled; turning on only the network
        // provider is enough to enable it.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertFalse(AppUtils.isSystemLocationEnable());
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertTrue(AppUtils.isSystemLocationEnable());
    }

    @Test
    public void toastsShowTheirLayoutAndDropOnesWithinASecond() throws InterruptedException {
        Thread.sleep(1001);
        AppUtils.showToast("已保存", Toast.LENGTH_LONG);
        // This second toast comes within a second of the first and is dropped, so only one toast
        // is counted.
        AppUtils.showToast("dropped");
        Toast shown = ShadowToast.getLatestToast();
        // The text goes into the custom layout's toast_context view, and the duration passed in is
        // kept.
        assertEquals("已保存", ((TextView) shown.getView().findViewById(R.id.toast_context)).getText().toString());
        assertEquals(Toast.LENGTH_LONG, shown.getDuration());
        assertEquals(1, ShadowToast.shownToastCount());

        Thread.sleep(1001);
        // After another one-second wait, imageToast shows both the text and the icon in iv_icon,
        // bringing the count to 2.
        AppUtils.imageToast(app(), R.mipmap.icon_back, "带图");
        Toast image = ShadowToast.getLatestToast();
        assertEquals("带图", ((TextView) image.getView().findViewById(R.id.toast_context)).getText().toString());
        assertTrue(((ImageView) image.getView().findViewById(R.id.iv_icon)).getDrawable() != null);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void appStoresAreFoundOpenedAndInstalledAppsTold() {
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.packageName = "com.example.market";
        market.activityInfo.name = "Market";
        // Registers a fake store activity so a query for ACTION_MAIN with CATEGORY_APP_MARKET
        // returns it.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MARKET), market);
        assertEquals(Collections.singletonList("com.example.market"), AutoDownloadAppUtil.getAPPs(app()));

        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        assertTrue(AutoDownloadAppUtil.startApp(activity, "com.example.market", "com.m.merchant"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.m.merchant", opened.getDataString());
        assertEquals("com.example.market", opened.getPackage());

        assertTrue(AutoDownloadAppUtil.isAppInstalled(app().getPackageName(), app()));
        assertFalse(AutoDownloadAppUtil.isAppInstalled("com.example.none", app()));
        // A null context gives false instead of throwing.
        assertFalse(AutoDownloadAppUtil.isAppInstalled("com.example.market", null));
    }
}
