package com.base.library.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Data-binding RecyclerView adapter base. It inflates the same layout for every row into a
 * BaseViewHolder, lets subclasses set up each new holder through the abstract onCreateViewHolder
 * hook, and counts rows from the list it was given. onBindViewHolder does nothing here, so
 * subclasses override it to bind data.
 */
public abstract class BaseBindingAdapter<T, D extends ViewDataBinding> extends RecyclerView.Adapter<BaseViewHolder<D>> {

    private int layoutId;
    private List<T> mDataList;

    public BaseBindingAdapter(List<T> dataList, int layoutId) {
        this.mDataList = dataList;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseViewHolder<D> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder<D> holder = new BaseViewHolder<>(DataBindingUtil.inflate(inflater, layoutId, parent, false));
        // The hook runs once per created holder, not per bind, so listeners set here must read the
        // adapter position when the event fires.
        onCreateViewHolder(holder);
        return holder;
    }

    public abstract void onCreateViewHolder(BaseViewHolder<D> holder);

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<D> holder, int position) {

    }

    public List<T> getDataList() {
        return mDataList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows. The list is the caller's own reference, so changes to it
        // need a notify call to show.
        return mDataList == null ? 0 : mDataList.size();
    }

}
