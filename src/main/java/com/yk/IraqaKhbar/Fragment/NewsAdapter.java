/*
 * Binds DataModelAll items to fragment_news_item rows. Each row shows the full HTML title, an HTML
 * body cut to 250 characters with a fixed marker appended, an image loaded through Picasso (cache
 * first, then network), and a native ad slot. The slot is loaded and shown only at positions 2, 4,
 * 6 and 9, and hidden everywhere else. After the body text is set, it is passed to
 * Utils.TextClickAble. Picasso reads the static Utils.context1, which must be set before binding.
 */
package com.yk.IraqaKhbar.Fragment;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.yk.IraqaKhbar.R;
import com.yk.IraqaKhbar.Utils.DataModelAll;
import com.yk.IraqaKhbar.Utils.Utils;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyViewHolder> {

    /**
     * Stores the caller's list by reference, so getItemCount and binding follow that list.
     */
    private ArrayList<DataModelAll> dataSet;


    /**
     * Each row layout carries its own native ad view next to the text and image views.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView value;
        private ImageView tx_img;
        private NativeExpressAdView nativeAd;


        MyViewHolder(View itemView) {
            super(itemView);
            this.name = (TextView) itemView.findViewById(R.id.news_name);
            this.value = (TextView) itemView.findViewById(R.id.news_value);
            this.tx_img = (ImageView) itemView.findViewById(R.id.news_img_flag);
            this.nativeAd = (NativeExpressAdView) itemView.findViewById(R.id.adViewNative2);

        }
    }

    public NewsAdapter(ArrayList<DataModelAll> data) {
        this.dataSet = data;

    }

    @Override
    public NewsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_news_item, parent, false);

        return new NewsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NewsAdapter.MyViewHolder holder, final int listPosition) {

        // An ad is shown at a few positions, and hidden again when the row is reused
        if (listPosition == 2 || listPosition == 6 || listPosition == 9 || listPosition == 4) {

            // The emulator is registered as a test device, so requests made from an emulator
            // receive test ads.
            AdRequest mRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .build();
            holder.nativeAd.loadAd(mRequest);
            holder.nativeAd.setVisibility(View.VISIBLE);
        } else {
            holder.nativeAd.setVisibility(View.GONE);
        }

        // The two-argument Html.fromHtml exists only from API 24 (N). Only the body is shortened;
        // the title is shown in full.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.name.setText(Html.fromHtml(dataSet.get(listPosition).getName(), Html.FROM_HTML_MODE_LEGACY));
            holder.value.setText(Html.fromHtml(ShorterText(dataSet.get(listPosition).getValue()), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.name.setText(Html.fromHtml(dataSet.get(listPosition).getName()));
            holder.value.setText(Html.fromHtml(ShorterText(dataSet.get(listPosition).getValue())));
        }

        Utils.TextClickAble(holder.value);

        // Try the cached image first, fall back to the network on a miss
        Picasso.with(Utils.context1).load(dataSet.get(listPosition).getTx_img()).networkPolicy(NetworkPolicy.OFFLINE).into(holder.tx_img, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

                Picasso.with(Utils.context1).load(dataSet.get(listPosition).getTx_img()).into(holder.tx_img);

            }
        });

        // Logs the image URL for each bound row under the "GGG" tag.
        Log.d("GGG", dataSet.get(listPosition).getTx_img());

    }

    /**
     * Example: a 300-character body becomes its first 250 characters plus the marker, and a
     * 249-character body is unchanged. A body of exactly 250 characters also gets the marker. A
     * null body throws on length().
     */
    private String ShorterText(String s) {
        String st;
        if (s.length() < 250)
            st = s;
        else
            st = s.substring(0, 250) + "[المزيد ]";
        return st;
    }


    @Override
    public int getItemCount() {
        return dataSet.size();
    }


}
