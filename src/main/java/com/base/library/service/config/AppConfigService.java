package com.base.library.service.config;

/**
 * App configuration: the update prompts that the server asks for.
 */
public interface AppConfigService {

    /**
     * 显示更新页面
     */
    void showPageUpdate(String note);

    /**
     * 显示更新弹窗
     */
    void showDialogUpdate(String note);
}
