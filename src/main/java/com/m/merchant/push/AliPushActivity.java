/*
 * Opens the app when a vendor or system push notification is tapped through the Aliyun popup
 * activity. It builds an Ali-channel PushMessage from the title, summary and message id, then
 * finishes itself and starts MainActivity. If the app's main handler is set, it sends the message
 * type to Flutter over the shared method channel 3200 ms later. FlutterChannelHolder must hold a
 * channel by then, or the delayed call throws.
 */
package com.m.merchant.push;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.m.merchant.MainActivity;
import com.m.merchant.MyApplication;
import com.m.merchant.service.PushChannel;
import com.m.merchant.service.PushMessage;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import channel.FlutterChannelHolder;
import log.Logger;

public class AliPushActivity extends AndroidPopupActivity {
    public final String logTag="AliPushActivity";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    /**
     * 处理第三方推送消息的打开事件。
     */
    @Override
    public void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        Logger.log(logTag, "Receive ThirdPush notification, title: " + title + ", content: " + summary + ", extraMap: " + extraMap);
        String msgId = "";
        // The Aliyun message id key is optional. If it is missing or empty, msgId stays "", so the
        // message never gets a null id from here.
        if (!TextUtils.isEmpty(extraMap.get("_ALIYUN_NOTIFICATION_MSG_ID_"))){
            msgId = extraMap.get("_ALIYUN_NOTIFICATION_MSG_ID_");
        }
        PushMessage message = new PushMessage.Builder(PushChannel.ALi).title(title).content(summary).messageId(msgId).build();
        finish();
        MainActivity.start(this);
        HashMap<String, Object> params = new HashMap<>();
        // The type comes from getPushContent, which parses the summary as JSON. If Gson yields
        // null, a blank content is used and the type is null.
        params.put("type", message.getPushContent().type);
        Handler handler = MyApplication.mainHandler;
        // If MyApplication has no mainHandler, the click is never forwarded to Flutter.
        if(handler!=null){
            handler. postDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodChannel channel = FlutterChannelHolder.instance.getChannel();
                    // Throws on the main thread if no channel has been registered when the delayed
                    // task runs.
                    Objects.requireNonNull(channel);
                    channel.invokeMethod("pushMsgClickHandle", params);
                }
            },3200);
        }
    }
}
