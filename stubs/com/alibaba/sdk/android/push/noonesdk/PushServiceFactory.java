// Stand-in for the Aliyun push SDK's PushServiceFactory (not served): init makes the one
// CloudPushService, which getCloudPushService returns (null before init).
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static CloudPushService cloudPushService;

    public static void init(PushInitConfig config) {
        cloudPushService = new CloudPushService();
    }

    public static CloudPushService getCloudPushService() {
        return cloudPushService;
    }
}
