/*
 * A process-wide registry that maps a service type string to a Service, reached through
 * instance(). The holder class creates the single ServicesManager on its first access. register
 * replaces any service already under the same key, unRegister removes it, and getService returns
 * null for unknown keys.
 */
package com.m.merchant.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class ServicesManager {
    private HashMap<String, Service> servicesMap = new HashMap<>();

    public static ServicesManager instance() {
        return SingletonHolder.instance;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceType {
        /**
         * Key strings meant for register, unRegister and getService.
         */
        String CONFIG_SERVICE = "config";
        String ACCOUNT_SERVICE = "account";
        String PUSH_SERVICE = "push";
        String LOCATION_SERVICE = "location";
    }

    /**
     * Exposes the push service as a typed PushService, without a cast from getService.
     */
    public interface ServiceInterface {
        PushService pushService();

    }

    public Service getService(String name) {
        return servicesMap.get(name);
    }

    public void register(String type, Service service) {
        servicesMap.put(type, service);
    }

    public void unRegister(String type) {
        servicesMap.remove(type);
    }

    /**
     * The JVM initializes this class the first time instance() reads the field, so the manager is
     * built once and lazily.
     */
    public static class SingletonHolder {
        public static ServicesManager instance = new ServicesManager();

        private SingletonHolder() {}
    }
}
