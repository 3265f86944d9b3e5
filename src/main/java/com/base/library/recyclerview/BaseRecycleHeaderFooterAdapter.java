package com.base.library.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.utils.AppUtils;

/**
 *  适合有表头和表尾需求的adapter
 *  只重写基类的方法，目的是Item中包含head和Foot
 *
 *  正常的条目使用： onCreateView
 *                  onBindView
 *  如果返回 null则是不添加
 *                  onCreateHeaderView
 *                  onCreateFooterView
 *
 *  条目的数量总数getItemCount() ，但是数量的条数是getItemContentCount()
 */


public abstract class BaseRecycleHeaderFooterAdapter<T> extends BaseRecycleViewAdapter<T, RecyclerView.ViewHolder> {

    /**
     * Because getItemViewType is final, onCreateView receives ITEM_TYPE_NORMAL (0) for every
     * content row.
     */
    private static final int ITEM_TYPE_NORMAL = 0;
    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_FOOTER = 2;

    private boolean isShowHeader = false;
    private boolean isShowFooter = false;

    public BaseRecycleHeaderFooterAdapter() {
        // Passes a null LifecycleRegistry; setLifecycleRegistry can supply one later.
        super(null);
    }

    @Override
    public final int getItemViewType(int position) {
        // Example: with header and footer shown over 3 items, getItemCount is 5. Position 0 is the
        // header, 4 is the footer, and 1 to 3 are content.
        if (hasShowHeader()) {
            if(position == 0) {
                return ITEM_TYPE_HEADER;
            }
        }
        if(hasShowFooter()) {
            if(position == getItemCount() - 1) {
                return ITEM_TYPE_FOOTER;
            }
        }
        return ITEM_TYPE_NORMAL;
    }
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header and footer create hooks return null by default, so a subclass that enables
        // either row must override the matching hook to return a real holder.
        if(viewType == ITEM_TYPE_HEADER) {
            return onCreateHeaderView(parent);
        }else if(viewType == ITEM_TYPE_FOOTER) {
            return onCreateFooterView(parent);
        }else {
            return onCreateView(parent, viewType);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if(hasShowHeader()) {
            if(position == 0) {
                onBindHeaderView(holder, position);
                return;
            }
        }
        if(hasShowFooter()) {
            if(position == getItemCount()-1) {
                onBindFooterView(holder, position);
                return;
            }
        }

        // getRealPosition removes the header offset. With a header, position 2 binds list item 1.
        onBindView(holder, position, getDataList().get(getRealPosition(position)));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches, and it replaces any lookup set before.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 表头和表尾占满一整行
                    return (getItemViewType(position) == ITEM_TYPE_HEADER || getItemViewType(position) == ITEM_TYPE_FOOTER) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        // The content count comes from the base list, where a null list counts as zero.
        int count = super.getItemCount();
        if(hasShowHeader()) {
            count += 1;
        }
        if(hasShowFooter()) {
            count += 1;
        }
        return count;
    }

    public final int getItemContentCount() {
        return super.getItemCount();
    }

    protected final int getRealPosition(int position) {
        // Only the header shifts positions. The footer sits after all content and needs no offset.
        return hasShowHeader() ? (position - 1) : position;
    }

    protected final boolean hasShowHeader() {
        return isShowHeader;
    }

    protected void showHeaderViewHolder(boolean showHeader) {
        isShowHeader = showHeader;
    }

    public final boolean hasShowFooter() {
        // A footer over an empty or null list is suppressed, so an empty adapter shows at most the
        // header.
        return isShowFooter && !AppUtils.isEmpty(getDataList());
    }

    public void showFooterViewHolder(boolean showFooterHolder) {
        isShowFooter = showFooterHolder;
    }

    public abstract RecyclerView.ViewHolder onCreateView(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindView(@NonNull RecyclerView.ViewHolder holder, int position, T t);

    public RecyclerView.ViewHolder onCreateHeaderView(@NonNull ViewGroup parent) {
        return null;
    }

    public void onBindHeaderView(@NonNull RecyclerView.ViewHolder holder, int position) {

    };

    public RecyclerView.ViewHolder onCreateFooterView(@NonNull ViewGroup parent) {
        return null;
    }

    public void onBindFooterView(@NonNull RecyclerView.ViewHolder holder, int position) {

    };
}
