package com.base.library.service.account;

import android.content.Context;

import com.base.library.bean.Info;
import com.m.merchant.service.Service;

/**
 * Account contract for the current user: stored user info, login state, user-agreement acceptance,
 * and a set of AccountListener callbacks that addAccountListener and
 * removeAccountListener manage.
 */
public interface AccountService extends Service {

    /**
     * 保存用户信息
     *
     * @param userInfo
     */
    void updateUserInfo(Info userInfo);

    /**
     * 获取用户信息
     *
     * @return
     */
    Info userInfo();

    /**
     * 是否登陆
     *
     * @return
     */
    boolean isLogin();

    /**
     * 是否接受用户协议
     *
     * @return
     */
    boolean isAcceptAgreement();

    /**
     * 接受用户协议
     */
    void acceptAgreement();

    /**
     * token过期处理
     */
    void tokenExpires();

    /**
     * 退出登陆
     */
    void logout();

    /**
     * 用户登陆,打开登陆页面
     *
     * @param context
     */
    void login(Context context);

    /**
     * 添加账户登陆监听器
     *
     * @param listener
     */
    void addAccountListener(AccountListener listener);

    /**
     * 删除账户登陆监听器
     *
     * @param listener
     */
    void removeAccountListener(AccountListener listener);

}
