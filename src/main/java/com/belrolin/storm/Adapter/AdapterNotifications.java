/*
 * Adapter that lists Notifications, showing the body, a relative time from ToolApp.getRemain and a
 * read state stored as the strings "1" and "0". Row taps go to the listener registered with
 * SetOnItemClickListener. Taps on the read icon toggle the state in the list and in Controller.db,
 * rebind the row and call ToolApp.sendBroadCast. A single reusable Notifications object carries
 * the id and the new read value for each database update.
 */
package com.belrolin.storm.Adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrolin.storm.Controller;
import com.belrolin.storm.Object.Notifications;
import com.belrolin.storm.R;
import com.belrolin.storm.ToolApp;

import java.util.ArrayList;

public class AdapterNotifications extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Notifications> mListNotifications;
    /**
     * Reused for every update; only its id and read fields are set before each call to
     * updateNotifications.
     */
    Notifications mNotificationsQuery;
    Context cx;
    OnItemClickListener mItemClickListener;

    /**
     * A listener must be set before rows are tapped, because the row click calls it directly.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public AdapterNotifications(ArrayList<Notifications> mListNotifications) {
        this.mListNotifications = mListNotifications;
        mNotificationsQuery = new Notifications();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtNotificationsBody;
        public TextView txtNotificationsAt;
        LinearLayout llRowNotification, llRead;
        ImageView ivRead;

        public MyViewHolder(View view) {
            super(view);
            txtNotificationsAt = view.findViewById(R.id.txtNotificationsAt);
            txtNotificationsBody = view.findViewById(R.id.txtNotificationsBody);
            llRowNotification = view.findViewById(R.id.llRowNotification);
            llRead = view.findViewById(R.id.llRead);
            ivRead = view.findViewById(R.id.ivRead);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_notifications, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        cx = myViewHolder.itemView.getContext();
        String read = mListNotifications.get(position).getRead();
        myViewHolder.txtNotificationsBody.setTextSize(TypedValue.COMPLEX_UNIT_SP, Controller.getSizeFont());
        myViewHolder.txtNotificationsBody.setText(mListNotifications.get(position).getBody());
        myViewHolder.txtNotificationsAt.setText(ToolApp.getRemain(mListNotifications.get(position).getMydate()));
        // The time label is 6 sp smaller than the body: a stored size of 18 gives 12.
        myViewHolder.txtNotificationsAt.setTextSize(TypedValue.COMPLEX_UNIT_SP, Controller.getSizeFont() - 6);
        // Only "0" gets the unread tint; every other value leaves the row transparent.
        myViewHolder.llRowNotification.setBackgroundColor(ContextCompat.getColor(cx, read.equals("0") ? R.color.notificationUnread : android.R.color.transparent));

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when the row was bound.
                mItemClickListener.onItemClick(position);
            }
        });

        // "1" shows the read icon; any other value shows the unread one.
        myViewHolder.ivRead.setImageResource(mListNotifications.get(position).getRead().equals("1") ? R.drawable.read_noti : R.drawable.unread_noti);

        myViewHolder.llRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state: "1" becomes "0", and any other value becomes "1".
                mListNotifications.get(position).setRead(mListNotifications.get(position).getRead().equals("1") ? "0" : "1");
                mNotificationsQuery.setRead(mListNotifications.get(position).getRead());
                mNotificationsQuery.setId(mListNotifications.get(position).getId());
                Controller.db.updateNotifications(mNotificationsQuery);
                // Rebinding the row refreshes both the background tint and the icon to the new
                // state.
                notifyItemChanged(position);
                // Sends the broadcast with the row's context after the database write.
                ToolApp.sendBroadCast(cx);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mListNotifications.size();
    }


    /**
     * Receives the adapter position of a tapped row.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
