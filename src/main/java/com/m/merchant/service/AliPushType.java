/*
 * Source-only int constants for the two Aliyun push kinds: 0 is message and 1 is notification.
 */
package com.m.merchant.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AliPushType {
    int MESSAGE = 0;
    int NOTIFICATION = 1;
}
