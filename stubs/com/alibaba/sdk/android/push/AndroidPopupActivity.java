// Stand-in for the Aliyun push SDK's AndroidPopupActivity (not served): the screen that a vendor
// channel's notification opens. onCreate hands the intent's title, summary and extraMap extras
// (the keys of MessageReceiver) to onSysNoticeOpened; a missing map is an empty one.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Map<String, String> extraMap = (Map<String, String>) intent.getSerializableExtra(MessageReceiver.EXTRA_MAP);
        onSysNoticeOpened(intent.getStringExtra(MessageReceiver.EXTRA_TITLE),
                intent.getStringExtra(MessageReceiver.EXTRA_SUMMARY),
                extraMap == null ? new HashMap<>() : extraMap);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
