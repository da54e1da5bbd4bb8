/*
 * Shows a countdown as day, hour, minute and second text boxes with an optional title.
 * applyTextStyle colors the boxes from server style strings, while setData picks visibility and
 * one of two preset color schemes, so whichever is called later decides the colors. setData
 * cancels the countdown from the previous call and starts a new one ticking each second, which
 * turns the remaining milliseconds into text for the boxes.
 */
package com.welmenex.androidapp.module.product.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductInfoTimeBean;
import com.welmenex.androidapp.bean.ProductNewStruct;
import com.welmenex.androidapp.utils.FileNameUtils;
import com.welmenex.androidapp.utils.TickListener;
import com.welmenex.androidapp.utils.TimeCount;
import com.welmenex.androidapp.view.list.ViewUtils;

public class BeltTimeCountView extends LinearLayout {
    private final Context context;
    private TextView secondText;
    private TextView minText;
    private TextView hourText;
    private TextView dayText;

    private TextView titleText; //标题文案
    private TextView colonOne;
    private TextView colonTwo; //冒号

    /**
     * The countdown started by the most recent setData, kept so the next call can cancel it.
     */
    private TimeCount currentTimeCount;



    public BeltTimeCountView(Context context) {
        this(context,null);
    }

    public BeltTimeCountView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BeltTimeCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        bindViews();
    }

    private void bindViews(){
        // Inflating with this view as root makes the layout's children part of this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_belt_timecount,this);
        secondText = view.findViewById(R.id.second);
        minText = view.findViewById(R.id.mins);
        hourText = view.findViewById(R.id.hour);
        dayText = view.findViewById(R.id.day);
        titleText = view.findViewById(R.id.text);
        colonOne = view.findViewById(R.id.colon1);
        colonTwo = view.findViewById(R.id.colon2);

    }


    /**
     * 设置样式
     */
    public void applyTextStyle(@NonNull ProductNewStruct.Style style) {
        // The title, day label and both colons share text_color. The hour, minute and second boxes
        // get time_color and a background with a corner radius of 2.0 in time_bg_color.
        String textColor = style.getText_color();
        ViewUtils.setTextViewColor(titleText, textColor);
        ViewUtils.setTextViewColor(dayText, textColor);
        ViewUtils.setTextViewColor(colonOne,textColor);
        ViewUtils.setTextViewColor(colonTwo,textColor);
        String timeColor = style.getTime_color();
        ViewUtils.setTextViewColor(hourText, timeColor);
        ViewUtils.setTextViewColor(minText, timeColor);
        ViewUtils.setTextViewColor(secondText, timeColor);
        String bgColor = style.getTime_bg_color();
        ViewUtils.setViewBackgroundRounded(hourText,bgColor,2.0F);
        ViewUtils.setViewBackgroundRounded(minText,bgColor,2.0F);
        ViewUtils.setViewBackgroundRounded(secondText,bgColor,2.0F);
    }

    /**
     * 设置倒计时
     * @param time 倒计时时长 : 单位是秒
     * @param showtitle 是否显示标题
     * @param timeTYpe 1: 深色数字, belt_time_bg 背景 ; 2: 白色数字, belt_time_bg_black 背景
     */

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setData(TimeCount timeCount, long time, boolean showtitle, int timeTYpe, boolean showDay) {

        if (showtitle) {
            titleText.setVisibility(VISIBLE);
        } else {
            titleText.setVisibility(GONE);
        }

        if (showDay) {
            dayText.setVisibility(VISIBLE);
        } else {
            dayText.setVisibility(GONE);
        }

        // Any timeTYpe other than 1 or 2 leaves the current colors and backgrounds as they are.
        if (timeTYpe == 1) {
            hourText.setTextColor(context.getColor(R.color.N0D0E15));
            minText.setTextColor(context.getColor(R.color.N0D0E15));
            secondText.setTextColor(context.getColor(R.color.N0D0E15));
            dayText.setTextColor(context.getColor(R.color.FFFFFF));
            colonOne.setTextColor(context.getColor(R.color.FFFFFF));
            colonTwo.setTextColor(context.getColor(R.color.FFFFFF));
            titleText.setTextColor(context.getColor(R.color.FFFFFF));
            hourText.setBackground(context.getDrawable(R.drawable.belt_time_bg));
            minText.setBackground(context.getDrawable(R.drawable.belt_time_bg));
            secondText.setBackground(context.getDrawable(R.drawable.belt_time_bg));
        } else if (timeTYpe == 2) {
            hourText.setTextColor(context.getColor(R.color.FFFFFF));
            minText.setTextColor(context.getColor(R.color.FFFFFF));
            secondText.setTextColor(context.getColor(R.color.FFFFFF));
            dayText.setTextColor(context.getColor(R.color.N0D0E15));

            colonOne.setTextColor(context.getColor(R.color.N0D0E15));
            colonTwo.setTextColor(context.getColor(R.color.N0D0E15));
            titleText.setTextColor(context.getColor(R.color.N0D0E15));
            hourText.setBackground(context.getDrawable(R.drawable.belt_time_bg_black));
            minText.setBackground(context.getDrawable(R.drawable.belt_time_bg_black));
            secondText.setBackground(context.getDrawable(R.drawable.belt_time_bg_black));
        }

        // Cancelling first keeps ticks from an earlier call from overwriting the new values.
        if (currentTimeCount != null) {
            currentTimeCount.cancel();
        }

        // The duration is given in seconds and the interval is one second. For example, time = 90
        // gives 90000 ms, counted down in 1000 ms steps.
        timeCount = new TimeCount(time * 1000, 1000, new TickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                ProductInfoTimeBean timeBean;


                // showDay chooses the formatter that fills a day field as well.
                if (showDay) {
                    timeBean = FileNameUtils.toTimeBeanWithDay(millisUntilFinished);
                } else {
                    timeBean = FileNameUtils.toTimeBean(millisUntilFinished);
                }

                // This test looks only at the hour, minute and second strings. When all three read
                // "00", every box is set to zero and the tick returns early.
                if (timeBean.getHour().equals("00") && timeBean.getMin().equals("00") && timeBean.getSecond().equals("00")) {
                    onFinish();

                    dayText.setText("0\u5929");
                    hourText.setText("00");
                    minText.setText("00");
                    secondText.setText("00");
                    return;
                }
                // The day box shows the day field followed by a fixed unit suffix.
                dayText.setText(timeBean.getDay() + "\u5929");
                hourText.setText(timeBean.getHour());
                minText.setText(timeBean.getMin());
                secondText.setText(timeBean.getSecond());
            }

            @Override
            public void onFinish() {
            }
        });
        // Stored before start so a later setData can cancel this countdown.
        currentTimeCount = timeCount;
        timeCount.start();
    }

}
