package com.welmenex.androidapp.module.qa;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.QaQuestionAnswerBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.router.IntentRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer's pictures and videos on the QA detail page: a video opens the player, a picture
 * opens the picture preview at its position.
 */
public class QaAdapter extends RecyclerView.Adapter<QaAdapter.AnswerHolder> {
    private final Context context;
    private final ArrayList<QaQuestionAnswerBean> data = new ArrayList<>();

    public QaAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<QaQuestionAnswerBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    @NonNull
    @Override
    public AnswerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnswerHolder(LayoutInflater.from(context).inflate(R.layout.item_qa_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerHolder holder, int position) {
        QaQuestionAnswerBean bean = data.get(position);
        ImageLoader.getEngine().loadUrlImage(holder.image, bean.getProductImageUrl());
        holder.play.setVisibility(bean.isVideo() ? View.VISIBLE : View.GONE);
        holder.content.setText(bean.getDescriptionTxt());
        holder.itemView.setOnClickListener(v -> onItemClick(bean, holder.getAdapterPosition()));
    }

    private void onItemClick(QaQuestionAnswerBean bean, int position) {
        Intent intent;
        if (bean.isVideo()) {
            intent = new Intent(context, QaDetailVideoActivity.class);
            intent.putExtra(QaDetailVideoActivity.VIDEO_URL, bean.getVideoUrl());
        } else {
            intent = new Intent(context, QaDetailPicActivity.class);
            intent.putExtra(IntentRouter.CONTENT_PHOTO, data);
            intent.putExtra(IntentRouter.CONTENT_PHOTO_INDEX, position);
        }
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class AnswerHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView play;
        final TextView content;

        AnswerHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            play = itemView.findViewById(R.id.ivPlay);
            content = itemView.findViewById(R.id.tvContent);
        }
    }
}
