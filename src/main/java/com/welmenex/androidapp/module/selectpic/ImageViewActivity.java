/*
 * Shows one image file full screen, taken from the "imagePath" extra. Tapping the image slides the
 * top bar up out of view or back down, tracked by topBarVisible. The select button returns the
 * same path under "image" with result code 2, the name and code ImageSelectActivity reads.
 */
package com.welmenex.androidapp.module.selectpic;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ImageViewActivity extends Activity implements View.OnClickListener {
    private ImageView imageView;
    private TextView selectButton;
    private String imagePath;
    private float topBarHeight = 0;
    private LinearLayout topBar;
    /**
     * True while the bar is on screen, and flipped by each animation so the next tap reverses it.
     */
    private boolean topBarVisible = true;

    private void hideTopBar() {
        // The height is measured at each call, so a translation from 0 to minus the height moves
        // the bar fully above the top edge.
        topBarHeight = topBar.getMeasuredHeight();
        ObjectAnimator topBarTranslationY = ObjectAnimator.ofFloat(topBar, "translationY", 0, -topBarHeight);
        topBarTranslationY.setDuration(300);
        topBarTranslationY.start();
        topBarVisible = false;
    }

    private void showTopBar() {
        topBarHeight = topBar.getMeasuredHeight();
        // Mirrors hideTopBar, running from minus the height back to 0.
        ObjectAnimator topBarTranslationY = ObjectAnimator.ofFloat(topBar, "translationY", -topBarHeight, 0);
        topBarTranslationY.setDuration(300);
        topBarTranslationY.start();
        topBarVisible = true;
    }

    public void back(View view) {
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the image view toggles the bar; other clicks are just tracked.
        switch (view.getId()) {
            case R.id.image:
                if (topBarVisible) {
                    hideTopBar();
                } else {
                    showTopBar();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setup(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        imagePath = getIntent().getStringExtra("imagePath");
        imageView = findViewById(R.id.image);
        topBar = findViewById(R.id.top);
        selectButton = findViewById(R.id.select_image);
        imageView.setOnClickListener(this);
        // decodeFile gives null for a missing or unreadable file, and the view is then left empty.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The launching intent is reused as the result carrier.
                Intent result = getIntent();
                result.putExtra("image", imagePath);
                setResult(2, result);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the analytics push helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
