/*
 * Holds typed references to the views of the develop layout, so a screen can read and change them
 * without looking them up. A concrete subclass finds each view under the inflated root and passes
 * it in. The constructor stores the views in final fields after the base binding has recorded the
 * root. Which views receive the click listener is left to the subclass.
 */
package com.base.library.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_develop, as the data binding compiler would generate it.
 */
public abstract class ActivityDevelopBinding extends ViewDataBinding {
    /**
     * Each field is set only in the constructor; a view missing from the inflated layout would be
     * stored as null.
     */
    public final EditText etHost;
    public final EditText h5Host;
    public final EditText inputConnectTime;
    public final Button jumpWebView;
    public final RadioButton rbCustom;
    public final RadioButton rbGray;
    public final RadioButton rbProduct;
    public final RadioButton rbTest;
    public final RadioGroup rgHost;
    public final Button saveConnectTime;
    public final Toolbar tbDevelop;

    /**
     * The subclass must pass the views in exactly this order. Several parameters share a type
     * (three EditTexts, four RadioButtons), so the compiler would not catch a swap.
     */
    protected ActivityDevelopBinding(DataBindingComponent component, View root, EditText etHost, EditText h5Host,
                                     EditText inputConnectTime, Button jumpWebView, RadioButton rbCustom,
                                     RadioButton rbGray, RadioButton rbProduct, RadioButton rbTest, RadioGroup rgHost,
                                     Button saveConnectTime, Toolbar tbDevelop) {
        super(component, root);
        this.etHost = etHost;
        this.h5Host = h5Host;
        this.inputConnectTime = inputConnectTime;
        this.jumpWebView = jumpWebView;
        this.rbCustom = rbCustom;
        this.rbGray = rbGray;
        this.rbProduct = rbProduct;
        this.rbTest = rbTest;
        this.rgHost = rgHost;
        this.saveConnectTime = saveConnectTime;
        this.tbDevelop = tbDevelop;
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
