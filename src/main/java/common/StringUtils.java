/*
 * Gives a null-tolerant emptiness check for strings through Android's TextUtils.
 */
package common;

import android.text.TextUtils;

public class StringUtils {

    /** null or "". */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
