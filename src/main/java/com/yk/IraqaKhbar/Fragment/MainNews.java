/*
 * Main news screen: eight RecyclerViews, each filled by Utils.DataMain with its own string
 * argument, plus a native ad. In onActivityCreated the fragment first stores the application
 * context in Utils.context1, which the adapters' Picasso calls read, and then looks up each list
 * through the activity. Because the lookups go through getActivity(), they depend on the
 * fragment's view already being attached to the activity. The ad is requested in onStart, so a new
 * request goes out each time the fragment becomes visible again.
 */
package com.yk.IraqaKhbar.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.yk.IraqaKhbar.R;
import com.yk.IraqaKhbar.Utils.Utils;

public class MainNews extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.main_news, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



        // Must run before the DataMain calls, because rows bound afterwards pass Utils.context1 to
        // Picasso. The application context does not hold the activity in a static field.
        Utils.context1  = getContext().getApplicationContext();

        // getActivity().findViewById searches the whole activity hierarchy, which already contains
        // this fragment's inflated layout by onActivityCreated. Each list gets a different string
        // argument: "25", "24", "26" and then "27" through "31".
        RecyclerView MainRecycle = (RecyclerView) getActivity().findViewById(R.id.main_recycle_main);
        Utils.DataMain("25", MainRecycle, getContext());

        RecyclerView MainRecycle1 = (RecyclerView) getActivity().findViewById(R.id.main_recycle_main1);
        Utils.DataMain("24", MainRecycle1, getContext());


        RecyclerView MainRecycle2 = (RecyclerView) getActivity().findViewById(R.id.main_recycle_main2);
        Utils.DataMain("26", MainRecycle2, getContext());


        RecyclerView MainRecycle3 = (RecyclerView) getActivity().findViewById(R.id.main_recycle_main3);
        Utils.DataMain("27", MainRecycle3, getContext());


        RecyclerView MainRecycle4 = (RecyclerView) getActivity().findViewById(R.id.main_recycle_main4);
        Utils.DataMain("28", MainRecycle4, getContext());


        RecyclerView MainRecycle5 = (RecyclerView) getActivity().findViewById(R.id.main_recycle_main5);
        Utils.DataMain("29", MainRecycle5, getContext());


        RecyclerView MainRecycle6 = (RecyclerView) getActivity().findViewById(R.id.main_recycle_main6);
        Utils.DataMain("30", MainRecycle6, getContext());


        RecyclerView MainRecycle7 = (RecyclerView) getActivity().findViewById(R.id.main_recycle_main7);
        Utils.DataMain("31", MainRecycle7, getContext());
    }


    @Override
    public void onStart() {
        super.onStart();
        // Found in the activity rather than this fragment's view, and loaded again on every
        // onStart.
        NativeExpressAdView mAdView = (NativeExpressAdView) getActivity().findViewById(R.id.adViewNative);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

    }
}
