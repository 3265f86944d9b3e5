package com.base.library.develop;

/**
 * Developer api
 */

public interface IDevelop {

    /**
     * 獲取默認域名
     *
     * @return 默認域名
     */
    String getDefaultHost();

    /**
     * 獲取存儲的環境
     *
     * @return 當前環境
     */
    ApiHost getDefaultApiHost();

    /**
     * 綜合引擎生產環境
     *
     * @return 綜合引擎生產環境
     */
    ApiHost getProductApiHost();

    /**
     * 綜合引擎灰色環境
     *
     * @return 綜合引擎灰色環境
     */
    ApiHost getGrayApiHost();

    /**
     * 綜合引擎測試環境
     *
     * @return 綜合引擎測試環境
     */
    ApiHost getTestApiHost();

    /**
     * 保存連接域名
     *
     * @param host 服務器域名
     */
    void savedHost(String host);

    /**
     * 保存域名類型
     *
     * @param apiHost 服務器類型
     */
    void savedApiHost(ApiHost apiHost);

    /**
     * 跳轉到 WebView
     *
     * @param url 鏈接地址
     */
    void jumpWebView(String url);

    /**
     * 獲取服務器超時時間
     *
     * @return 服務器超時
     */
    int getConnectTime();


    /**
     * 保存服務器連接超時
     *
     * @param connectTime 服務器連接超時
     */
    void saveConnectTime(int connectTime);
}
