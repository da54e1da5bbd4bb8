/*
 * Full-screen browser for answer pictures. It reads the list and the start index from the Intent
 * and pages through them with a HackyViewPager that is added to the layout at runtime. A "position
 * / total" label and the description title are kept in step with the selected page. A missing list
 * becomes an empty one, so the adapter and the label never see null.
 */
package com.welmenex.androidapp.module.qa;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseFmActivity;
import com.welmenex.androidapp.bean.QaQuestionAnswerBean;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.view.picview.HackyViewPager;

import java.util.ArrayList;

/**
 * 图片预览
 */
public final class QaDetailPicActivity extends BaseFmActivity {
    private TextView positionView;
    private TextView titleView;
    /**
     * Static flag set to true when this screen is created.
     */
    public static boolean isShow;

    private ArrayList<QaQuestionAnswerBean> pictures;

    // 进入该activity初始化StatusBar
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(this);
        setContentView(R.layout.activity_qa_detail_pic);
        isShow = true;

        pictures = (ArrayList<QaQuestionAnswerBean>) getIntent().getSerializableExtra("content_photo");
        final int selectedPosition = IntentRouter.getContentPhotoIndex(getIntent());

        final RelativeLayout content = findViewById(R.id.gyb_picshow_layout);
        positionView = findViewById(R.id.imgPosition);
        titleView = findViewById(R.id.title);
        final ViewPager myViewPager = new HackyViewPager(this);
        content.addView(myViewPager);


        if (pictures == null) {
            pictures = new ArrayList<QaQuestionAnswerBean>();
        }
        final QaDetailPictureAdapter adapter = new QaDetailPictureAdapter(this, pictures);
        myViewPager.setAdapter(adapter);
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(final int position) {
                // One-based label: the third of five pictures shows "3 / 5".
                positionView.setText((position + 1) + " / " + pictures.size());
                // With null as the default, the title stays unchanged whenever no item comes back
                // for the position.
                final QaQuestionAnswerBean answerBean = CollectionUtils.getArrayListItem(pictures, position, null);
                if (null != answerBean) {
                    titleView.setText(answerBean.getDescriptionTxt());
                }
            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });

        // The label and title are also set by hand, because selecting the page that is already
        // current, such as index 0, does not call onPageSelected.
        myViewPager.setCurrentItem(selectedPosition);
        positionView.setText((selectedPosition + 1) + " / " + pictures.size());
        final QaQuestionAnswerBean answerBean = CollectionUtils.getArrayListItem(pictures, selectedPosition, null);
        if (null != answerBean) {
            titleView.setText(answerBean.getDescriptionTxt());
        }
    }
}
