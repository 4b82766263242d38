/*
 * Lists the paid exam packages of one course and lets the user start buying one. onCreate places
 * this screen's layout inside MainActivity's drawer and binds MyAdapter to cdata. It then reads
 * the "classid" extra and calls preparePaidpackageData, which posts the course with the stored
 * token to exampackagelist and refills cdata on success. Tapping a row's purchase icon posts that
 * row's amount and package id to buypackageplan. On success, dialogshow opens a dialog with the
 * returned order id and amount, and its button opens Payment. A progress dialog is shown before
 * each request and hidden in every callback branch.
 */
package com.norvolia.classes.jaipur.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onCreate looks up drawer_layout and toolbar right after super.onCreate, so it relies on
 * MainActivity having already set a layout that holds both ids.
 */
public class ExamPackage extends MainActivity {

    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    /**
     * The adapter is built over this same list object, so the fetch callback refills it in place
     * with clear and addAll, then notifies the adapter; assigning a new list here would leave the
     * adapter showing the old one.
     */
    List<PackageModel> cdata = new ArrayList<>();
    /**
     * Read from Preference again before each request; both the list fetch and purchaseplan
     * overwrite it.
     */
    String token;
    String id;
    /**
     * Holds the dialog that dialogshow opened last, so the payment button's listener can dismiss
     * it.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent and then added at index 0, which makes it the
        // drawer's first child and draws it beneath the children already there.
        @SuppressLint("InflateParams") View contentView = inflater.inflate(R.layout.activity_exam_package, null, false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.addView(contentView, 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //Recyclerview set
        mRecyclerView = findViewById(R.id.packrecycler21);
        mAdapter = new MyAdapter(cdata);
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        //GetData
        Intent i = getIntent();
        // Must be set before preparePaidpackageData runs, because that method sends it as the
        // "course" form field; a missing extra gives null, which the log shows as "null".
        id = i.getStringExtra("classid");
        Log.d("id is", id + "");
        preparePaidpackageData();

    }

    //API CALL
    private void preparePaidpackageData() {
        Preference preference = Preference.getInstance(getApplicationContext());
        token = preference.getToken();
        Utility.showProgressDialog(ExamPackage.this, "Loading...");
        // Along with the course id, the request sends complimentary_status with the fixed value 2.
        MultipartBody formBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("course", id)
                .addFormDataPart("complimentary_status", "2")
                .build();
        // enqueue returns at once, and Retrofit on Android delivers onResponse or onFailure later
        // on the main thread, so the callbacks can touch views and cdata directly.
        ApiClient.getClient().exampackagelist(token, formBody).enqueue(new Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                Basedata resource = response.body();
                // error responses carry no body
                if(resource == null) {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }
                // A success with records replaces the list. A success with zero records keeps
                // whatever rows were shown and only shows a toast. An "error" status tells the
                // "token expired" message apart from all others, and any other status gets the
                // generic toast.
                if (resource.getStatus().equals("success")) {
                    if (resource.getData().getPackageRecords().size()==0){
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "No Data Found", false);
                    }else {
                        Utility.hideProgressDialog();
                        cdata.clear();
                        cdata.addAll(resource.getData().getPackageRecords());
                        mAdapter.notifyDataSetChanged();
                        Log.d("cdata", cdata + "");
                    }
                } else if (resource.getStatus().equals("error")) {
                    if (resource.getMessage().equals("token expired")) {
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

        // This runs as soon as the request is queued and before any response, so it only redraws
        // the rows cdata already holds; the fetched rows appear through the callback's own notify.
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Row tap callbacks that ViewHolder.onClick calls with the adapter position: onCampaignClick
     * for the purchase icon and onviewClick for the row layout.
     */
    interface OnCampaignListener {

        void onCampaignClick(int position);
        void onviewClick(int position);
    }
    /**
     * A non-static inner class, so it can reach the activity's token and dialog fields,
     * getApplicationContext and ExamPackage.this for the purchase flow.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        String[] myDataset;
        String[] cDataset;
        List<PackageModel> cdata;
        Context context;


        public MyAdapter(List<PackageModel> cdata) {
            this.cdata = cdata;
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Captured for Picasso in onBindViewHolder; a holder is always created before it is
            // bound, so context is set by then.
            context=parent.getContext();
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.packageadapter, parent, false);
            return new ViewHolder(v, new OnCampaignListener() {
                @Override
                public void onCampaignClick(int position) {
                    // Only a row whose getSpId() is null starts a purchase; on any other row the
                    // tap does nothing.
                    if (cdata.get(position).getSpId() == null) {
                        purchaseplan(cdata.get(position).getPackageAmount(), cdata.get(position).getPackageId());
                    }
                }

                @Override
                public void onviewClick(int position) {

                }
            });
        }
        /**
         * Posts the amount and the package id as form fields, with the id turned into text by
         * String.valueOf (12 becomes "12"). On success, the reply's new order record supplies the
         * amount and order id that are passed to dialogshow.
         */
        private void purchaseplan(String amount, Integer id) {
            MultipartBody formBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("amount", amount)
                    .addFormDataPart("package", String.valueOf(id))
                    .build();
            //APi call
            Preference preference = Preference.getInstance(ExamPackage.this);
            token = preference.getToken();
            Utility.showProgressDialog(ExamPackage.this, "Loading...");
            ApiClient.getClient().buypackageplan(token,formBody).enqueue(new Callback<Basedata>() {
                @Override
                public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                    Basedata resource = response.body();
                    // error responses carry no body
                    if(resource == null) {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "Something went wrong", false);
                        return;
                    }
                    if (resource.getStatus().equals("success")) {
                        Utility.hideProgressDialog();
                          String amount = resource.getData().getNewOrderRecord().getAmount();
                          String orderid = resource.getData().getNewOrderRecord().getOrderId().toString();
                        dialogshow(amount,orderid);
                    } else if (resource.getStatus().equals("error")) {
                        if (resource.getMessage().equals("token expired")) {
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
        }
    /**
     * Builds a new Dialog on each call and stores it in the outer dialog field. It shows the
     * dialog first, then looks up its views and writes the order id into txt1 and the amount into
     * txt4.
     */
    private void dialogshow(String amount, String orderid) {

        //Show Dialog according to selected data
        dialog = new Dialog(ExamPackage.this);
        dialog.setContentView(R.layout.plandetail);
        dialog.setTitle("Plan Details");
        dialog.show();
        final Button payment = dialog.findViewById(R.id.bt_go2);
        TextView txt1 = dialog.findViewById(R.id.txt1);
        TextView txt4 = dialog.findViewById(R.id.txt4);
        LinearLayout list = dialog.findViewById(R.id.list);
        //Set Data for particular Package
       txt1.setText(orderid);
        txt4.setText(amount);

        payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Payment receives the amount and order id returned by the server for the new
                // order, not the price shown on the row.
                startActivity(new Intent(ExamPackage.this, Payment.class)
                        .putExtra("amount", amount)
                        .putExtra("order_id", orderid));

                dialog.dismiss();

            }
        });

    }

        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, final int position) {
            holder.packname1.setText(cdata.get(position).getPackageName());
            // A null amount writes an empty string so a reused holder does not keep the previous
            // row's price; otherwise the rupee sign is appended, so 499 shows as "499 ₹".
            if (cdata.get(position).getPackageAmount() == null){
                holder.packprice2.setText("");
            }else {
                holder.packprice2.setText(cdata.get(position).getPackageAmount() + " ₹");
            }
            if (cdata.get(position).getPackageRate() ==null){
                holder.packprice1.setText("");
            }else {
                // The rate is shown with a strike-through line, next to the amount.
                holder.packprice1.setText(cdata.get(position).getPackageRate() + " ₹");
                holder.packprice1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            }
            if (cdata.get(position).getPackageDuration() == null) {
                holder.packstart1.setText("");
            } else {

                // No space is added, so a duration of 30 shows as "30Days".
                holder.packstart1.setText(cdata.get(position).getPackageDuration() + "Days");
            }
            holder.packdec.setText(cdata.get(position).getPackageDesc());

            // A null or empty photo name hides the image. Otherwise Picasso loads the name
            // appended to the fixed uploads path, and the view is made visible again, since a
            // reused holder may have been hidden earlier.
            if (cdata.get(position).getPackagePhoto() == null || cdata.get(position).getPackagePhoto().equals("")) {
                holder.packimg.setVisibility(View.GONE);

            } else {
                holder.packimg.setVisibility(View.VISIBLE);
                Picasso.with(context).load("https://classes.example/videomanager/uploads/package/" + cdata.get(position).getPackagePhoto()).into(holder.packimg);
            }
        }


        /**
         * Returns null when time does not match inputFormat's pattern. Only ParseException is caught.
         */
        private String parseDate(String time, SimpleDateFormat inputFormat, SimpleDateFormat outputFormat) {
            String parsed = null;
            try {
                parsed = outputFormat.format(inputFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return parsed;
        }


        public int getItemCount() {
            return cdata.size();
        }

        /**
         * Looks up each row view once per holder. Taps on the row layout and on the purchase icon
         * both go to onClick, which chooses the callback by the tapped view's id.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView mTextView;
            public LinearLayout adaplayout;
            public TextView packname1;
            public TextView packprice1;
            public TextView packstart1;
            public TextView packend;
            public TextView packprice2;
            public TextView packdec;
            public Button payment;
            ImageView packpurchasge1;
            ImageView packimg;
            public LinearLayout layout;
            private final OnCampaignListener Listener;

            public ViewHolder(View v, OnCampaignListener Listener) {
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
                this.Listener = Listener;
                layout.setOnClickListener(this);
                packpurchasge1.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // A row without a position yet (removed or awaiting layout) ignores the tap.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (v.getId() == R.id.payment_method11) {
                    Listener.onCampaignClick(getAdapterPosition());
                }
                if (v.getId()==R.id.lay){
                    Listener.onviewClick(getAdapterPosition());

                }
            }
        }
    }

}
