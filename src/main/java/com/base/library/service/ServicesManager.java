package com.base.library.service;

import com.base.library.service.account.AccountService;
import com.base.library.service.config.AppConfigService;
import com.base.library.service.location.LocationService;

/**
 * The services that the library's caller hands it through its LibApplication.
 */
public class ServicesManager {

    public interface ServiceInterface {
        AccountService accountService();

        AppConfigService appConfigService();

        LocationService locationService();
    }
}
