/*
 * Chat row adapter with two row layouts chosen by view type. Type 0 gets the sent-message layout
 * wrapped in SendMessageViewHolder, and type 1 gets the received-message layout wrapped in
 * GetMessageViewHolder. Each holder finds its text and time views once when it is built, so
 * binding only needs to cast the holder and fill those fields. onCreateViewHolder picks the layout
 * from getItemViewType, so the two must agree on the codes.
 */
package com.cyrania.app.easemob.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.util.ViewUtils;

public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; a code other than these
     * two leaves the returned holder null.
     */
    private static final int sendMessage = 0;
    private static final int getMessage = 1;
    private Context mContext;
    private String isThis = "";

    public ConversationAdapter(Context mContext, String isThis) {
        this.mContext = mContext;
        this.isThis = isThis;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case sendMessage:
                view = ViewUtils.inflate(mContext, R.layout.conversation_send_layout);
                holder = new SendMessageViewHolder(view);
                break;
            case getMessage:
                view = ViewUtils.inflate(mContext, R.layout.conversation_get_layout);
                holder = new GetMessageViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SendMessageViewHolder) {


        } else if (holder instanceof GetMessageViewHolder) {

        }
    }

    @Override
    public int getItemViewType(int position) {

        // The base RecyclerView.Adapter returns 0 here, so every row maps to sendMessage and the
        // send layout.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return 0;
    }



    class SendMessageViewHolder extends RecyclerView.ViewHolder {

        TextView sendMessageTxt;
        TextView sendMessageTime;
        public SendMessageViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in conversation_send_layout, since findViewById returns null
            // for an id it cannot find.
            sendMessageTxt = (TextView)itemView.findViewById(R.id.send_message_txt);
            sendMessageTime = (TextView)itemView.findViewById(R.id.send_message_time);
        }
    }

    class GetMessageViewHolder extends RecyclerView.ViewHolder {

        TextView getMessageTxt;
        TextView getMessageTime;
        public GetMessageViewHolder(View itemView) {
            super(itemView);
            getMessageTxt = (TextView)itemView.findViewById(R.id.get_message_txt);
            getMessageTime = (TextView)itemView.findViewById(R.id.get_message_time);
        }
    }

}
