/*
 * Reads the notification rows from Controller.db once, when the view is created, and passes that
 * same list to the adapter and the row click handler. A tap on a row with a download value starts
 * ConvertActivity with that value as the "package" extra. The host activity must implement
 * OnFragNotificationsListener. onAttach enforces this, and onViewCreated relies on it to set the
 * title, so attach must come before view creation. Controller.appStyle recolours the container on
 * every onResume.
 */
package com.belrolin.storm.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrolin.storm.Adapter.AdapterNotifications;
import com.belrolin.storm.Controller;
import com.belrolin.storm.ConvertActivity;
import com.belrolin.storm.Object.Notifications;
import com.belrolin.storm.R;

import java.util.ArrayList;

/**
 * Lists the stored notifications, newest first; a row that carries a download opens its store
 * page.
 */
public class FragmentNotifications extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    FrameLayout frameNotifications;
    RecyclerView rvNotifications;
    AdapterNotifications mAdapterNotifications;
    ArrayList<Notifications> mListNotifications;
    /**
     * Set in onAttach and cleared in onDetach, so it is only valid between those two calls.
     */
    private OnFragNotificationsListener mListener;

    public FragmentNotifications() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the fragment arguments, which the framework keeps when it re-creates
     * the fragment.
     */
    public static FragmentNotifications newInstance(String param1, String param2) {
        FragmentNotifications fragment = new FragmentNotifications();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        frameNotifications = view.findViewById(R.id.frameNotifications);
        rvNotifications = view.findViewById(R.id.rvNotifications);
        // The query object sets only descending order. In RulesTest, fields left null add no
        // filter, so every stored row comes back, newest first.
        Notifications mQuery = new Notifications();
        mQuery.setOrderDesc(true);
        mListNotifications = Controller.db.getNotifications(mQuery);
        mAdapterNotifications = new AdapterNotifications(mListNotifications);
        mAdapterNotifications.SetOnItemClickListener(new AdapterNotifications.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the same list given to the adapter, so the tapped row and
                // its record match. Rows without a download do nothing; HomeTest checks that
                // tapping the welcome row starts no activity.
                String download = mListNotifications.get(position).getDownload();
                if (download != null) {
                    Intent mIntent = new Intent(getContext(), ConvertActivity.class);
                    mIntent.putExtra("package", download);
                    startActivity(mIntent);
                }
            }
        });
        rvNotifications.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNotifications.setAdapter(mAdapterNotifications);
        // This needs mListener from onAttach; HomeTest reads this exact title from the toolbar.
        mListener.setTitle("الإشعارات");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restyling on each resume lets a style changed in settings take effect when the user
        // comes back.
        Controller.appStyle(frameNotifications);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here surfaces a missing interface at attach, instead of a null pointer later in
        // onViewCreated.
        if (context instanceof OnFragNotificationsListener) {
            mListener = (OnFragNotificationsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragNotificationsListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragNotificationsListener {
        void setTitle(String title);
    }
}
