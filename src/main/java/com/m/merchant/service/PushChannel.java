/*
 * Source-only string constants that name push channels. Each can be stored as a PushMessage's
 * channel, and the code here uses only ALi.
 */
package com.m.merchant.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PushChannel {
    String ALi = "ALi";
    String XiaoMi = "XiaoMi";
    String HuaWei = "HuaWei";
    String GCM = "GCM";
}
