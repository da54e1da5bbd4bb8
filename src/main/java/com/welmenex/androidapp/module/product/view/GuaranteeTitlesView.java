/*
 * Compound view that inflates view_productinfo_guarantee_titles into itself and fills its number,
 * title and subtitle text views from a GuaranteeTitlesBean. The constructors chain down to the
 * three-argument one, which inflates and looks up the views once. setData then either hides the
 * whole view for a null bean, or shows it and copies each non-empty field.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.GuaranteeTitlesBean;

public class GuaranteeTitlesView extends LinearLayout {
    private TextView numView,titleView,subTitleView;

    public GuaranteeTitlesView(Context context) {
        this(context,null);
    }

    public GuaranteeTitlesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GuaranteeTitlesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_productinfo_guarantee_titles,this);
        numView = findViewById(R.id.num);
        titleView = findViewById(R.id.title);
        subTitleView = findViewById(R.id.subTitle);
    }

    public void setData(GuaranteeTitlesBean guaranteeTitlesBean){
        if(guaranteeTitlesBean==null){
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);
            // Each field is written only when it is non-empty. An empty or null value leaves that
            // text view showing whatever it held before.
            if(!TextUtils.isEmpty(guaranteeTitlesBean.getNum())){
                numView.setText(guaranteeTitlesBean.getNum());
            }
            if(!TextUtils.isEmpty(guaranteeTitlesBean.getTitle())){
                titleView.setText(guaranteeTitlesBean.getTitle());
            }
            if(!TextUtils.isEmpty(guaranteeTitlesBean.getSubTitle())){
                subTitleView.setText(guaranteeTitlesBean.getSubTitle());
            }
        }
    }
}
