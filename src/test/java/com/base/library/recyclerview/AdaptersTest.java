/*
 * Drives the library's RecyclerView adapters directly, without a layout pass, to check item
 * counts, view types, bind routing, grid spans and data-binding inflation. OrdersAdapter records
 * each bind as "position:value", so one list shows both the order of binds and which callback
 * received each position. Each test builds a fresh adapter, because the header and footer flags
 * are set once in its constructor.
 */
package com.base.library.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.LibApplication;
import com.base.library.R;
import com.base.library.databinding.DialogLoadingBindingImpl;
import com.base.library.databinding.DialogSimpleBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Minimal holder over a bare View; the tests only need something to pass to onBindViewHolder.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    /** An order list with a header and a footer; it records what it binds. */
    static class OrdersAdapter extends BaseRecycleHeaderFooterAdapter<String> {
        /**
         * Bind log in call order, for example "0:header" then "1:a".
         */
        final List<String> bound = new ArrayList<>();

        /**
         * The flags are applied before any data is set, so counts and view types already reflect
         * them.
         */
        OrdersAdapter(boolean header, boolean footer) {
            showHeaderViewHolder(header);
            showFooterViewHolder(footer);
        }

        @Override
        public RecyclerView.ViewHolder onCreateView(@NonNull ViewGroup parent, int viewType) {
            return new Holder(new View(parent.getContext()));
        }

        @Override
        public void onBindView(@NonNull RecyclerView.ViewHolder holder, int position, String s) {
            // position is the adapter position, not the data index: with a header, item "a"
            // arrives as 1.
            bound.add(position + ":" + s);
        }

        @Override
        public void onBindHeaderView(@NonNull RecyclerView.ViewHolder holder, int position) {
            bound.add(position + ":header");
        }

        @Override
        public void onBindFooterView(@NonNull RecyclerView.ViewHolder holder, int position) {
            bound.add(position + ":footer");
        }
    }

    private static Context context() {
        return LibApplication.instance();
    }

    @Test
    public void headerAndFooterWrapTheItems() {
        OrdersAdapter adapter = new OrdersAdapter(true, true);
        adapter.setDataList(new ArrayList<>(Arrays.asList("a", "b")));
        adapter.addDataList(Arrays.asList("c"));
        // A null list is accepted and adds nothing, keeping the content count at 3.
        adapter.addDataList(null);

        // Count is header 1 + three items + footer 1 = 5, while getItemContentCount counts only
        // the data.
        assertEquals(5, adapter.getItemCount());
        assertEquals(3, adapter.getItemContentCount());
        // View types are 1 for the header, 0 for items and 2 for the footer.
        assertEquals(Arrays.asList(1, 0, 0, 0, 2), Arrays.asList(adapter.getItemViewType(0), adapter.getItemViewType(1),
                adapter.getItemViewType(2), adapter.getItemViewType(3), adapter.getItemViewType(4)));
        Holder holder = new Holder(new View(context()));
        for (int i = 0; i < 5; i++) {
            adapter.onBindViewHolder(holder, i);
        }
        assertEquals(Arrays.asList("0:header", "1:a", "2:b", "3:c", "4:footer"), adapter.bound);
    }

    @Test
    public void theFooterHidesWhileTheListIsEmpty() {
        OrdersAdapter adapter = new OrdersAdapter(true, true);
        // With no data the footer is dropped: only the header remains, so the count is 1 and
        // position 0 has type 1.
        assertEquals(1, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(0));

        OrdersAdapter footerOnly = new OrdersAdapter(false, true);
        footerOnly.setDataList(new ArrayList<>(Arrays.asList("a")));
        // Without a header, position 0 binds the first item directly, and the footer follows at
        // position 1.
        footerOnly.onBindViewHolder(new Holder(new View(context())), 0);
        assertEquals(Arrays.asList("0:a"), footerOnly.bound);
        assertEquals(2, footerOnly.getItemViewType(1));
    }

    @Test
    public void headerAndFooterSpanTheWholeGrid() {
        RecyclerView list = new RecyclerView(context());
        GridLayoutManager grid = new GridLayoutManager(context(), 3);
        list.setLayoutManager(grid);
        OrdersAdapter adapter = new OrdersAdapter(true, true);
        adapter.setDataList(new ArrayList<>(Arrays.asList("a", "b")));
        list.setAdapter(adapter);

        // Setting the adapter on a RecyclerView with a 3-column GridLayoutManager installs a span
        // lookup in which header and footer take all 3 spans and items take 1.
        GridLayoutManager.SpanSizeLookup spans = grid.getSpanSizeLookup();
        assertEquals(Arrays.asList(3, 1, 1, 3), Arrays.asList(spans.getSpanSize(0), spans.getSpanSize(1),
                spans.getSpanSize(2), spans.getSpanSize(3)));
    }

    @Test
    public void bindingAdaptersInflateTheirItemThroughDataBinding() {
        List<String> items = new ArrayList<>(Arrays.asList("a"));
        List<BaseViewHolder<DialogSimpleBindingImpl>> created = new ArrayList<>();
        // BaseBindingAdapter inflates the given layout and hands the new holder to the
        // one-argument onCreateViewHolder hook before returning it.
        BaseBindingAdapter<String, DialogSimpleBindingImpl> adapter =
                new BaseBindingAdapter<String, DialogSimpleBindingImpl>(items, R.layout.dialog_simple) {
                    @Override
                    public void onCreateViewHolder(BaseViewHolder<DialogSimpleBindingImpl> holder) {
                        created.add(holder);
                    }
                };
        FrameLayout parent = new FrameLayout(context());

        BaseViewHolder<DialogSimpleBindingImpl> holder = adapter.onCreateViewHolder(parent, 0);

        assertSame(holder, created.get(0));
        assertSame(holder.itemView, holder.getBinding().getRoot());
        // The tag is the one data binding generates for the layout, showing the view was inflated
        // from dialog_simple through binding.
        assertEquals("layout/dialog_simple_0", holder.itemView.getTag());
        // The adapter reads the list it was given, so adding to that list afterwards changes
        // getItemCount without any setter call.
        items.add("b");
        assertEquals(2, adapter.getItemCount());

        // BaseViewHolder.create picks the binding class that matches the layout and does not
        // attach the view, so the parent stays empty.
        BaseViewHolder<?> loading = BaseViewHolder.create(context(), R.layout.dialog_loading, parent);
        assertTrue(loading.getBinding() instanceof DialogLoadingBindingImpl);
        assertEquals(0, parent.getChildCount());
    }
}
