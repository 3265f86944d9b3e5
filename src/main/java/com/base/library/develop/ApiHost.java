/*
 * Enum of the three server environments, each holding an int type code plus the base addresses for
 * API calls, images and H5 pages. Callers read the addresses through the getters and turn a stored
 * int back into an environment with of().
 */
package com.base.library.develop;

/**
 * 基础服务器连接域名枚举
 */

public enum ApiHost {

    /**
     * 正式环境
     */
    Product(0, "https://management.api.shop.example/", "https://storage.shop.example/public/_store/", "https://pay.shop.example/"),

    /**
     * 灰度环境
     */
    GRAY(1, "https://pre.management.api.shop.example/", "https://storage.shop.example/public/_store/", "https://pay.shop.example/"),

    /**
     * 测试环境
     */
    Test(2, "https://test.management.api.shop.example/", "http://common-storage.test.shop.example/", "http://h5.test.shop.example/");

    /**
     * 环境类型
     */
    private int hostType;

    /**
     * 接口域名
     */
    private String host;

    /**
     * 图片域名
     */
    private String imageHost;

    /**
     * H5域名
     */
    private String h5Host;

    ApiHost(int hostType, String host, String imageHost, String h5Host) {
        this.hostType = hostType;
        this.host = host;
        this.imageHost = imageHost;
        this.h5Host = h5Host;
    }

    public int getHostType() {
        return hostType;
    }

    public String getHost() {
        return host;
    }

    public String getImageHost() {
        return imageHost;
    }

    public String getH5Host() {
        return h5Host;
    }

    /**
     * Scans the constants in declaration order for a matching type code; of(1) returns GRAY, while
     * an unknown code such as of(5) matches none and falls back to Product.
     */
    public static ApiHost of(int hostType) {
        for (ApiHost apiHost : ApiHost.values()) {
            if (apiHost.hostType == hostType) {
                return apiHost;
            }
        }
        return ApiHost.Product;
    }
}
