/*
 * Gives typed access to the ten custom header views of the fragment_my_header_v2 layout through
 * final fields. The fields are set once, by the protected constructor, which
 * FragmentMyHeaderV2BindingImpl calls with views it has taken out of the inflated tree. Callers
 * either inflate the layout through an inflate overload or wrap an already inflated view with
 * bind. Both routes pass the same layout id to ViewDataBinding and cast the result back to this
 * type. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.mine.view.MineNoticeBarView;
import com.welmenex.androidapp.module.mine.view.MineSellViewV2;
import com.welmenex.androidapp.module.mine.view.MineServiceView;
import com.welmenex.androidapp.module.mine.view.MineUserInfoView;
import com.welmenex.androidapp.module.mine.view.MineUserLevelView;
import com.welmenex.androidapp.module.mine.view.MyBannerView;
import com.welmenex.androidapp.module.mine.view.MyBuyView;
import com.welmenex.androidapp.module.mine.view.MyHotAreaBannerView;
import com.welmenex.androidapp.module.mine.view.MyWalletView;
import com.welmenex.androidapp.module.mine.view.QuickEntryViewV2;

public abstract class FragmentMyHeaderV2Binding extends ViewDataBinding {

    @NonNull
    public final MyBannerView bannerView;

    @NonNull
    public final MyHotAreaBannerView hotAreaBannerView;

    @NonNull
    public final MyBuyView buyView;

    @NonNull
    public final MyWalletView walletView;

    @NonNull
    public final MineSellViewV2 sellView;

    @NonNull
    public final MineServiceView serviceView;

    @NonNull
    public final MineUserInfoView userInfoView;

    @NonNull
    public final MineNoticeBarView noticeBarView;

    @NonNull
    public final QuickEntryViewV2 quickEntryView;

    @NonNull
    public final MineUserLevelView userLevelView;

  /**
   * The view parameters come in a fixed order, and FragmentMyHeaderV2BindingImpl matches that
   * order with its casts. Reordering them here means changing those casts as well. Parameter names
   * follow the layout ids, such as bannerLayout and vMineSellV2, while the fields use other names.
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 0.
   */
  protected FragmentMyHeaderV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MyBannerView bannerLayout, MyHotAreaBannerView hotAreaBanner, MyBuyView myBuyView,
      MyWalletView myWalletView, MineSellViewV2 vMineSellV2, MineServiceView vMineService,
      MineUserInfoView vMineUserInfo, MineNoticeBarView vNoticeBar, QuickEntryViewV2 vQuickEntry,
      MineUserLevelView vUserLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerLayout;
    this.hotAreaBannerView = hotAreaBanner;
    this.buyView = myBuyView;
    this.walletView = myWalletView;
    this.sellView = vMineSellV2;
    this.serviceView = vMineService;
    this.userInfoView = vMineUserInfo;
    this.noticeBarView = vNoticeBar;
    this.quickEntryView = vQuickEntry;
    this.userLevelView = vUserLevel;
  }

  @Deprecated
  public static FragmentMyHeaderV2Binding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the cast
    // depends on that class being this type.
    return (FragmentMyHeaderV2Binding)bind(component, view, R.layout.fragment_my_header_v2);
  }

  public static FragmentMyHeaderV2Binding bind(@NonNull View view) {
    // getDefaultComponent() returns null unless the app has set a default component, and a null
    // component is accepted here.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the inflated view. When attachToRoot is true, root also
    // becomes the view's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMyHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMyHeaderV2Binding)inflateInternal(inflater, R.layout.fragment_my_header_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyHeaderV2Binding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the layout_ attributes on the
    // layout's root element have no parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMyHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMyHeaderV2Binding)inflateInternal(inflater, R.layout.fragment_my_header_v2, null, false, component);
  }
}
