// Stand-in for the Aliyun push SDK's CloudPushService (not served). register makes a device id on
// this machine and answers at once; the aliases are kept here, and each change is logged under the
// tag "CloudPushService". Nothing reaches a push server.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class CloudPushService {
    private String deviceId;
    private final Set<String> aliases = new LinkedHashSet<>();

    public void register(Context context, CommonCallback callback) {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(deviceId);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void addAlias(String alias, CommonCallback callback) {
        aliases.add(alias);
        answer(callback);
    }

    /** A null alias removes every alias. */
    public void removeAlias(String alias, CommonCallback callback) {
        if (alias == null) {
            aliases.clear();
        } else {
            aliases.remove(alias);
        }
        answer(callback);
    }

    private void answer(CommonCallback callback) {
        Log.i("CloudPushService", "aliases " + aliases);
        if (callback != null) {
            callback.onSuccess(String.join(",", aliases));
        }
    }
}
