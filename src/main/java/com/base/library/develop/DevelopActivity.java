/*
 * Abstract debug panel where a developer picks a server environment or types a custom host, edits
 * the connection timeout and opens a URL in a web view. Storing and reading these values is left
 * to the IDevelop methods a subclass implements. onCreate loads the stored environment, initView
 * ticks the matching radio button and fills the fields, and radio changes keep selectedApiHost and
 * the host field in step. Leaving by the back key or the toolbar arrow runs checkHost, which
 * decides whether to save and close.
 */
package com.base.library.develop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.base.library.R;
import com.base.library.common.LibBaseActivity;
import com.base.library.databinding.ActivityDevelopBinding;
import com.base.library.utils.AppUtils;

/**
 * 服务器域名配置界面
 */

public abstract class DevelopActivity extends LibBaseActivity implements IDevelop, View.OnClickListener {

    private ActivityDevelopBinding binding;
    /**
     * 保存选中的域名
     */
    private ApiHost selectedApiHost = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_develop);
        // Starts from the stored environment so that editing only the host text still saves that
        // environment unchanged alongside the new host.
        selectedApiHost = getDefaultApiHost();
        initView();
    }

    private void initView() {
        // Hands this activity to the layout's binding variable so the layout's views send their
        // clicks to onClick.
        binding.setOnClickListener(this);
        // A stored environment equal to none of the three the subclass returns ticks the custom
        // button.
        if (getDefaultApiHost() == getProductApiHost()) {
            binding.rbProduct.setChecked(true);
        } else if (getDefaultApiHost().equals(getGrayApiHost())) {
            binding.rbGray.setChecked(true);
        } else if (getDefaultApiHost().equals(getTestApiHost())) {
            binding.rbTest.setChecked(true);
        } else {
            binding.rbCustom.setChecked(true);
        }
        // The field shows the stored host rather than the environment's own host, so a custom host
        // is still shown on reopening.
        binding.etHost.setText(getDefaultHost());
        // Registered after the initial setChecked calls, so ticking the starting button does not
        // fire this listener.
        binding.rgHost.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_product) {
                if (binding.rbProduct.isChecked()) {
                    // The text comes from the subclass's environment while the value kept for
                    // saving is the enum constant itself.
                    binding.etHost.setText(getProductApiHost().getHost());
                    selectedApiHost = ApiHost.Product;
                }
            } else if (checkedId == R.id.rb_gray) {
                if (binding.rbGray.isChecked()) {
                    selectedApiHost = ApiHost.GRAY;
                    binding.etHost.setText(getGrayApiHost().getHost());
                }
            } else if (checkedId == R.id.rb_test) {
                if (binding.rbTest.isChecked()) {
                    selectedApiHost = ApiHost.Test;
                    binding.etHost.setText(getTestApiHost().getHost());
                }
            } else if (checkedId == R.id.rb_custom) {
                if (binding.rbCustom.isChecked()) {
                    // Custom drops the environment to null and empties the field, so checkHost
                    // refuses to save until a host is typed and then passes null to savedApiHost.
                    selectedApiHost = null;
                    binding.etHost.setText("");
                }
            }
        });
        binding.tbDevelop.setTitle("调试面板");
        binding.tbDevelop.setTitleTextColor(getResources().getColor(R.color.white));
        binding.tbDevelop.setNavigationIcon(R.mipmap.icon_back);
        // Routes the toolbar arrow through onBackPressed so it takes the same checkHost path as
        // the back key.
        binding.tbDevelop.setNavigationOnClickListener(v -> onBackPressed());

        binding.inputConnectTime.setText(String.valueOf(getConnectTime()));
    }

    @Override
    public void onBackPressed() {
        // The superclass is not called here; only checkHost finishes the screen, which is how an
        // empty host keeps the panel open.
        checkHost();
    }

    /**
     * An empty host only shows a toast, nothing is saved and the panel stays open. A host equal to
     * the current default finishes without saving. Otherwise the environment is saved before the
     * host, then the panel finishes.
     */
    private void checkHost() {
        // Trimmed so a host made only of spaces counts as empty and surrounding spaces are never
        // saved.
        final String host = binding.etHost.getEditableText().toString().trim();
        if (TextUtils.isEmpty(host)) {
            AppUtils.showToast("服務器域名不能爲空！", Toast.LENGTH_SHORT);
            return;
        }
        if (getDefaultHost().equals(host)) {
            finish();
            return;
        }
        savedApiHost(selectedApiHost);
        savedHost(host);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.jumpWebView) {
            String h5Url = binding.h5Host.getText().toString().trim();
            // An empty URL field is ignored without any message.
            if (!TextUtils.isEmpty(h5Url)) {
                jumpWebView(h5Url);
            }
        } else if (v == binding.saveConnectTime) {
            String connectTimeText = binding.inputConnectTime.getText().toString();
            // An empty timeout field is ignored silently, unlike text that fails to parse.
            if (!TextUtils.isEmpty(connectTimeText)) {
                // Text that does not parse as an int, such as a value beyond the int range, is not
                // saved and only shows a toast.
                try {
                    saveConnectTime(Integer.parseInt(connectTimeText));
                } catch (NumberFormatException e) {
                    AppUtils.showToast("連接超時時間無效！", Toast.LENGTH_SHORT);
                }
            }
        }
    }
}
