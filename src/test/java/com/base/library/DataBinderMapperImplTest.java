/*
 * Checks the library's data binding mapper under Robolectric. It covers how a layout tag becomes a
 * layout id, how a BR id becomes a name, and which mapper it depends on. It also checks which
 * binding class each inflated layout receives. Finally, it covers how the mapper reacts to a view
 * carrying another layout's tag, to an untagged view in an array, and to an empty array. Layouts
 * are inflated with the library application's context and no parent.
 */
package com.base.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.databinding.ActivityDevelopBindingImpl;
import com.base.library.databinding.ActivityErrorDetailsBindingImpl;
import com.base.library.databinding.DialogConfirmCancelBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private static View inflate(int layoutId) {
        // With a null parent, the layout's own root view is returned unattached, and that view
        // carries the tag the mapper reads.
        return LayoutInflater.from(LibApplication.instance()).inflate(layoutId, null);
    }

    private ViewDataBinding bind(int layoutId) {
        return mapper.getDataBinder(null, inflate(layoutId), layoutId);
    }

    @Test
    public void layoutsAreFoundByTheirTag() {
        assertEquals(R.layout.activity_develop, mapper.getLayoutId("layout/activity_develop_0"));
        assertEquals(R.layout.dialog_loading, mapper.getLayoutId("layout/dialog_loading_0"));
        // toast_layout has no binding, so its tag maps to 0, and so does a null tag.
        assertEquals(0, mapper.getLayoutId("layout/toast_layout_0"));
        assertEquals(0, mapper.getLayoutId(null));
        // BR id 1 names onClickListener, the variable whose setter ActivityDevelopBinding
        // declares.
        assertEquals("onClickListener", mapper.convertBrIdToString(1));
        // The first dependency is the base adapters' mapper, which the library's mapper brings
        // along.
        assertTrue(mapper.collectDependencies().get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
    }

    @Test
    public void eachLayoutGetsItsBinding() {
        ActivityDevelopBindingImpl develop = (ActivityDevelopBindingImpl) bind(R.layout.activity_develop);
        // The ids prove each field got the view it is named after, not just some view of the right
        // type.
        assertEquals(R.id.rg_host, develop.rgHost.getId());
        assertEquals(R.id.tb_develop, develop.tbDevelop.getId());
        ActivityErrorDetailsBindingImpl details = (ActivityErrorDetailsBindingImpl) bind(R.layout.activity_error_details);
        assertEquals(R.id.content, details.content.getId());
        assertTrue(bind(R.layout.dialog_confirm_cancel) instanceof DialogConfirmCancelBindingImpl);
        // A layout the mapper does not know gives null rather than an exception.
        assertNull(bind(R.layout.toast_layout));
    }

    @Test
    public void aWrongOrMissingTagThrows() {
        View view = inflate(R.layout.dialog_simple);
        // A view tagged with another layout's tag is refused with an IllegalArgumentException,
        // even though the layout id matches.
        view.setTag("layout/dialog_loading_0");
        try {
            mapper.getDataBinder(null, view, R.layout.dialog_simple);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        view.setTag(null);
        try {
            // In the array form, an untagged view is rejected with a RuntimeException, while an
            // empty array simply gives null.
            mapper.getDataBinder(null, new View[]{view}, R.layout.dialog_simple);
            fail();
        } catch (RuntimeException expected) {
        }
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.dialog_simple));
    }
}
