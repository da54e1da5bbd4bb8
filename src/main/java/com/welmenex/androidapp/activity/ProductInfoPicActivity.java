package com.welmenex.androidapp.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductInfoPicMediaItem;
import com.welmenex.androidapp.bean.ProductInfoPicRouterData;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.router.IntentRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Big pictures of a product (detail, seller or flaw photos), opened by
 * IntentRouter.openProductInfoPic at the picture tapped; shows "n / total" and closes on a tap.
 */
public final class ProductInfoPicActivity extends AppCompatActivity {

    private final List<ProductInfoPicMediaItem> pictures = new ArrayList<>();
    private TextView positionView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_detail_pic);
        ProductInfoPicRouterData data = (ProductInfoPicRouterData) IntentRouter.getRouterData(getIntent());
        if (data != null && data.getMediaItems() != null) {
            pictures.addAll(data.getMediaItems());
        }
        positionView = findViewById(R.id.imgPosition);
        ViewPager viewPager = new ViewPager(this);
        RelativeLayout content = findViewById(R.id.gyb_picshow_layout);
        content.addView(viewPager, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PicAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        int position = data == null ? 0 : Math.max(0, Math.min(data.position, pictures.size() - 1));
        viewPager.setCurrentItem(position, false);
        showPosition(position);
    }

    private void showPosition(int position) {
        positionView.setText((position + 1) + " / " + pictures.size());
    }

    private final class PicAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> finish());
            ImageLoader.getEngine().loadUrlImage(imageView, pictures.get(position).imageUrlBig);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
