/*
 * Renders live-room chat lines into a RecyclerView, choosing one of three row layouts per message
 * from its alignment. Each row holds a left, a centre and a right layout; binding shows one and
 * hides the other two. Left rows build a SpannableString with level badge images and a coloured
 * name. Right and centre rows build escaped HTML text. Taps on left rows go through a
 * ThrottledClickListener to onMessageClick. The follow button on right rows goes to the listener
 * passed to the constructor.
 */
package com.ralsavex.welmenex.module.live.im;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.R;
import com.ralsavex.welmenex.module.live.adapter.LiveAdvancedAdapter;
import com.ralsavex.welmenex.module.live.dialog.UserLevelInfoDialog;
import com.ralsavex.welmenex.module.live.utils.ThrottledClickListener;

import java.util.List;

public class ChatMessageAdapter extends LiveAdvancedAdapter<ChatMessageAdapter.Holder, TextChatMsg> {

    /**
     * Kept as given, so rows read the caller's list directly; the caller must notify the adapter
     * after changing it.
     */
    private final List<TextChatMsg> messages;

    private final Context context;

    /**
     * Name colours chosen by position modulo the array length, e.g. position 6 with four entries
     * takes index 2.
     */
    private final String[] colors = {
            "#D8DDFF", "#D8DDFF", "#D8DDFF", "#D8DDFF"
    };

    private final View.OnClickListener clickListener;

    public ChatMessageAdapter(Context context, List<TextChatMsg> textChatMsgList, View.OnClickListener clickListener) {
        this.messages = textChatMsgList;
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * Every row inflates all three alignment layouts; onBindItemViewHolder toggles their
     * visibility instead of using separate view types.
     */
    public class Holder extends LiveAdvancedAdapter.ViewHolder {
        LinearLayout leftLayout;
        LinearLayout centerLayout;
        LinearLayout rightLayout;
        TextView leftTextView;
        TextView centerTextView;
        TextView rightTextView;
        TextView rightButton;

        public Holder(View itemView) {
            super(itemView);
            leftLayout = itemView.findViewById(R.id.chatroom_chat_left_ll);
            centerLayout = itemView.findViewById(R.id.chatroom_chat_center_ll);
            rightLayout = itemView.findViewById(R.id.chatroom_chat_right_ll);
            leftTextView = itemView.findViewById(R.id.rtc_room_chat_msg_msg_tv_left);
            centerTextView = itemView.findViewById(R.id.rtc_room_chat_msg_msg_tv_center);
            rightTextView = itemView.findViewById(R.id.rtc_room_chat_msg_msg_tv_right);
            rightButton = itemView.findViewById(R.id.rtc_room_chat_msg_msg_btn);
        }

        @Override
        public int getRealPosition() {
            // Header rows counted by the base adapter are subtracted, so the result indexes the
            // message list rather than the whole adapter.
            return getAdapterPosition() - ChatMessageAdapter.this.getHeaderCount();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hbl_live_rtcroom_chatview_item, null, false));
    }

    /**
     * Check for user level info
     * <p>
     * Chop hands level 1-3
     */
    @SensorsDataInstrumented
    private void onMessageClick(final TextChatMsg textChatMsg, View view) {
        // Only chop-hands levels "1" to "3" construct the level dialog; any other value, including
        // null, skips it, but the click is still tracked.
        if (TextUtils.equals("1", textChatMsg.getChopHandsLevel()) ||
                TextUtils.equals("2", textChatMsg.getChopHandsLevel()) ||
                TextUtils.equals("3", textChatMsg.getChopHandsLevel())) {
            new UserLevelInfoDialog(context, textChatMsg.getChopHandsLevel());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBindItemViewHolder(Holder holder, int position) {
        final TextChatMsg chatMsg = messages.get(position);
        // A null entry returns early, so a recycled row keeps whatever layout and text it was last
        // bound with.
        if (chatMsg == null) {
            return;
        }
        //按位置循环选取名字颜色
        String color = colors[(position) % colors.length];
        // Left rows get badge images and a span-coloured name; the click listener is set again on
        // every bind, replacing the previous row's.
        if (chatMsg.getAligment() == TextChatMsg.Aligment.LEFT) {
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.centerLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.GONE);

            bindMessageText(holder.leftTextView, chatMsg, color, chatMsg.getName());

            holder.leftLayout.setOnClickListener(new ThrottledClickListener(view ->
                onMessageClick(chatMsg, view)));
        } else if (chatMsg.getAligment() == TextChatMsg.Aligment.RIGHT) {
            holder.leftLayout.setVisibility(View.GONE);
            holder.centerLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);

            // Names longer than two characters keep their first three followed by "...", e.g.
            // "Alice" becomes "Ali...". Both parts are HTML-escaped before Html.fromHtml, so
            // markup typed by users shows literally. String.valueOf turns a null name or message
            // into the text "null".
            String text = "<font color=\"" + color + "\">"
                    + TextUtils.htmlEncode(String.valueOf((!TextUtils.isEmpty(chatMsg.getName()) && chatMsg.getName().length() > 2) ? chatMsg.getName().substring(0, 3) + "..." : chatMsg.getName()))
                    + "</font>  " + TextUtils.htmlEncode(String.valueOf(chatMsg.getMsg()));
            holder.rightTextView.setText(Html.fromHtml(text));
            holder.rightButton.setOnClickListener(clickListener);
            // The follow button is hidden for senders already followed and shown otherwise, so
            // recycled rows are always reset.
            if (chatMsg.isFollow())
                holder.rightButton.setVisibility(View.GONE);
            else
                holder.rightButton.setVisibility(View.VISIBLE);

        } else if (chatMsg.getAligment() == TextChatMsg.Aligment.CENTER) {
            holder.leftLayout.setVisibility(View.GONE);
            holder.centerLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);

            // Centre rows use fixed colours for name and message rather than the position colour.
            String text = "<font color=\"#FF7171\">" + TextUtils.htmlEncode(String.valueOf(chatMsg.getName())) + "</font>" + "  " + "<font color=\"#FFDAA3\">" + TextUtils.htmlEncode(String.valueOf(chatMsg.getMsg())) + "</font>";
            holder.centerTextView.setText(Html.fromHtml(text));

        }
    }

    /**
     * Builds "badges + name + two spaces + message" as a SpannableString. Each recognised level
     * adds three spaces, and an ImageSpan later draws over the first of them. Unrecognised or
     * empty level strings add neither a badge nor spaces.
     */
    private void bindMessageText(TextView holder, final TextChatMsg textChatMsg, String color, String name) {
        String userLevelTag = "";
        int userLevelId = 0;
        int fansLevelId = 0;

        if (!TextUtils.isEmpty(textChatMsg.getChopHandsLevel())) {
            switch (textChatMsg.getChopHandsLevel()) {
                case "1":
                    userLevelId = R.mipmap.hbl_live_ic_user_level_1;
                    userLevelTag = "   ";
                    break;
                case "2":
                    userLevelId = R.mipmap.hbl_live_ic_user_level_2;
                    userLevelTag = "   ";
                    break;
                case "3":
                    userLevelId = R.mipmap.hbl_live_ic_user_level_3;
                    userLevelTag = "   ";
                    break;
            }
        }
        if (!TextUtils.isEmpty(textChatMsg.getFansLevel())) {
            switch (textChatMsg.getFansLevel()) {
                case "1":
                    fansLevelId = R.mipmap.hbl_live_ic_user_fans_level_1;
                    userLevelTag += "   ";
                    break;
                case "2":
                    fansLevelId = R.mipmap.hbl_live_ic_user_fans_level_2;
                    userLevelTag += "   ";
                    break;
                case "3":
                    fansLevelId = R.mipmap.hbl_live_ic_user_fans_level_3;
                    userLevelTag += "   ";
                    break;
                case "4":
                    fansLevelId = R.mipmap.hbl_live_ic_user_fans_level_4;
                    userLevelTag += "   ";
                    break;
            }
        }
        // The tag length is where the name starts, so the colour span begins after every badge
        // placeholder.
        int tagLength = userLevelTag.length();

        String text = userLevelTag + name + "  " + textChatMsg.getMsg();
        SpannableString spannableString = new SpannableString(text);

        // Colour covers exactly the name, e.g. both badges present gives a six-space tag and name
        // "Amy" is coloured over [6, 9). An empty name gives a zero-length span.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), tagLength,
                tagLength + (TextUtils.isEmpty(textChatMsg.getName()) ? 0 : textChatMsg.getName().length()),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // The user-level badge always takes character 0. The fans badge takes character 3 when a
        // user badge fills the first three spaces, else character 0.
        if (userLevelId != 0)
            spannableString.setSpan(new ImageSpan(context, userLevelId, ImageSpan.ALIGN_BOTTOM), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (fansLevelId != 0) {
            if (userLevelId != 0)
                spannableString.setSpan(new ImageSpan(context, fansLevelId, ImageSpan.ALIGN_BOTTOM), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            else
                spannableString.setSpan(new ImageSpan(context, fansLevelId, ImageSpan.ALIGN_BOTTOM), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.setText(spannableString);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows a row's slot, not a particular message.
        return position;
    }
}
