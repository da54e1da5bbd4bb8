package com.welmenex.androidapp.module.sellerpictrue;

import android.view.View;

import com.welmenex.androidapp.recyclerview.MultTemplateAdapter;

/**
 * Passes a click on a photo slot to the take-picture page.
 */
class ActivityItemClickListener implements MultTemplateAdapter.OnItemClickListener {

    private final TakePictrueActivity activity;

    ActivityItemClickListener(TakePictrueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view) {
        activity.onItemClick(view);
    }
}
