/*
 * Lists the free notes packages of one course and opens the notes of the package the user picks.
 * onCreate places this screen's layout inside MainActivity's drawer, binds the static MyAdapter to
 * cdata, reads the "classid" extra and calls prepareFreepackageData. That method posts the course
 * with the stored token to freenoteslist. A successful non-empty reply refills cdata in place and
 * refreshes the list; every other outcome only shows a toast. Each row shows the name, the price
 * or "Free", the start and end dates turned from yyyy-MM-dd into dd-MM-yyyy, and the description.
 * Tapping the row's icon opens NotesContentList for that package.
 */
package com.norvolia.classes.jaipur.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FreeNotesPackage extends MainActivity {

    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    /**
     * Shared by reference with the adapter, which keeps this same list object, so the callback
     * changes it in place and then notifies the adapter.
     */
    List<PackageModel> cdata = new ArrayList<>();
    String token;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, then added at index 0 as the drawer's first
        // child, beneath the children from the base layout.
        @SuppressLint("InflateParams") View contentView = inflater.inflate(R.layout.activity_demo_packages, null, false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.addView(contentView, 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //Recyclerview set
        mRecyclerView =  findViewById(R.id.demopackrecycler);
        mAdapter = new MyAdapter(cdata);
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        //GetData
        Intent i = getIntent();
        // Sent as the "course" field by prepareFreepackageData, so it must be read before that
        // call; a missing extra is logged as "null".
        id = i.getStringExtra("classid");
        Log.d("id is", id + "");
        prepareFreepackageData();

    }

    //API CALL
    private void prepareFreepackageData() {
        Preference preference = Preference.getInstance(FreeNotesPackage.this);
        token = preference.getToken();
        Utility.showProgressDialog(FreeNotesPackage.this, "Loading...");
        // Only the course id is sent here; unlike the paid list, no complimentary_status field is
        // added.
        MultipartBody formBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("course", id)
                .build();
        ApiClient.getClient().freenoteslist(token, formBody).enqueue(new Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                Basedata resource = response.body();
                // error responses carry no body
                if(resource == null) {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }
                // A success with records replaces cdata. A success with zero records leaves the
                // rows already shown and only shows a toast. An "error" status tells "token
                // expired" apart from all other messages, and any other status gets the generic
                // toast.
                if (resource.getStatus().equals("success")) {
                    if (resource.getData().getPackageRecords().size() == 0) {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "No Data Found", false);
                    } else {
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

        // This runs right after the request is queued, before any reply, so it redraws only what
        // cdata already holds.
        mAdapter.notifyDataSetChanged();
    }

    interface OnCampaignListener {

        void onCampaignClick(int position);

        void onviewClick(int position);
    }

    /**
     * A static class holds no reference to the activity, so it keeps the context taken from the
     * parent view and uses it to start activities.
     */
    public static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        String[] myDataset;
        String[] cDataset;
        List<PackageModel> cdata;
        Context context;

        public MyAdapter(List<PackageModel> cdata) {
            this.cdata = cdata;
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Set on every holder creation; onCampaignClick relies on it to build and start the
            // Intent.
            context = parent.getContext();
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.packageadapter, parent, false);
            return new ViewHolder(v, new OnCampaignListener() {
                @Override
                public void onCampaignClick(int position) {
                    // Any icon tap opens NotesContentList with this row's package id as the
                    // "packageid" extra; there is no purchase step or check on the row.
                    context.startActivity(new Intent(context, NotesContentList.class)
                            .putExtra("packageid", cdata.get(position).getPackageId()));
                }

                @Override
                public void onviewClick(int position) {

                }
            });


        }

        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, final int position) {
            holder.packname1.setText(cdata.get(position).getPackageName());
            if (cdata.get(position).getPackageAmount() == null) {
                // A null amount is labelled "Free"; otherwise the rupee sign is appended, so 150
                // shows as "150 ₹".
                holder.packprice1.setText("Free");
            } else {
                holder.packprice1.setText(cdata.get(position).getPackageAmount() + " ₹");
            }
            if (cdata.get(position).getPackageStartdate() != null) {
                // New formatters are made on each bind, both fixed to Locale.US so the output does
                // not depend on the device locale; the change of pattern moves the day to the
                // front and the year to the end.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                // parseDate returns null when the text does not match, and setText then shows the
                // field empty.
                String startDate = parseDate(cdata.get(position).getPackageStartdate(), inputFormat, outputFormat);
                holder.packstart1.setText(startDate);
            } else {
                // The start date is null here, so this blanks any text left from a recycled row.
                holder.packstart1.setText(cdata.get(position).getPackageStartdate());
            }
            if (cdata.get(position).getPackageEnddate() != null) {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                String endDate = parseDate(cdata.get(position).getPackageEnddate(), inputFormat, outputFormat);
                holder.packend.setText(endDate);
            } else {
                // As with the start date, a null end date blanks any text left from a reused
                // holder.
                holder.packend.setText(cdata.get(position).getPackageEnddate());
            }

            holder.packdec.setText(cdata.get(position).getPackageDesc());
            // The icon is set on every bind, so each row shows the same drawable whatever it held
            // before.
            holder.packpurchasge1.setImageResource(R.drawable.imgvi);

        }

        /**
         * Parses with inputFormat, then formats the result with outputFormat.
         * DateFormat.parse(String) need not use the whole text, so a value with a time after the
         * yyyy-MM-dd date still parses. Only ParseException is caught and printed, which leaves
         * null as the result.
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

        @Override
        public int getItemCount() {
            return cdata.size();
        }

        /**
         * A static holder that receives its listener through the constructor. Taps on the row
         * layout and on the icon both go to onClick, which picks the callback by the view's id.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView mTextView;
            public LinearLayout adaplayout;
            public TextView packname1;
            public TextView packprice1;
            public TextView packstart1;
            public TextView packend;
            public TextView packdec;
            public Button payment;
            ImageView packpurchasge1;
            public LinearLayout layout;
            private final OnCampaignListener Listener;

            public ViewHolder(View v, OnCampaignListener Listener) {
                super(v);
                layout = v.findViewById(R.id.lay);
                packname1 = v.findViewById(R.id.order_id1);
                packprice1 = v.findViewById(R.id.status1);
                packstart1 = v.findViewById(R.id.stdt);
                packend = v.findViewById(R.id.endd);
                packdec = v.findViewById(R.id.Total1);
                packpurchasge1 = v.findViewById(R.id.payment_method11);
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
                // Taps on the row layout reach onviewClick, whose body is empty, so only the icon
                // does anything.
                if (v.getId() == R.id.lay) {
                    Listener.onviewClick(getAdapterPosition());

                }
            }
        }
    }
}
