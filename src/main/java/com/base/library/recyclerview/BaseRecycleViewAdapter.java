package com.base.library.recyclerview;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 注意：提供了一个LifecycleRegistry
 *
 */


public abstract class BaseRecycleViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> mDataList = new ArrayList<>();

    private LifecycleRegistry lifecycleRegistry;

    public BaseRecycleViewAdapter(LifecycleRegistry lifecycleRegistry) {
        this.lifecycleRegistry = lifecycleRegistry;
    }

    public void setLifecycleRegistry(LifecycleRegistry lifecycleRegistry) {
        this.lifecycleRegistry = lifecycleRegistry;
    }

    public void setDataList(List<T> list) {
        // Keeps the caller's list itself, so later changes the caller makes show through. Null is
        // accepted and counts as zero rows.
        this.mDataList = list;
    }

    /**
     * Null or empty input is ignored. After setDataList(null) a new list is started. No change
     * notification is sent.
     */
    public void addDataList(List<T> list) {
        if(!AppUtils.isEmpty(list)) {
            if (mDataList == null) {
                mDataList = new ArrayList<>();
            }
            mDataList.addAll(list);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public LifecycleRegistry getLifecycleRegistry() {
        return lifecycleRegistry;
    }
}
