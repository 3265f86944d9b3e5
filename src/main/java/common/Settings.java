package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.m.merchant.MyApplication;

/**
 * Reads the settings that the Flutter side's shared_preferences plugin writes: the file
 * "FlutterSharedPreferences", every key prefixed "flutter.".
 */
public class Settings {
    private static final String FILE = "FlutterSharedPreferences";
    private static final String PREFIX = "flutter.";

    private static final Settings instance = new Settings();

    public static Settings getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return MyApplication.instance.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** false when absent. */
    public boolean getBoolean(String key) {
        return preferences().getBoolean(PREFIX + key, false);
    }

    /** 0 when absent. */
    public long getLong(String key) {
        return preferences().getLong(PREFIX + key, 0);
    }

    /** null when absent. */
    public String getString(String key) {
        return preferences().getString(PREFIX + key, null);
    }
}
