/*
 * Holder filled by Gson in RequestError.getErrorParam; exposes id and redpack read-only.
 */
package com.base.library.network.bean;

public class ErrorModel {
    private String id;
    private String redpack;

    public String getId() {
        return id;
    }

    public String getRedpack() {
        return redpack;
    }
}
