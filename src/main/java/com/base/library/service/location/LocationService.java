package com.base.library.service.location;

/**
 * 位置服务
 */
public interface LocationService {

    /**
     * 当前位置状态
     */
    int status();
}
