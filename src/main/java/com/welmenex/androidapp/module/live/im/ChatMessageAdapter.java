/*
 * Binds live-room chat messages to rows that show one of three layouts, chosen by each message's
 * alignment. Left rows get a SpannableString with up to two level badges, drawn as image spans
 * over space placeholders, then a coloured name and the message. Right and center rows build small
 * HTML strings from escaped text and render them with Html.fromHtml. The name colour comes from a
 * four-entry array indexed by position. Holder maps adapter positions back to list indices by
 * subtracting the header count.
 */
package com.welmenex.androidapp.module.live.im;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.ralsavex.welmenex.module.live.dialog.UserLevelInfoDialog;
import com.ralsavex.welmenex.module.live.im.TextChatMsg;
import com.welmenex.androidapp.module.product.adapter.AdvancedAdapter;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ChatMessageAdapter extends AdvancedAdapter<ChatMessageAdapter.Holder, TextChatMsg> {
    /**
     * Indexed by position % 4 for the name colour, and each entry must parse with
     * Color.parseColor.
     */
    private final String[] colors = new String[]{"#D8DDFF", "#D8DDFF", "#D8DDFF", "#D8DDFF"};

    private final Context mContext;
    /**
     * Shared by the follow button of every right-aligned row.
     */
    private final View.OnClickListener itemClick;

    public ChatMessageAdapter(Context context, List<TextChatMsg> textChatMsgList, View.OnClickListener itemClick) {
        this.textChatMsgList = textChatMsgList;
        this.mContext = context;
        this.itemClick = itemClick;
    }

    /**
     * Holds the caller's list object itself, so changes to that list show up on the next bind.
     */
    private final List<TextChatMsg> textChatMsgList;

    // Escapes user text before it is embedded into HTML; null stays null.
    private static String escapeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Builds the left-row text: a run of three spaces per badge, then the given name, two spaces
     * and the message. Each badge replaces the first space of its run through an ImageSpan, and
     * the colour span covers the characters right after the placeholders. SpannableString shows
     * its text literally, so nothing here is parsed as HTML and no escaping is needed.
     */
    private void setTextData(TextView textView, TextChatMsg textChatMsg, String color, String name) {
        String spaceStr = "";
        int lv1Res = 0;

        // Only levels "1" to "3" get a badge and a placeholder run; any other value adds nothing.
        if (!TextUtils.isEmpty(textChatMsg.getChopHandsLevel())) {
            switch (textChatMsg.getChopHandsLevel()) {
                case "1":
                    lv1Res = R.mipmap.ic_live_user_buylive1;
                    spaceStr += "   ";
                    break;
                case "2":
                    lv1Res = R.mipmap.ic_live_user_buylive2;
                    spaceStr += "   ";
                    break;
                case "3":
                    lv1Res = R.mipmap.ic_live_user_buylive3;
                    spaceStr += "   ";
                    break;
                default:
                    break;
            }
        }


        int lv2Res = 0;
        // Fan levels "1" to "4" get a badge; any other value adds nothing.
        if (!TextUtils.isEmpty(textChatMsg.getFansLevel())) {
            switch (textChatMsg.getFansLevel()) {
                case "1":
                    lv2Res = R.mipmap.ic_live_user_fanslevel1;
                    spaceStr += "   ";
                    break;
                case "2":
                    lv2Res = R.mipmap.ic_live_user_fanslevel2;
                    spaceStr += "   ";
                    break;
                case "3":
                    lv2Res = R.mipmap.ic_live_user_fanslevel3;
                    spaceStr += "   ";
                    break;
                case "4":
                    lv2Res = R.mipmap.ic_live_user_fanslevel4;
                    spaceStr += "   ";
                    break;
                default:
                    break;
            }
        }

        // Example: both badges and the name "Ann" give six leading spaces, so the colour spans 6
        // to 9 and the badges sit at 0 and 3. The end uses the message's own name length, which
        // matches the name argument only when the caller passes that same name, as the left branch
        // does.
        int start = spaceStr.length();
        int end = start + (TextUtils.isEmpty(textChatMsg.getName()) ? 0 : textChatMsg.getName().length());

        String htmlStr = spaceStr + name + "  " + textChatMsg.getMsg();
        SpannableString spannableString = new SpannableString(htmlStr);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (lv1Res != 0) {
            spannableString.setSpan(new ImageSpan(mContext, lv1Res, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (lv2Res != 0) {
            ImageSpan lv2ImageSpan = new ImageSpan(mContext, lv2Res, ImageSpan.ALIGN_BOTTOM);
            if (lv1Res != 0) {
                // With a first badge at index 0, the second run starts at index 3.
                spannableString.setSpan(lv2ImageSpan, 3, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(lv2ImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        textView.setText( spannableString);
    }

    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to a parent, because RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rtcroom_chatview_item, null, false));
    }

    @Override
    public void onBindAdvanceViewHolder(Holder holder, int position) {
        TextChatMsg textChatMsg = textChatMsgList.get(position);
        // Null entries leave the holder untouched.
        if (textChatMsg == null) {
            return;
        }
        String color = colors[position % 4];
        if (textChatMsg.getAligment() == TextChatMsg.Aligment.LEFT) {
            // Each branch sets all three containers, because holders are recycled and may still
            // show a previous layout.
            holder.ll_left.setVisibility(View.VISIBLE);
            holder.ll_center.setVisibility(View.GONE);
            holder.ll_right.setVisibility(View.GONE);

            setTextData(holder.tv_left, textChatMsg, color, textChatMsg.getName());
            // A new listener is set on each bind so that it captures this row's message.
            holder.ll_left.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // These are the same levels that draw a badge; for any other row, only the
                    // tracking call runs.
                    if (TextUtils.equals("1", textChatMsg.getChopHandsLevel())
                            || TextUtils.equals("2", textChatMsg.getChopHandsLevel())
                            || TextUtils.equals("3", textChatMsg.getChopHandsLevel())) {
                        new UserLevelInfoDialog(mContext, textChatMsg.getChopHandsLevel());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }));
        } else if (textChatMsg.getAligment() == TextChatMsg.Aligment.RIGHT) {
            holder.ll_left.setVisibility(View.GONE);
            holder.ll_center.setVisibility(View.GONE);
            holder.ll_right.setVisibility(View.VISIBLE);
            String nameStr;
            // Names longer than two characters are cut to three characters plus an ellipsis, so
            // "Alexander" becomes "Ale..." and "Bob" becomes "Bob..."; one- and two-character
            // names stay as they are.
            if (!TextUtils.isEmpty(textChatMsg.getName()) && textChatMsg.getName().length() > 2) {
                nameStr = textChatMsg.getName().substring(0, 3) + "...";
            } else {
                nameStr = textChatMsg.getName();
            }

            // Both name and message are escaped, so user text cannot add tags to the markup passed
            // to Html.fromHtml.
            String htmlStr = "<font color=\"" + color + "\">" + escapeHtml(nameStr) + "</font>" + "  " + escapeHtml(textChatMsg.getMsg());
            holder.tv_right.setText(Html.fromHtml(htmlStr));
            holder.tv_right_btn.setOnClickListener(itemClick);
            // Visibility is set both ways, because a recycled row may carry the state of the
            // previous message.
            if (textChatMsg.isFollow()) {
                holder.tv_right_btn.setVisibility(View.GONE);
            } else {
                holder.tv_right_btn.setVisibility(View.VISIBLE);
            }
        } else if (textChatMsg.getAligment() == TextChatMsg.Aligment.CENTER) {
            holder.ll_left.setVisibility(View.GONE);
            holder.ll_center.setVisibility(View.VISIBLE);
            holder.ll_right.setVisibility(View.GONE);
            // Center rows use fixed colours instead of the position colour.
            String htmlStr = "<font color=\"" + "#FF7171" + "\">" + escapeHtml(textChatMsg.getName()) + "</font>" +
                    "  <font color=\"#FFDAA3\">" + escapeHtml(textChatMsg.getMsg()) + "</font>";
            holder.tv_center.setText(Html.fromHtml(htmlStr));
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id stays with the slot and not with the message.
        return position;
    }

    class Holder extends AdvancedAdapter.ViewHolder {
        LinearLayout ll_left;
        LinearLayout ll_center;
        LinearLayout ll_right;
        TextView tv_left;
        TextView tv_center;
        TextView tv_right;
        TextView tv_right_btn;

        public Holder(View itemView) {
            super(itemView);
            this.ll_left = itemView.findViewById(R.id.chatroom_chat_left_ll);
            this.ll_center = itemView.findViewById(R.id.chatroom_chat_center_ll);
            this.ll_right = itemView.findViewById(R.id.chatroom_chat_right_ll);
            this.tv_left = itemView.findViewById(R.id.rtc_room_chat_msg_msg_tv_left);
            this.tv_center = itemView.findViewById(R.id.rtc_room_chat_msg_msg_tv_center);
            this.tv_right = itemView.findViewById(R.id.rtc_room_chat_msg_msg_tv_right);
            this.tv_right_btn = itemView.findViewById(R.id.rtc_room_chat_msg_msg_btn);
        }

        @Override
        public int getAdpPosition() {
            // Subtracts the header rows so the result indexes textChatMsgList; with one header,
            // adapter position 3 gives 2.
            return getAdapterPosition() - ChatMessageAdapter.this.getHeaderCount();
        }
    }
}
