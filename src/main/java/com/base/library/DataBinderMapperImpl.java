/*
 * Builds data-binding objects for five layouts of this library by mapping a layout resource id to
 * a local constant, checking the root view's tag, and creating the matching binding class. Layout
 * ids that are not in the table yield null. getLayoutId works in the other direction, from tag
 * string back to layout id, through a separate map. convertBrIdToString turns binding variable ids
 * into names. collectDependencies adds the base adapters mapper, so ids belonging to that library
 * can also be resolved.
 */
package com.base.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.library.databinding.ActivityDevelopBindingImpl;
import com.base.library.databinding.ActivityErrorDetailsBindingImpl;
import com.base.library.databinding.DialogConfirmCancelBindingImpl;
import com.base.library.databinding.DialogLoadingBindingImpl;
import com.base.library.databinding.DialogSimpleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key. The
   * localizedLayoutId > 0 checks treat 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYDEVELOP = 1;

  private static final int LAYOUT_ACTIVITYERRORDETAILS = 2;

  private static final int LAYOUT_DIALOGCONFIRMCANCEL = 3;

  private static final int LAYOUT_DIALOGLOADING = 4;

  private static final int LAYOUT_DIALOGSIMPLE = 5;

  /**
   * Keys are R.layout ids and values are the constants above. The capacity of 5 matches the five
   * entries added in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_develop, LAYOUT_ACTIVITYDEVELOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error_details, LAYOUT_ACTIVITYERRORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_cancel, LAYOUT_DIALOGCONFIRMCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple, LAYOUT_DIALOGSIMPLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is not a key here, so get returns 0, the branch
    // is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A bound layout's root view must carry its tag. A null tag throws instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVELOP: {
          // The tag must equal this exact string. Any other tag for a known layout throws
          // IllegalArgumentException with the received tag in the message.
          if("layout/activity_develop_0".equals(tag)) {
            return new ActivityDevelopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_develop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERRORDETAILS: {
          if("layout/activity_error_details_0".equals(tag)) {
            return new ActivityErrorDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMCANCEL: {
          if("layout/dialog_confirm_cancel_0".equals(tag)) {
            return new DialogConfirmCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIMPLE: {
          if("layout/dialog_simple_0".equals(tag)) {
            return new DialogSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simple is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. A missing tag throws, and otherwise every layout
      // id falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The nested class's map is only built when this line first touches it, because Java
    // initialises a nested class on first use. Its keys are the same tag strings that
    // getDataBinder compares against.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside the table, so callers get null for any id other
    // than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name as this one,
    // so an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // Each key must stay identical to the tag string checked in getDataBinder, or the two
      // directions of the mapping disagree.
      sKeys.put("layout/activity_develop_0", R.layout.activity_develop);
      sKeys.put("layout/activity_error_details_0", R.layout.activity_error_details);
      sKeys.put("layout/dialog_confirm_cancel_0", R.layout.dialog_confirm_cancel);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_simple_0", R.layout.dialog_simple);
    }
  }
}
