/*
 * Sets up the cloud push SDK, registers the device and binds the stored account alias to it. The
 * constructor picks one of two key pairs from the stored APP_TYPE setting and initialises the SDK.
 * It must therefore run before initPush, bindAlias or unBindAlias fetch the push service from the
 * factory. setup then starts registration and creates a high-importance notification channel. A
 * successful registration records the device id and binds the alias.
 */
package app.push.ali;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.m.merchant.MyApplication;
import com.m.merchant.R;

import common.SettingKeys;
import common.Settings;
import common.StringUtils;
import log.Logger;

/**
 * 阿里推送
 */
public class AliPushService extends BasePushService {

    public AliPushService(Context application) {
        String appKey;
        String appSecret;
        // A value of 0 selects the first key pair, and any other value selects the second.
        if (Settings.getInstance().getLong(SettingKeys.APP_TYPE) == 0) {
            appKey = "YOUR_APP_KEY_1";
            appSecret = "YOUR_APP_SECRET_1";
        } else {
            appKey = "YOUR_APP_KEY_2";
            appSecret = "YOUR_APP_SECRET_2";
        }
        // The SDK is initialised with the global MyApplication instance, not with the context
        // argument.
        PushInitConfig initConfig = new PushInitConfig.Builder()
                .application(MyApplication.instance)
                .appKey(appKey)
                .appSecret(appSecret)
                .build();
        PushServiceFactory.init(initConfig);
    }

    public final void createNotificationChannel(Context context) {
        // Android 8.0以上的系统，新建消息通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager systemService = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Without a notification manager no channel can be made, so the method returns without
            // doing anything.
            if (systemService == null) {
                return;
            }
            //通知channelId
            String channelId = context.getString(R.string.push_channel);
            // 用户可以看到的通知渠道的名字.
            String channelName = context.getString(R.string.default_type);
            // Uses the same push_channel resource id that BasePushService builds notifications
            // with, so those notifications post to this high-importance channel.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            // 指示灯颜色
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // Durations in milliseconds that alternate between waiting and vibrating, starting
            // with a 100 ms wait.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            systemService.createNotificationChannel(notificationChannel);
        }
    }

    public void setup(Context context) {
        // Registration runs asynchronously, so the channel is usually created before the
        // registration callback fires.
        initPush(context);
        createNotificationChannel(context);
    }

    @Override
    public void initPush(Context context) {
        CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        // The callback, not this method, records the device id and binds the alias once
        // registration succeeds.
        cloudPushService.register(context, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Logger.info("AliPushService", "push---clientId: " + cloudPushService.getDeviceId());
                // The SDK device id becomes the register id and is also copied into
                // MyApplication.tag.
                setRegisterId(cloudPushService.getDeviceId());
                // 绑定账号
                bindAlias();
            }

            @Override
            public void onFailed(String s, String s1) {
                Logger.info("AliPushService", "initPush---onFailed: " + s1 + " ," + cloudPushService.getDeviceId() + "," + s);
            }
        });
    }

    @Override
    public void bindAlias() {
        String alias = Settings.getInstance().getString(SettingKeys.ALIAS);
        String pushClientId = Settings.getInstance().getString(SettingKeys.PUSH_CLIENT_ID);
        // Binding depends on the PUSH_CLIENT_ID value stored in settings, not on the id that
        // setRegisterId just recorded. If the stored value is empty, no alias is added.
        if (!StringUtils.isEmpty(pushClientId)) {
            Logger.info("AliPushService", "绑定别名:" + alias);
            PushServiceFactory.getCloudPushService()
                    .addAlias(alias, null);
        }
    }

    @Override
    public void unBindAlias() {
        PushServiceFactory.getCloudPushService().removeAlias(null, null);
    }

}
