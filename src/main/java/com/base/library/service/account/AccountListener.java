package com.base.library.service.account;

/**
 * 账户登陆监听器
 */
public interface AccountListener {
}
