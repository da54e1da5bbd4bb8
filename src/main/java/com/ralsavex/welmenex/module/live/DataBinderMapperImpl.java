/*
 * Turns a layout resource id plus an inflated root view into the matching generated binding class
 * for this module's ten data-binding layouts. getDataBinder maps the resource id to a small local
 * code through LAYOUT_ID_MAP. It then checks that the root view's tag equals that layout's
 * expected tag string before constructing the binding. getLayoutId does the reverse lookup from
 * tag string to resource id. collectDependencies returns the base adapters mapper, which serves as
 * a further mapper for the data-binding runtime to consult.
 */
package com.ralsavex.welmenex.module.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsavex.welmenex.module.live.databinding.HblLiveDialogLiveAwaitRewardBindingImpl;
import com.ralsavex.welmenex.module.live.databinding.HblLiveDialogLiveExplainV2BindingImpl;
import com.ralsavex.welmenex.module.live.databinding.HblLiveOptionDialogBindingImpl;
import com.ralsavex.welmenex.module.live.databinding.HblLiveViewLiveDiscountCodeTimeBindingImpl;
import com.ralsavex.welmenex.module.live.databinding.HblLiveViewLiveFloatWindowBindingImpl;
import com.ralsavex.welmenex.module.live.databinding.HblLiveViewLiveInfoBindingImpl;
import com.ralsavex.welmenex.module.live.databinding.HblLiveViewLiveReportBindingImpl;
import com.ralsavex.welmenex.module.live.databinding.HblLiveViewLiveSendMessageBindingImpl;
import com.ralsavex.welmenex.module.live.databinding.HblLiveViewLiveUserExplainItemBindingImpl;
import com.ralsavex.welmenex.module.live.databinding.HblLiveViewLiveVipJoinBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_AWAITREWARD = 1;

  private static final int LAYOUT_EXPLAINV2 = 2;

  private static final int LAYOUT_OPTIONDIALOG = 3;

  private static final int LAYOUT_DISCOUNTCODETIME = 4;

  private static final int LAYOUT_FLOATWINDOW = 5;

  private static final int LAYOUT_INFO = 6;

  private static final int LAYOUT_REPORT = 7;

  private static final int LAYOUT_SENDMESSAGE = 8;

  private static final int LAYOUT_USEREXPLAINITEM = 9;

  private static final int LAYOUT_VIPJOIN = 10;

  /**
   * Sized for the ten layouts registered in the static block below.
   */
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(10);

  static {
    LAYOUT_ID_MAP.put(R.layout.hbl_live_dialog_live_await_reward, LAYOUT_AWAITREWARD);
    LAYOUT_ID_MAP.put(R.layout.hbl_live_dialog_live_explain_v2, LAYOUT_EXPLAINV2);
    LAYOUT_ID_MAP.put(R.layout.hbl_live_option_dialog, LAYOUT_OPTIONDIALOG);
    LAYOUT_ID_MAP.put(R.layout.hbl_live_view_live_discount_code_time, LAYOUT_DISCOUNTCODETIME);
    LAYOUT_ID_MAP.put(R.layout.hbl_live_view_live_float_window, LAYOUT_FLOATWINDOW);
    LAYOUT_ID_MAP.put(R.layout.hbl_live_view_live_info, LAYOUT_INFO);
    LAYOUT_ID_MAP.put(R.layout.hbl_live_view_live_report, LAYOUT_REPORT);
    LAYOUT_ID_MAP.put(R.layout.hbl_live_view_live_send_message, LAYOUT_SENDMESSAGE);
    LAYOUT_ID_MAP.put(R.layout.hbl_live_view_live_user_explain_item, LAYOUT_USEREXPLAINITEM);
    LAYOUT_ID_MAP.put(R.layout.hbl_live_view_live_vip_join, LAYOUT_VIPJOIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds one mapper, the base adapters one from the data-binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id from another module or an unbound layout yields 0 here, skips all checks and falls
    // through to return null.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag is treated as an error instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AWAITREWARD: {
          // Only the exact "_0" tag is accepted; any other tag on a known layout throws, and the
          // message carries the tag that was received.
          if ("layout/hbl_live_dialog_live_await_reward_0".equals(tag)) {
            return new HblLiveDialogLiveAwaitRewardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hbl_live_dialog_live_await_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLAINV2: {
          if ("layout/hbl_live_dialog_live_explain_v2_0".equals(tag)) {
            return new HblLiveDialogLiveExplainV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hbl_live_dialog_live_explain_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIONDIALOG: {
          if ("layout/hbl_live_option_dialog_0".equals(tag)) {
            return new HblLiveOptionDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hbl_live_option_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOUNTCODETIME: {
          if ("layout/hbl_live_view_live_discount_code_time_0".equals(tag)) {
            return new HblLiveViewLiveDiscountCodeTimeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hbl_live_view_live_discount_code_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATWINDOW: {
          if ("layout/hbl_live_view_live_float_window_0".equals(tag)) {
            return new HblLiveViewLiveFloatWindowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hbl_live_view_live_float_window is invalid. Received: " + tag);
        }
        case  LAYOUT_INFO: {
          if ("layout/hbl_live_view_live_info_0".equals(tag)) {
            return new HblLiveViewLiveInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hbl_live_view_live_info is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORT: {
          if ("layout/hbl_live_view_live_report_0".equals(tag)) {
            return new HblLiveViewLiveReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hbl_live_view_live_report is invalid. Received: " + tag);
        }
        case  LAYOUT_SENDMESSAGE: {
          if ("layout/hbl_live_view_live_send_message_0".equals(tag)) {
            return new HblLiveViewLiveSendMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hbl_live_view_live_send_message is invalid. Received: " + tag);
        }
        case  LAYOUT_USEREXPLAINITEM: {
          if ("layout/hbl_live_view_live_user_explain_item_0".equals(tag)) {
            return new HblLiveViewLiveUserExplainItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hbl_live_view_live_user_explain_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPJOIN: {
          if ("layout/hbl_live_view_live_vip_join_0".equals(tag)) {
            return new HblLiveViewLiveVipJoinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hbl_live_view_live_vip_join is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in LAYOUT_ID_MAP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not registered.
    if (tag == null) {
      return 0;
    }
    // Tag strings map back to the same resource ids that LAYOUT_ID_MAP uses as keys.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder class, so its table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Nested holder class, so this tag table is built only on the first getLayoutId call that passes
   * a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/hbl_live_dialog_live_await_reward_0", R.layout.hbl_live_dialog_live_await_reward);
      sKeys.put("layout/hbl_live_dialog_live_explain_v2_0", R.layout.hbl_live_dialog_live_explain_v2);
      sKeys.put("layout/hbl_live_option_dialog_0", R.layout.hbl_live_option_dialog);
      sKeys.put("layout/hbl_live_view_live_discount_code_time_0", R.layout.hbl_live_view_live_discount_code_time);
      sKeys.put("layout/hbl_live_view_live_float_window_0", R.layout.hbl_live_view_live_float_window);
      sKeys.put("layout/hbl_live_view_live_info_0", R.layout.hbl_live_view_live_info);
      sKeys.put("layout/hbl_live_view_live_report_0", R.layout.hbl_live_view_live_report);
      sKeys.put("layout/hbl_live_view_live_send_message_0", R.layout.hbl_live_view_live_send_message);
      sKeys.put("layout/hbl_live_view_live_user_explain_item_0", R.layout.hbl_live_view_live_user_explain_item);
      sKeys.put("layout/hbl_live_view_live_vip_join_0", R.layout.hbl_live_view_live_vip_join);
    }
  }
}
