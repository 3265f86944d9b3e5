/*
 * Acts as the application that gives the library its services. It serves as its own account and
 * config services and answers location through a lambda over a public status field. Each update
 * prompt, token expiry and logout is recorded in a list the tests read. The login state is simply
 * whether user info is held, so updateUserInfo, isLogin and logout work together through one
 * field.
 */
package com.base.library.example;

import android.content.Context;

import com.base.library.LibApplication;
import com.base.library.bean.Info;
import com.base.library.service.account.AccountListener;
import com.base.library.service.account.AccountService;
import com.base.library.service.config.AppConfigService;
import com.base.library.service.location.LocationService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The library's caller, as an app hands it its services: this one records what they are told.
 */
public class ExampleApplication extends LibApplication implements AccountService, AppConfigService {
    /**
     * A copy-on-write list lets one thread read while another adds, without locking.
     */
    public final List<String> told = new CopyOnWriteArrayList<>();
    public int locationStatus = 1;
    private Info userInfo;

    @Override
    public void initSDK() {
    }

    @Override
    public AccountService accountService() {
        return this;
    }

    @Override
    public AppConfigService appConfigService() {
        return this;
    }

    @Override
    public LocationService locationService() {
        // The lambda reads the field on every call, so a test can change locationStatus after the
        // service was handed out.
        return () -> locationStatus;
    }

    @Override
    public void showPageUpdate(String note) {
        told.add("showPageUpdate " + note);
    }

    @Override
    public void showDialogUpdate(String note) {
        told.add("showDialogUpdate " + note);
    }

    @Override
    public void updateUserInfo(Info userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public Info userInfo() {
        return userInfo;
    }

    @Override
    public boolean isLogin() {
        // The account is logged in exactly while user info is held; logout below clears it.
        return userInfo != null;
    }

    @Override
    public boolean isAcceptAgreement() {
        // The agreement always counts as accepted, and acceptAgreement has nothing to record.
        return true;
    }

    @Override
    public void acceptAgreement() {
    }

    @Override
    public void tokenExpires() {
        told.add("tokenExpires");
    }

    @Override
    public void logout() {
        // The user info is cleared before the entry is recorded, so isLogin is already false by
        // the time "logout" appears in told.
        userInfo = null;
        told.add("logout");
    }

    @Override
    public void login(Context context) {
    }

    @Override
    public void addAccountListener(AccountListener listener) {
    }

    @Override
    public void removeAccountListener(AccountListener listener) {
    }
}
