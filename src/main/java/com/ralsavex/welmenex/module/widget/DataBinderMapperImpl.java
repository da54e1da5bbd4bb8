/*
 * Turns a layout resource id plus its inflated root into the matching binding object for four
 * widget layouts. layoutIds maps each R.layout id to a local code from 1 to 4. The single-view
 * getDataBinder switches on that code, checks that the root's tag names the same layout, and
 * constructs the matching Impl class. InnerLayoutIdLookup goes the other way, from tag string to
 * R.layout id. Unknown ids or tags give null or 0.
 */
package com.ralsavex.welmenex.module.widget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsavex.welmenex.module.widget.databinding.LayoutHblInfoDialogBindingImpl;
import com.ralsavex.welmenex.module.widget.databinding.LayoutHblLoadingDialogBindingImpl;
import com.ralsavex.welmenex.module.widget.databinding.LayoutHblPopupBindingImpl;
import com.ralsavex.welmenex.module.widget.databinding.LayoutHblToastBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the id is
   * not one of these layouts.
   */
  private static final int LAYOUT_INFODIALOG = 1;

  private static final int LAYOUT_LOADINGDIALOG = 2;

  private static final int LAYOUT_POPUP = 3;

  private static final int LAYOUT_TOAST = 4;

  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.layout_hbl_info_dialog, LAYOUT_INFODIALOG);
    layoutIds.put(R.layout.layout_hbl_loading_dialog, LAYOUT_LOADINGDIALOG);
    layoutIds.put(R.layout.layout_hbl_popup, LAYOUT_POPUP);
    layoutIds.put(R.layout.layout_hbl_toast, LAYOUT_TOAST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.layout_hbl_popup gives 3, which selects the LAYOUT_POPUP case; an id
    // from any other layout gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A root with no tag cannot be matched against the expected tag strings, so binding stops
      // here with an exception.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INFODIALOG: {
          // The tag must name this same layout; a root tagged "layout/layout_hbl_toast_0" under
          // the info dialog id throws rather than binding the views of the wrong layout.
          if ("layout/layout_hbl_info_dialog_0".equals(tag)) {
            return new LayoutHblInfoDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_hbl_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGDIALOG: {
          if ("layout/layout_hbl_loading_dialog_0".equals(tag)) {
            return new LayoutHblLoadingDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_hbl_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUP: {
          if ("layout/layout_hbl_popup_0".equals(tag)) {
            return new LayoutHblPopupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_hbl_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_TOAST: {
          if ("layout/layout_hbl_toast_0".equals(tag)) {
            return new LayoutHblToastBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_hbl_toast is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This overload has no counterpart to the single-view switch, so even a known id returns null
    // once its tag check passes.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/layout_hbl_popup_0" gives R.layout.layout_hbl_popup; an unknown tag
    // gives null, which is returned as 0.
    Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only 0 maps to "_all"; any other id gives null.
    String tmpVal = (String) InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/layout_hbl_info_dialog_0", R.layout.layout_hbl_info_dialog);
      sKeys.put("layout/layout_hbl_loading_dialog_0", R.layout.layout_hbl_loading_dialog);
      sKeys.put("layout/layout_hbl_popup_0", R.layout.layout_hbl_popup);
      sKeys.put("layout/layout_hbl_toast_0", R.layout.layout_hbl_toast);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
