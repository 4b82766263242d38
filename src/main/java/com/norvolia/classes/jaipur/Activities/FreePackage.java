/*
 * Shows a list of packages fetched from the server inside the drawer layout provided by
 * MainActivity. onCreate inflates this screen's content into the drawer and attaches a
 * RecyclerView backed by MyAdapter over the shared cdata list. It then calls prepareLiveDemoData,
 * which reads the stored token, shows a progress dialog and enqueues the request. Each branch of
 * the callback hides the dialog, and only a "success" status with at least one record replaces
 * cdata's contents and notifies the adapter. Tapping a row's image opens LiveClassContentList for
 * that package's id.
 */
package com.norvolia.classes.jaipur.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolia.classes.jaipur.Common.MyToast;
import com.norvolia.classes.jaipur.Common.Preference;
import com.norvolia.classes.jaipur.Common.Utility;
import com.norvolia.classes.jaipur.Model.Basedata;
import com.norvolia.classes.jaipur.Model.PackageModel;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FreePackage extends MainActivity {

    RecyclerView.Adapter mAdapter;
    RecyclerView mRecyclerView;
    Button enq;
    String token;
    /**
     * The same list object is handed to MyAdapter, so filling it in place and calling
     * notifyDataSetChanged refreshes the rows without building a new adapter.
     */
    List<PackageModel> cdata = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and added as the drawer's first child, which is
        // where DrawerLayout expects its main content, beneath the sliding panel.
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.activity_free_package, null, false);
        ((DrawerLayout) findViewById(R.id.drawer_layout)).addView(view, 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        enq = findViewById(R.id.txt3);
        mRecyclerView = findViewById(R.id.packrecycler1);
        mAdapter = new MyAdapter(cdata);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        enq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent pac = new Intent(FreePackage.this, DemoPackages.class);
                startActivity(pac);
            }
        });
        // The request starts only after the adapter is attached, so the response handler can
        // simply refill cdata and notify.
        prepareLiveDemoData();
    }

    private void prepareLiveDemoData() {
        token = Preference.getInstance(this).getToken();
        Utility.showProgressDialog(FreePackage.this, "Loading...");

        // enqueue returns at once and the callback runs later; Retrofit on Android delivers it on
        // the main thread, so views and the adapter can be touched directly inside it.
        ApiClient.getClient().livefreevediolist(token).enqueue(new retrofit2.Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                Basedata basedata = response.body();
                // error responses carry no body
                if(basedata == null) {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }


                // A "success" status with zero records only shows "No Data Found" and leaves cdata
                // unchanged, so any rows already shown stay.
                if (basedata.getStatus().equals("success")) {

                    if (basedata.getData().getPackageRecords().size() == 0) {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "No Data Found", false);
                    } else {
                        Utility.hideProgressDialog();
                        // Clearing before addAll replaces the list instead of appending, so
                        // loading again does not duplicate rows.
                        cdata.clear();
                        cdata.addAll(basedata.getData().getPackageRecords());
                        mAdapter.notifyDataSetChanged();
                        Log.d("cdata", String.valueOf(cdata));

                    }
                } else if (basedata.getStatus().equals("error")) {
                    // An expired token only shows a toast; nothing here signs the user out or
                    // opens a login screen.
                    if (basedata.getMessage().equals("token expired")) {

                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "Your token has been expired,Please login again", false);


                    } else {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "No Record Found", false);
                    }
                } else {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                }

            }

            @Override
            public void onFailure(Call<Basedata> call, Throwable t) {
                Utility.hideProgressDialog();
                MyToast.show(getApplicationContext(), "Server issue no internet connection", false);
            }
        });
        // This runs immediately after enqueue, before any response arrives, so cdata still holds
        // its old contents at this point.
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Lets a ViewHolder report clicks to the adapter by adapter position, so the adapter can look
     * up the matching PackageModel.
     */
    interface OnCampaignListener {
        void onCampaignClick(int position);

        void onviewClick(int position);


    }

    /**
     * Keeps a reference to the list it is given rather than a copy, so changes made by the
     * activity show up after a notify call.
     */
    public static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        String[] myDataset;
        String[] cDataset;
        List<PackageModel> cdata;
        /**
         * Set from the parent in onCreateViewHolder, so it stays null until the first holder is
         * created; binding and the click handler rely on it.
         */
        Context context;


        public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public LinearLayout adaplayout;
            public TextView mTextView;
            public LinearLayout layout;
            public TextView packname1;
            public TextView packprice1;
            public TextView packprice2;
            public TextView packstart1;
            public TextView packend;
            public TextView packdec;

            ImageView packpurchasge1;
            ImageView packimg;
            public Button payment;
            private final OnCampaignListener Listener;


            public ViewHolder(View v, OnCampaignListener listener) {
                super(v);
                layout = v.findViewById(R.id.lay);
                packname1 = v.findViewById(R.id.order_id1);
                packprice1 = v.findViewById(R.id.status1);
                packprice2 = v.findViewById(R.id.stat);
                packstart1 = v.findViewById(R.id.stdt);
                packend = v.findViewById(R.id.endd);
                packdec = v.findViewById(R.id.Total1);
                packpurchasge1 = v.findViewById(R.id.payment_method11);
                packimg = v.findViewById(R.id.packimg);
                Listener = listener;
                // Only the row layout and the image get click handling; both go to onClick below,
                // which dispatches on the view id.
                layout.setOnClickListener(this);
                packpurchasge1.setOnClickListener(this);


            }

            @Override
            public void onClick(View view) {
                // A holder can have no adapter position while the list is changing, and indexing
                // cdata with that value would fail, so such clicks are ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                if (view.getId() == R.id.payment_method11) {
                    Listener.onCampaignClick(getAdapterPosition());
                }
                if (view.getId() == R.id.lay) {
                    Listener.onviewClick(getAdapterPosition());
                }

            }
        }

        public MyAdapter(List<PackageModel> cdata) {
            this.cdata = cdata;
        }


        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            context = parent.getContext();
            View v =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.packageadapter, parent, false);

            // Each holder gets its own anonymous listener, which reads the adapter's cdata and
            // context at click time rather than capturing a row.
            FreePackage.MyAdapter.ViewHolder vh = new FreePackage.MyAdapter.ViewHolder(v, new FreePackage.OnCampaignListener() {
                @Override
                public void onCampaignClick(int position) {

                    // The clicked package's id is passed under the "packageid" extra.
                    context.startActivity(new Intent(context, LiveClassContentList.class).putExtra("packageid", cdata.get(position).getPackageId()));

                }

                // Left empty, so tapping the row layout itself has no effect.
                @Override
                public void onviewClick(int position) {

                }

            });
            return vh;
        }

        @Override
        public void onBindViewHolder(FreePackage.MyAdapter.ViewHolder holder, int position) {
            holder.packname1.setText(cdata.get(position).getPackageName());

            // A null amount, rate or duration blanks the field; otherwise a rupee sign is
            // appended, so an amount of "499" shows "499 ₹".
            if (cdata.get(position).getPackageAmount() == null) {
                holder.packprice2.setText("");

            } else {
                holder.packprice2.setText(cdata.get(position).getPackageAmount() + " \u20b9");

            }
            if (cdata.get(position).getPackageRate() == null) {
                holder.packprice1.setText("");
            } else {
                holder.packprice1.setText(cdata.get(position).getPackageRate() + " \u20b9");
                // setPaintFlags replaces the view's flags rather than adding one. Because holders
                // are recycled, the strike-through stays set for a later row with a null rate,
                // though its text is then empty.
                holder.packprice1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (cdata.get(position).getPackageDuration() == null) {
                holder.packstart1.setText("");
            } else {
                // No space is inserted, so a duration of "30" shows "30Days".
                holder.packstart1.setText(cdata.get(position).getPackageDuration() + "Days");
            }
            holder.packdec.setText(cdata.get(position).getPackageDesc());
            // Visibility is set in both branches because a recycled holder keeps whatever
            // visibility the previous row gave it.
            if (cdata.get(position).getPackagePhoto() == null || cdata.get(position).getPackagePhoto().equals("")) {
                holder.packimg.setVisibility(View.GONE);

            } else {
                holder.packimg.setVisibility(View.VISIBLE);
                // The image URL is built by appending the photo file name to a fixed base path.
                Picasso.with(context).load("https://media-host.example/videomanager/uploads/package/" + cdata.get(position).getPackagePhoto()).into(holder.packimg);

            }


            // Every row gets the same icon for the image that opens the package content.
            holder.packpurchasge1
                    .setImageResource(R.drawable.imgvi);


        }

        private String parseDate(String time, SimpleDateFormat inputFormat, SimpleDateFormat outputFormat) {
            Date parsed = null;
            String outputDate = null;
            try {
                parsed = inputFormat.parse(time);
                outputDate = outputFormat.format(parsed);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return outputDate;
        }


        @Override
        public int getItemCount() {
            // Follows the shared list's size, so the count is 0 until a successful response fills
            // cdata.
            return cdata.size();
        }
    }
}
