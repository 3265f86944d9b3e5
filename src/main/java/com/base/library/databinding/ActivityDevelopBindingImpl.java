/*
 * Binds the develop layout by finding each view under its id in the given root and passing them to
 * the abstract binding. It also wires one click listener to the two buttons.
 */
package com.base.library.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.base.library.R;

public class ActivityDevelopBindingImpl extends ActivityDevelopBinding {

    public ActivityDevelopBindingImpl(DataBindingComponent component, View root) {
        // The ids follow the superclass's parameter order: et_host goes to etHost, rg_host to
        // rgHost, tb_develop to tbDevelop, and so on.
        super(component, root, root.findViewById(R.id.et_host), root.findViewById(R.id.h5_host),
                root.findViewById(R.id.input_connect_time), root.findViewById(R.id.jump_web_view),
                root.findViewById(R.id.rb_custom), root.findViewById(R.id.rb_gray), root.findViewById(R.id.rb_product),
                root.findViewById(R.id.rb_test), root.findViewById(R.id.rg_host),
                root.findViewById(R.id.save_connect_time), root.findViewById(R.id.tb_develop));
    }

    /**
     * The layout binds onClickListener to the jump and save buttons.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Both buttons share one listener, which has to tell them apart by the clicked view; no
        // other view gets a listener here.
        jumpWebView.setOnClickListener(onClickListener);
        saveConnectTime.setOnClickListener(onClickListener);
    }
}
