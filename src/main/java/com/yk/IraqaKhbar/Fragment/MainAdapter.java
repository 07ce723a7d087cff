/*
 * Binds a list of DataModelAll items to rows of the main_news_item layout, where each row shows a
 * title cut to 50 characters and rendered as HTML, plus a Picasso image. The holder looks up its
 * two views once when the row is created, and onBindViewHolder fills them for each position.
 * Images are first requested from Picasso's cache only, and a second, network-enabled load runs
 * from the error callback. Picasso is given the static Utils.context1, so that field must already
 * be set when rows bind.
 */
package com.yk.IraqaKhbar.Fragment;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.yk.IraqaKhbar.R;
import com.yk.IraqaKhbar.Utils.DataModelAll;
import com.yk.IraqaKhbar.Utils.Utils;

import java.util.ArrayList;

import me.grantland.widget.AutofitHelper;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MyViewHolder>  {

    /**
     * Stores the caller's list reference, so item count and contents follow whatever that list
     * holds when the RecyclerView asks.
     */
    private ArrayList<DataModelAll> dataSet;





    /**
     * Caches the title and image views so binding does not repeat findViewById for recycled rows.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
        private  TextView name;
        private ImageView tx_img;


        MyViewHolder(View itemView) {
            super(itemView);
            this.name = (TextView) itemView.findViewById(R.id.main_item_tx);
            this.tx_img=(ImageView) itemView.findViewById(R.id.main_item_img);


        }
    }

    public MainAdapter(ArrayList<DataModelAll>data) {
        this.dataSet = data;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.main_news_item, parent, false );

        return new MyViewHolder( view );
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
       // Makes the title text shrink to fit its view, and runs on every bind, including holders
       // being reused.
       AutofitHelper.create(holder.name);
            // The two-argument Html.fromHtml exists only from API 24 (N); older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.name.setText(Html.fromHtml(ShorterText( dataSet.get(listPosition).getName()) , Html.FROM_HTML_MODE_LEGACY));

            } else {


                holder.name.setText(Html.fromHtml(ShorterText( dataSet.get(listPosition).getName())));
            }


        // Try the cached image first, fall back to the network on a miss
        Picasso.with(Utils.context1).load(dataSet.get(listPosition).getTx_img()).networkPolicy(NetworkPolicy.OFFLINE).into(holder.tx_img, new Callback() {
            @Override
            public void onSuccess() {


            }

            @Override
            public void onError() {
                // Runs only after the offline-only load fails; without a network policy, this load
                // may fetch the image from the network.
                Picasso.with(Utils.context1).load(dataSet.get(listPosition).getTx_img()).into(holder.tx_img);
            }
        });

    }
    /**
     * Example: an 80-character title becomes its first 50 characters plus "...", and a
     * 49-character title is returned unchanged. A title of exactly 50 characters also gets "..."
     * appended. A null title throws NullPointerException on length().
     */
    private String ShorterText(String s){
        String st;
        if(s.length()<50)
            st=s;
        else
            st=s.substring(0,50)+"...";
        return st;
    }


    @Override
    public int getItemCount() {
        return dataSet.size();
    }


}
