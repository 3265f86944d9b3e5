/*
 * A transparent Flutter activity started by the Intent that createIntent builds, carrying a title
 * and summary. In onCreate it closes itself and builds an Ali-channel PushMessage from those
 * extras. It then passes that message to the application's push service as a click with type 0.
 */
package com.m.merchant.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.m.merchant.MyApplication;
import com.m.merchant.service.PushChannel;
import com.m.merchant.service.PushMessage;

import io.flutter.embedding.android.FlutterActivity;

import log.Logger;

public class PushActivity extends FlutterActivity {
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_SUMMARY = "key_content";

    /**
     * The extras are read back in onCreate under the same two keys, so the keys must stay in step.
     */
    public static Intent createIntent(Context context, String title, String summary) {
        Intent intent = new Intent(context, PushActivity.class);
        intent.putExtra(PushActivity.KEY_TITLE, title);
        intent.putExtra(PushActivity.KEY_SUMMARY, summary);
        return intent;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra(KEY_TITLE);
        String summary = intent.getStringExtra(KEY_SUMMARY);
        // finish() only schedules the close, so the rest of onCreate still runs and the message is
        // still handled.
        finish();
        PushMessage message;
        // If either extra is null or empty, both fields become "". For example, title "Order" with
        // an empty summary gives title "" as well.
        if(TextUtils.isEmpty(title)||TextUtils.isEmpty(summary)){
            message = new PushMessage.Builder(PushChannel.ALi)
                    .title("")
                    .content("")
                    .build();
        }else{
            message = new PushMessage.Builder(PushChannel.ALi)
                    .title(title)
                    .content(summary)
                    .build();
        }
        MyApplication application = MyApplication.instance;
        // When MyApplication.instance is null, the click is dropped and only the log line below
        // runs.
        if(application!=null)
        application.pushService().pushMsgClickHandle(this,0,message);
        Logger.log("AliPushService","推送打开的透明activity");
    }
}
