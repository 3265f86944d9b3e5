/*
 * Shows the error text passed in the intent extra "ERROR_DATA" and copies that text to the
 * clipboard when the copy view is clicked.
 */
package com.base.library.develop;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.base.library.R;
import com.base.library.databinding.ActivityErrorDetailsBinding;
import com.base.library.utils.AppUtils;

/**
 * 錯誤詳情
 */

public class ErrorDetailsActivity extends AppCompatActivity {

    private ActivityErrorDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_error_details);
        // If the extra is absent, getStringExtra yields null and the text view shows nothing.
        binding.content.setText(getIntent().getStringExtra("ERROR_DATA"));
        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the view currently displays, passing an empty string as the
                // first argument.
                AppUtils.copyToClipboard("", binding.content.getText().toString());
            }
        });
    }
}
