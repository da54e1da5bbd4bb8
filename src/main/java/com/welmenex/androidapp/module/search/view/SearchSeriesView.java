/*
 * Shows a series banner with an image, a name, an on-sale count and a button that opens the series
 * URL. setData hides the view for a null tip; otherwise it reports a banner show event, fills the
 * views and binds the button to that tip's URL.
 */
package com.welmenex.androidapp.module.search.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.SearchSeriesTipBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SearchSeriesView extends LinearLayout {
  TextView titleView;

  TextView numView;

  TextView btnView;

  ImageView imageView;

  public SearchSeriesView(final Context context) {
    this(context, null);
  }

  public SearchSeriesView(final Context context, @Nullable final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SearchSeriesView(final Context context, @Nullable final AttributeSet attrs,
      final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflating with a null parent drops the XML layout params of the layout root, so explicit
    // MATCH_PARENT params are passed to addView.
    View view = LayoutInflater.from(context).inflate(R.layout.view_search_series, null);
    LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    addView(view, params);

    // These lookups search the child just added, so they must follow addView.
    titleView = findViewById(R.id.title);
    numView = findViewById(R.id.num);
    btnView = findViewById(R.id.btn);
    imageView = findViewById(R.id.image);
  }

  @SuppressLint("SetTextI18n")
  public void setData(final SearchSeriesTipBean tip, final String keyWord) {
    if (tip == null) {
      setVisibility(GONE);
    } else {
      setVisibility(VISIBLE);
      // Reported on every setData call with a non-null tip, not only the first time the view
      // shows.
      UmStatUtil.Companion.reportSeriesBannerShow(keyWord, tip.getName(), tip.getUrl());

      ImageLoader.getEngine().loadUrlImage(imageView, tip.getPage_header_img());
      titleView.setText(tip.getName());
      // A total count of 12 shows as "12件商品在售".
      numView.setText(tip.getTotalCount() + "件商品在售");
      // Replaced on each call; the lambda captures this tip, so a tap opens the URL of the latest
      // one.
      btnView.setOnClickListener(new DebouncedClickListener(v -> {
        onBtnClick(tip, v);
      }));
    }
  }

  @SensorsDataInstrumented
  private void onBtnClick(final SearchSeriesTipBean tip, final View v) {
    IntentRouter.openWebUrlInContext(getContext(), tip.getUrl());
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
