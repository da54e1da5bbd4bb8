/*
 * Shows one seller shortcut entry: an icon, a title, a subtitle, and either a small remote badge
 * image or a numeric count badge, all filled from a MineBuyerSellerItemBean by setData. A tap
 * first records an analytics click. It then opens the item's link through IntentRouter. If the
 * item needs login and no user is logged in, the link goes to the supplied callback instead.
 */
package com.welmenex.androidapp.module.mine.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.MineBuyerSellerItemBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.bean.image.ImageScene;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.module.mine.MyFragmentV2;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.UserSession;
import com.ralsavex.welmenex.module.core.utils.DimenUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import kotlin.Pair;

public class MySellItemView extends LinearLayout {

    Context context;
    Space spacer;
    ImageView image;
    TextView title;
    TextView subTitle;
    ImageView redIcon;
    TextView num;

    public MySellItemView(Context context) {
        this(context, null);
    }

    public MySellItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySellItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this view as root attaches the layout's children directly to it, so
        // initViews can only find them after this line.
        LayoutInflater.from(context).inflate(R.layout.view_my_sell_item, this);
        initViews();
    }

    private void initViews() {
        spacer = findViewById(R.id.space);
        image = findViewById(R.id.image);
        title = findViewById(R.id.title);
        subTitle = findViewById(R.id.subTitle);
        num = findViewById(R.id.num);
        redIcon = findViewById(R.id.redIcon);
        // The spacer is a tenth of the screen width less 12dp, minus 20dp. On a 1080px screen at
        // density 3 that is (1080 - 36) / 10 = 104 by integer division, minus 60, giving 44px. The
        // width is written into the existing layout params, so it applies on the next layout pass.
        spacer.getLayoutParams().width = (DimenUtils.getScreenWidth() - DimenUtils.dpToPx(12.0F)) /10 - DimenUtils.dpToPx(20.0F);
    }

    public void setData(MineBuyerSellerItemBean itemBean, MyFragmentV2.UrlCallback onLoginRequiredListener) {
        // A null bean returns early and leaves the views showing whatever they held before.
        if (itemBean == null) return;
        ImageLoader.getEngine().loadUrlImage(ImageScene.DEFAULT,image, itemBean.getImg());
        title.setText(itemBean.getName());
        subTitle.setText(itemBean.getSubTitle());
        setOnClickListener(new DebouncedClickListener(v -> {
                onItemClick(itemBean, onLoginRequiredListener, v);
        }));
        // A non-empty icon image takes priority: the red icon is shown and the count badge is not
        // touched at all.
        if (!TextUtils.isEmpty(itemBean.getIconImg())) {
            redIcon.setVisibility(View.VISIBLE);
            GlideImageLoader.load(getContext(),redIcon, itemBean.getIconImg());
        } else {
            redIcon.setVisibility(View.INVISIBLE);
            if (itemBean.getNum() != 0) {
                num.setVisibility(View.VISIBLE);
                num.setText(String.valueOf(itemBean.getNum()));
                // Counts above 99 are capped, so 150 shows as "99+" while 99 shows as "99". A
                // count of zero hides the badge with INVISIBLE, which keeps its space.
                if (itemBean.getNum() > 99) {
                    num.setText("99+");
                }
            } else {
                num.setVisibility(View.INVISIBLE);
            }
        }
    }

    @SensorsDataInstrumented
    private void onItemClick(MineBuyerSellerItemBean itemBean, MyFragmentV2.UrlCallback onLoginRequiredListener, View v) {
        UmStatUtil.trackWith(UmStatUtil.ELEMENT_CLICK, new Pair<>("PageName", ""), new Pair<>(UmStatUtil.TRACK_ID, "我的页面-" + itemBean.getName()));
        // Only items marked login-required are gated. For a logged-out user their link goes to the
        // callback, and with a null callback the tap does nothing beyond tracking.
        if (itemBean.isLoginRequired()) {
            if (UserSession.isLoggedIn()) {
                IntentRouter.open(context, itemBean.getLink());
            } else if (onLoginRequiredListener != null) onLoginRequiredListener.onUrlSelected(itemBean.getLink());

        } else {
            IntentRouter.open(context, itemBean.getLink());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
