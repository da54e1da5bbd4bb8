/*
 * A RecyclerView adapter that keeps its own copy of the answer list. Each cell is a square,
 * centre-cropped ImageView half the screen wide, loaded with the answer's product image. A tap
 * routes by answer type. A video opens QaDetailVideoActivity with its URL. A picture opens
 * QaDetailPicActivity with every non-video answer and the tapped one's index in that filtered
 * list.
 */
package com.welmenex.androidapp.module.qa;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.bean.QaQuestionAnswerBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers of a question, two to a row as square pictures: a tap on a picture opens the
 * pictures of the answers at that picture, a tap on a video plays it.
 */
public class QaAdapter extends RecyclerView.Adapter<QaAdapter.AnswerHolder> {

    private final Context context;
    private final List<QaQuestionAnswerBean> answers = new ArrayList<>();

    public QaAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries, so later changes to the caller's list have no effect. It does not notify
     * the adapter, so the caller must call notifyDataSetChanged for the change to show.
     */
    public void setData(List<QaQuestionAnswerBean> data) {
        answers.clear();
        if (data != null) {
            answers.addAll(data);
        }
    }

    @NonNull
    @Override
    public AnswerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // For example, a 1080-pixel-wide screen gives 540 by 540 cells.
        int size = ScreenUtils.getScreenWidth() / 2;
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new AnswerHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerHolder holder, int position) {
        QaQuestionAnswerBean answer = answers.get(position);
        ImageLoader.getEngine().loadUrlImage(holder.image, answer.getProductImageUrl());
        // Rebound on every bind, so a recycled cell opens the answer it now shows.
        holder.image.setOnClickListener(v -> open(answer));
    }

    private void open(QaQuestionAnswerBean answer) {
        if (answer.isVideo()) {
            Intent intent = new Intent(context, QaDetailVideoActivity.class);
            intent.putExtra(QaDetailVideoActivity.VIDEO_URL, answer.getVideoUrl());
            context.startActivity(intent);
            return;
        }
        // Videos are left out, so the index below counts pictures only. With answers [picture A,
        // video B, picture C], tapping C sends [A, C] and index 1.
        ArrayList<QaQuestionAnswerBean> pictures = new ArrayList<>();
        for (QaQuestionAnswerBean item : answers) {
            if (!item.isVideo()) {
                pictures.add(item);
            }
        }
        Intent intent = new Intent(context, QaDetailPicActivity.class);
        // An ArrayList goes through the Serializable overload of putExtra, so the answer beans
        // travel serialized.
        intent.putExtra(IntentRouter.CONTENT_PHOTO, pictures);
        IntentRouter.putContentPhotoIndex(intent, pictures.indexOf(answer));
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    static final class AnswerHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        AnswerHolder(@NonNull ImageView itemView) {
            super(itemView);
            image = itemView;
        }
    }
}
