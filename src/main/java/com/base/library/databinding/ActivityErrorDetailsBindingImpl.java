/*
 * Binds the error details layout by finding the content and copy views under the given root and
 * passing them to the abstract binding.
 */
package com.base.library.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.base.library.R;

public class ActivityErrorDetailsBindingImpl extends ActivityErrorDetailsBinding {

    public ActivityErrorDetailsBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.content), root.findViewById(R.id.copy));
    }
}
