package com.yk.IraqaKhbar.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import com.yk.IraqaKhbar.Fragment.MainAdapter;
import com.yk.IraqaKhbar.Fragment.NewsAdapter;
import com.yk.IraqaKhbar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

public class Utils {

    // The context the adapters load their images with
    public static Context context1;

    public static void DataMain(String cat, RecyclerView list, Context context) {
        load(cat, list, context, LinearLayoutManager.HORIZONTAL, null);
    }

    public static void DataNewsTabs(String cat, RecyclerView list, Context context) {
        load(cat, list, context, LinearLayoutManager.VERTICAL, null);
    }

    // Reloads the news list that the layout holds, and stops its spinner when done
    public static void refreshContent(SwipeRefreshLayout swipeRefreshLayout) {
        for (int i = 0; i < swipeRefreshLayout.getChildCount(); i++) {
            if (swipeRefreshLayout.getChildAt(i) instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) swipeRefreshLayout.getChildAt(i);
                load((String) list.getTag(), list, list.getContext(), LinearLayoutManager.VERTICAL, swipeRefreshLayout);
            }
        }
    }

    public static void TextClickAble(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void load(final String cat, final RecyclerView list, Context context, final int orientation,
                             final SwipeRefreshLayout swipeRefreshLayout) {
        list.setTag(cat);
        final String url = context.getString(R.string.news_url) + cat;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<DataModelAll> data = new ArrayList<>();
                try {
                    JSONArray posts = new JSONArray(read(url));
                    for (int i = 0; i < posts.length(); i++) {
                        JSONObject post = posts.getJSONObject(i);
                        data.add(new DataModelAll(post.getString("name"), post.getString("value"), post.getString("tx_img")));
                    }
                } catch (Exception e) {
                    Log.e("Utils", "Loading category " + cat + " failed", e);
                    data.clear();
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        list.setLayoutManager(new LinearLayoutManager(list.getContext(), orientation, false));
                        if (orientation == LinearLayoutManager.HORIZONTAL) {
                            list.setAdapter(new MainAdapter(data));
                        } else {
                            list.setAdapter(new NewsAdapter(data));
                        }
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
            }
        }).start();
    }

    private static String read(String url) throws Exception {
        try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
