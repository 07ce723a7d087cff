/*
 * A third news tab that works like NewsTabs_1. It inflates fragment_news3, sets Utils.context1,
 * attaches pull-to-refresh on fragment_swipe_refresh3 to Utils.refreshContent, and fills
 * fragment_news_recycler3 through Utils.DataNewsTabs with the argument "27". The context comes
 * first because the list's adapters read it while binding.
 */
package com.yk.IraqaKhbar.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yk.IraqaKhbar.R;
import com.yk.IraqaKhbar.Utils.Utils;

public class NewsTabs_3 extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_news3, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



        // Set before DataNewsTabs so Picasso calls made during binding have a context.
        Utils.context1  = getContext().getApplicationContext();

        SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) getActivity().findViewById(R.id.fragment_swipe_refresh3);
        // The local layout is captured by the listener, which Java allows because it is
        // effectively final.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Utils.refreshContent(mSwipeRefreshLayout);
            }
        });

        // Looked up through the activity, which by this callback already contains this fragment's
        // layout.
        RecyclerView recyclerView = (RecyclerView) getActivity().findViewById(R.id.fragment_news_recycler3);

        Utils.DataNewsTabs("27", recyclerView, getContext());

    }




}
