package com.base.library.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_confirm_cancel, which binds nothing but its root.
 */
public class DialogConfirmCancelBindingImpl extends ViewDataBinding {

    public DialogConfirmCancelBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
