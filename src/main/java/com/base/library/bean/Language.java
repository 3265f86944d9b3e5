/*
 * Pairs each app language with the int code stored for it and its Locale; fromCode turns a stored
 * code back into a language by a linear search over the constants.
 */
package com.base.library.bean;

import java.util.Locale;

/**
 * App 语言，code 为保存在 SpUtils 中的值
 */
public enum Language {
    SIMPLIFIED_CHINESE(0, Locale.SIMPLIFIED_CHINESE),
    TRADITIONAL_CHINESE(1, Locale.TRADITIONAL_CHINESE);

    private final int code;
    private final Locale locale;

    Language(int code, Locale locale) {
        this.code = code;
        this.locale = locale;
    }

    public int getCode() {
        return code;
    }

    public Locale getLocale() {
        return locale;
    }

    /**
     * An unknown code gives TRADITIONAL_CHINESE.
     */
    public static Language fromCode(int code) {
        // Only codes 0 and 1 match; any other value, such as the -1 that SpUtils.getInt gives for
        // an absent key, falls through to the default below.
        for (Language language : values()) {
            if (language.code == code) {
                return language;
            }
        }
        return TRADITIONAL_CHINESE;
    }
}
