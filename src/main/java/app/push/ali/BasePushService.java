/*
 * Shared state and notification handling for push providers. It keeps the registered client id and
 * mirrors it into MyApplication.tag. It turns an incoming PushMessage into a high-priority
 * notification that opens PushActivity. It reports shown messages (type and text) and clicked
 * messages (type) to the Flutter side through the shared method channel. Subclasses supply
 * registration and alias binding.
 */
package app.push.ali;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.m.merchant.MainActivity;
import com.m.merchant.MyApplication;
import com.m.merchant.R;
import com.m.merchant.push.PushActivity;
import com.m.merchant.service.PushMessage;
import com.m.merchant.service.PushMessageContent;
import com.m.merchant.service.PushService;

import java.util.HashMap;
import java.util.Map;

import channel.FlutterChannelHolder;
import log.Logger;

public abstract class BasePushService implements PushService {

    public String pushClientId;

    public void setRegisterId(String pushClientId) {
        this.pushClientId = pushClientId;
        MyApplication application = MyApplication.instance;
        // If the application instance is null, only the field is set.
        if (application != null) {
            application.tag = pushClientId;
        }
    }

    @Override
    public String getRegisterId() {
        return pushClientId;
    }

    @Override
    public void showNotification(Context context, PushMessage pushMessage) {
        // The content is read from the message itself and handed on with it.
        PushMessageContent pushContent = pushMessage.getPushContent();
        buildAndShowNotification(context, pushMessage, pushContent);
    }

    public final void buildAndShowNotification(
            Context context,
            PushMessage pushMessage,
            PushMessageContent pushMessageContent
    ) {
        NotificationManager mNotificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returning here also skips the Flutter report at the end, so Flutter hears only about
        // notifications that were actually posted.
        if (null == mNotificationManager) {
            Logger.info("AliPushService", "mNotificationManager == null 不显示通知");
            return;
        }

        //打开app
        Intent openIntent = PushActivity.createIntent(context, pushMessage.getTitle(), pushMessage.getContent());
        // The message hashCode serves as the PendingIntent request code and later as the
        // notification id. A message with an equal hash replaces the earlier notification instead
        // of adding a new one.
        int requestCode = pushMessage.hashCode();
        // From API 23 the intent is immutable. On older versions FLAG_UPDATE_CURRENT lets a
        // matching PendingIntent take the new extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                requestCode,
                openIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                        PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

        //通知channelId
        String channelId = context.getString(R.string.push_channel);
        // Sound, vibration, lights and priority set on this builder apply below Android 8.0. From
        // 8.0 on, the channel's settings govern them.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                // 小图标
                .setSmallIcon(R.mipmap.logo)
                // 大图标
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo))
                // 通知显示的标题文本
                .setTicker(pushMessage.getTitle())
                // 设置标签标题
                .setContentTitle(pushMessage.getTitle())
                // 设置标签内容
                .setContentText(pushMessage.getPushContent().getMessage())
                // 大文本样式
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(pushMessage.getPushContent().getMessage()))
                // 取消时自动删除
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                // 闪灯
                .setLights(Color.GREEN, 1000, 2000)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);

        // Android 8.0以上的系统，检查是否新建消息通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Makes sure the channel exists before notifying. If it already exists, Android keeps
            // its importance and other settings, and this id also serves as the channel name.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        mNotificationManager.notify(pushMessage.hashCode(), builder.build());
        Logger.info("AliPushService", "创建通知啦");
        // Sent after the notification is posted so the Flutter side can react to the shown message
        // by its type and text.
        Map<String, Object> values = new HashMap<>();
        values.put("type", pushMessage.getPushContent().getType());
        values.put("message", pushMessage.getPushContent().getMessage());
        FlutterChannelHolder.instance.getChannel()
                .invokeMethod("pushMsgShowHandle", values);
    }

    @Override
    public void pushMsgClickHandle(Context context, int pushType, PushMessage message) {
        Logger.debug("AliPushService", "点击推送处理");
        // MainActivity opens first, and then Flutter is told the type of the clicked message.
        MainActivity.start(context);

        Map<String, Object> values = new HashMap<>();
        values.put("type", message.getPushContent().getType());
        FlutterChannelHolder.instance.getChannel()
                .invokeMethod("pushMsgClickHandle", values);
    }

}
