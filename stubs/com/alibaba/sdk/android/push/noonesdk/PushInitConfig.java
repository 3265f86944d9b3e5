// Stand-in for the Aliyun push SDK's PushInitConfig (not served). The stand-in reaches no push
// server, so the application and the key pair are taken and not kept.
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;

public class PushInitConfig {

    public static class Builder {

        public Builder application(Application application) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder appSecret(String appSecret) {
            return this;
        }

        public PushInitConfig build() {
            return new PushInitConfig();
        }
    }
}
