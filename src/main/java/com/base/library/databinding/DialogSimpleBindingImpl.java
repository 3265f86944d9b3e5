package com.base.library.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_simple, which binds nothing but its root.
 */
public class DialogSimpleBindingImpl extends ViewDataBinding {

    public DialogSimpleBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
