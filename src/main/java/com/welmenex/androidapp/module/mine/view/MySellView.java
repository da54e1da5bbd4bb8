/*
 * Combines two MySellItemView entries and two alternative to-handle banners into one section. The
 * section hides itself when there is no data or when FeatureSwitches reports enabled. setData
 * gives the first two items of the bean's list to the entries and picks which banner receives the
 * to-handle data. setVisible forwards visibility to both banners under the same switch.
 */
package com.welmenex.androidapp.module.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.MineBuyerSellerBean;
import com.welmenex.androidapp.bean.MineToHandleBean;
import com.welmenex.androidapp.module.mine.MyFragmentV2;
import com.welmenex.androidapp.module.mine.MyViewModel;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.config.FeatureSwitches;

public class MySellView extends LinearLayout {
    LinearLayout container;
    MySellItemView item1;
    MySellItemView item2;
    private MineSellBannerView bannerView;
    private MineSellBannerViewV2 bannerViewV2;

    public MySellView(Context context) {
        this(context,null);
    }

    public MySellView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_my_sell,this);
        initViews();
    }

    private void initViews() {
        container = (LinearLayout) findViewById(R.id.container);
        item1 = (MySellItemView) findViewById(R.id.item1);
        item2 = (MySellItemView) findViewById(R.id.item2);
        bannerView = findViewById(R.id.vBanner);
        bannerViewV2 = findViewById(R.id.vBannerV2);
    }

    public void setData(MyViewModel viewModel,MineBuyerSellerBean mySellBean, MineToHandleBean toHandleBean, MyFragmentV2.OnLoginRequiredListener onLoginRequiredListener) {
        // GONE rather than INVISIBLE, so the hidden section takes no space in the page.
        if (mySellBean == null || FeatureSwitches.isEnabled()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // getItem is given null as its fallback, and MySellItemView.setData ignores a null bean,
        // so a list with fewer than two items leaves the missing entry unchanged.
        item1.setData(CollectionUtils.getItem(mySellBean.getItems(), 0, null), onLoginRequiredListener);
        item2.setData(CollectionUtils.getItem(mySellBean.getItems(), 1, null), onLoginRequiredListener);
        // The first banner is hidden before the choice, so after this call its visibility is
        // whatever its own setData sets. The second banner gets the data, possibly null, whenever
        // vertical flipping is not requested.
        bannerView.setVisibility(GONE);
        if (toHandleBean != null && toHandleBean.isVerticalFlip()) {
            bannerView.setData(toHandleBean, viewModel);
        } else {
            bannerViewV2.setData(toHandleBean, viewModel);
        }
    }

    public void setVisible(boolean isVisible) {
        // Returns before touching either banner when the switch is enabled, matching setData,
        // which hides the whole section in that case.
        if (FeatureSwitches.isEnabled()) return;
        bannerView.setVisible(isVisible);
        bannerViewV2.setVisible(isVisible);
   }
}
