/*
 * Holds the error details layout's content text view and its copy button. The constructor stores
 * them once, after the base binding records the root view.
 */
package com.base.library.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_error_details, as the data binding compiler would generate it.
 */
public abstract class ActivityErrorDetailsBinding extends ViewDataBinding {
    public final TextView content;
    public final Button copy;

    protected ActivityErrorDetailsBinding(DataBindingComponent component, View root, TextView content, Button copy) {
        super(component, root);
        this.content = content;
        this.copy = copy;
    }
}
