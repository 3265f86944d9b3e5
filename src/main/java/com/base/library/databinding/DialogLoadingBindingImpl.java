package com.base.library.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_loading, which binds nothing but its root.
 */
public class DialogLoadingBindingImpl extends ViewDataBinding {

    public DialogLoadingBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
