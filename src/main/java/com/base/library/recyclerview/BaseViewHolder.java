package com.base.library.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * item Holder 目前只提供这个
 */


public class BaseViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected final T binding;

    public BaseViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static BaseViewHolder create( Context context, int layoutId, ViewGroup parent){
        ViewDataBinding view = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        // Returns a raw BaseViewHolder, so callers must cast getBinding() to the concrete binding
        // type.
        return new BaseViewHolder(view);
    }

    public T getBinding() {
        return binding;
    }

    public Context getContext() {
        return this.binding.getRoot().getContext();
    }

    protected int getColor(int color) {
        // color is a colour resource id, resolved without a theme.
        return getContext().getResources().getColor(color);
    }

}
