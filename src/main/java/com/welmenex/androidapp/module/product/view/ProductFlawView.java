/*
 * Shows a product's condition photos as tabbed pages. setData keeps up to seven non-null photos
 * and hands them to an inner PagerAdapter, which builds one FlawItemView per page and writes its
 * list back into pagerPhotos. It then links the tab strip to the pager and fills or hides the note
 * text. onPageSelected reads pagerPhotos to report each shown photo. Both setCurrentItem overloads
 * move the pager using state that setData sets, and the int overload keeps the title-select flag
 * on only the target photo.
 */
package com.welmenex.androidapp.module.product.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.FlawPhotosBean;
import com.welmenex.androidapp.bean.ProductFlawBean;
import com.welmenex.androidapp.module.product.infopic.FlawItemView;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.welmenex.androidapp.view.tablayout.SlidingTabLayout;
import com.welmenex.androidapp.view.tablayout.TabItemsBuilder;
import com.facebook.drawee.drawable.RoundedColorDrawable;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own page-change listener, so a page selection can be reported with the productId
 * stored by setData.
 */
public class ProductFlawView extends LinearLayout implements ViewPager.OnPageChangeListener {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The last bean passed to setData; the string setCurrentItem searches its full photo list, not
     * the trimmed one.
     */
    ProductFlawBean productFlaw;
    /**
     * The trimmed list behind the pager and tabs, and the list whose title-select flags
     * setCurrentItem rewrites.
     */
    List<FlawPhotosBean> photos;
    /**
     * Assigned by the adapter's constructor, so after setData it is the same list as photos.
     */
    List<FlawPhotosBean> pagerPhotos;
    private String productId;
    private TextView additionalText;
    private RelativeLayout pagerLayout;

    public ProductFlawView(Context context) {
        this(context, null);
    }

    public ProductFlawView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductFlawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflated without attaching, so the root can be given MATCH_PARENT width and WRAP_CONTENT
        // height before it is added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.product_flaw_view, this, false);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        additionalText = view.findViewById(R.id.text);
        pagerLayout = view.findViewById(R.id.pagerLayout);

        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view);
    }

    /**
     * Splits one rounded card across two views: the selected tab gets only its top corners rounded
     * and the pager area only its bottom corners. Each radii array holds x,y pairs for top-left,
     * top-right, bottom-right and bottom-left, so the first array rounds the top pair and the
     * second the bottom pair by 8dp in pixels. A null color leaves both backgrounds unchanged, and
     * any error is logged and ignored.
     */
    private void setFlawBackgroundColor(@ColorInt final  Integer color) {
        if (color == null) return;
         int cornerRadius = DensityUtils.dpToPx(8f);
        try {
            RoundedColorDrawable drawableBottom  = new RoundedColorDrawable(color);
            drawableBottom.setRadii(new float[]{
                    (float)cornerRadius,
                    (float)cornerRadius, (float)cornerRadius,
                    (float)cornerRadius,0.0F,0.0F,0.0F,0.0F});
            float[] cornerRadii = {
                    0.0F,
                    0.0F, 0.0F,
                    0.0F, (float)cornerRadius,(float)cornerRadius,(float)cornerRadius,(float)cornerRadius};
            RoundedColorDrawable color1Drawable  = new RoundedColorDrawable(color);
            color1Drawable.setRadii(cornerRadii);


            tabLayout.setSelectedTabDrawable(drawableBottom);
            pagerLayout.setBackground(color1Drawable);
        } catch (Throwable e) {
            AppLogger.d("",e);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Looks the page up in pagerPhotos with a null default, so a position with no item sends no
     * report; otherwise the photo URL, the page index as a string and the photo's own position
     * field are sent.
     */
    @Override
    public void onPageSelected(int position) {
        FlawPhotosBean item = CollectionUtils.getListItem(pagerPhotos, position, null);
        if(item != null)
            UmStatUtil.Companion.reportProductRotationImgShow("商品详情页",
                    productId, item.getPhotoUrl(), String.valueOf(position), "成色评测组件_商品图", item.getPosition());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds pages on demand; creating it also publishes its list to pagerPhotos, so page reports
     * index the same list the pages came from.
     */
    class ProductFlawPagerAdapter extends PagerAdapter {

        List<FlawPhotosBean> photos;


        public ProductFlawPagerAdapter(List<FlawPhotosBean> photos) {
            this.photos = photos;
            ProductFlawView.this.pagerPhotos = photos;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @SuppressLint("ClickableViewAccessibility")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a new FlawItemView that is both added to the container and returned as
            // the page key; isViewFromObject matches it by identity and destroyItem removes it.
            final FlawItemView flawItemView = new FlawItemView(container.getContext());
            container.addView(flawItemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            FlawItemView.FlawItemData data = new FlawItemView.FlawItemData();
            data.scene = FlawItemView.Scene.PRODUCT_FLAW_SKU;
            data.sourceTag = "商品详情页";
            data.pageName = "商品详情页商品细节模块";
            data.productId = productId;
            data.photoIndex = position;
            data.subIndex = -1;
            data.flawProduct = productFlaw;
            // A position with no photo gives a null flawPhoto rather than an exception.
            data.flawPhoto = CollectionUtils.getListItem(photos, position, null);

            flawItemView.setData(data);

            return flawItemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Errors are logged and swallowed rather than thrown, which includes photos still being null
     * before setData.
     */
    public void setCurrentItem(int position, boolean smoothScroll) {
        try {
            viewPager.setCurrentItem(position, smoothScroll);
            // Only one photo may carry the title-select flag, so every flag is cleared before the
            // target is marked. An out-of-range position leaves all flags cleared.
            for(FlawPhotosBean bean :  photos) {
                bean.setProductTitleSelect(false);
            }
            FlawPhotosBean listItem = CollectionUtils.getListItem(photos, position, null);
            if(listItem != null) {
                listItem.setProductTitleSelect(true);
            }
        }catch (Exception e){
            AppLogger.d("",e);
        }
    }

    /**
     * Walks productFlaw's photos in order and selects the first photo whose own id matches, or
     * whose left or right defect list holds an entry with that id. Null photos and null defect
     * entries are skipped. Example: an id found among the right defects of the photo at index 2
     * selects page 2. A null bean, an empty id, an empty list or no match leaves the pager
     * unchanged.
     */
    public void setCurrentItem(final String targetImageUniqueId, boolean smoothScroll) {
        if (productFlaw == null || TextUtils.isEmpty(targetImageUniqueId)) {
            return;
        }

        final ArrayList<FlawPhotosBean> flawPhotoList = productFlaw.getPhotos();
        if (CollectionUtils.isListEmpty(flawPhotoList)) {
            return;
        }

        for (int i = 0; i < flawPhotoList.size(); i++) {
            final FlawPhotosBean flawPhoto = flawPhotoList.get(i);
            if (flawPhoto != null) {
                if (TextUtils.equals(flawPhoto.getImageUniqueId(), targetImageUniqueId)) {
                    setCurrentItem(i, smoothScroll);
                    return;
                }

                // ofNullable turns a null defect list into an empty stream, so anyMatch is then
                // false and the search continues.
                if (Stream.ofNullable(flawPhoto.getLeftDefectsData()).withoutNulls().anyMatch(it -> TextUtils.equals(it.getImageUniqueId(), targetImageUniqueId))) {
                    setCurrentItem(i, smoothScroll);
                    return;
                }

                if (Stream.ofNullable(flawPhoto.getRightDefectsData()).withoutNulls().anyMatch(it -> TextUtils.equals(it.getImageUniqueId(), targetImageUniqueId))) {
                    setCurrentItem(i, smoothScroll);
                    return;
                }
            }
        }
    }



    /**
     * Keeps only the first seven non-null photos: for ten photos with one null, the first seven
     * non-null ones are shown and the rest are dropped.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(ProductFlawBean productFlawBean, String productId) {
        productFlaw = productFlawBean;
        this.productId = productId;
        photos = Stream.ofNullable(productFlaw.getPhotos())
                .filterNot(Preconditions::isNull)
                .limit(7L)
                .toList();

        // The background is fixed light grey; the parse result is passed through, and a null color
        // would leave backgrounds untouched.
        setFlawBackgroundColor(ViewUtils.parseColorOrNull("#F3F3F3"));


        ProductFlawPagerAdapter pagerAdapter = new ProductFlawPagerAdapter(photos);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);


        // The first photo starts with the title-select flag. With no photos, the tab strip's
        // visibility is not set here.
        if (photos.size() > 0) {
            photos.get(0).setProductTitleSelect(true);
            tabLayout.setVisibility(VISIBLE);
            tabLayout.setup(viewPager, TabItemsBuilder.build(productId, photos));
        }


        // onPageSelected is not called for the page shown right after setAdapter, so the first
        // photo's display is reported here with position 0.
        FlawPhotosBean itemo = CollectionUtils.getListItem(photos, 0, null);
        if(itemo != null)
            UmStatUtil.Companion.reportProductRotationImgShow("商品详情页",
                    productId, itemo.getPhotoUrl(), String.valueOf(0), "成色评测组件_商品图", itemo.getPosition());

        // A non-empty note is shown after a fixed prefix label; an empty or null note hides the
        // text view.
        if (!TextUtils.isEmpty(productFlaw.getAdditionalInformation())) {
            additionalText.setText("补充说明：" + productFlaw.getAdditionalInformation());
            additionalText.setVisibility(VISIBLE);
        } else {
            additionalText.setVisibility(GONE);
        }
    }
}
