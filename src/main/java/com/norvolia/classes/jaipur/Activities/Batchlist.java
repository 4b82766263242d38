/*
 * Shows the batches fetched from the server as a vertical list placed inside the parent activity's
 * drawer. onCreate inflates the batch layout into the drawer, wires a RecyclerView to the shared
 * cdata list, then calls prepareBatchData, which reads the saved token, shows a progress dialog
 * and enqueues the batch-list request. The callback refills cdata in place and notifies the
 * adapter, which holds that same list object. Each row shows name, reformatted start and end
 * dates, timing, description and an optional photo, and tapping a row opens Courses.
 */
package com.norvolia.classes.jaipur.Activities;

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
import com.norvolia.classes.jaipur.Model.BatchModel;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Batchlist extends MainActivity {

    /**
     * The one list shared with MyAdapter; it has to be changed in place with clear and addAll
     * rather than reassigned, or the adapter would keep showing the old object.
     */
    List<BatchModel> cdata = new ArrayList<>();
    String token;
    RecyclerView.Adapter mAdapter;
    RecyclerView mRecyclerView;
    private String outputDateStr = "";
    private String outputDateStr1 = "";

    public Batchlist() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_batchlist, null, false);
        // Add the new layout to the container
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Relies on super.onCreate having set a content view that contains drawer_layout; index 0
        // makes the batch layout the first child, so it is drawn beneath views already in the
        // drawer.
        drawer.addView(contentView, 0);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);


        mRecyclerView = findViewById(R.id.batchrecycler);
        // The adapter starts over the still-empty cdata; rows only appear after the network
        // callback fills it and calls notifyDataSetChanged.
        mAdapter = new MyAdapter(cdata);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // item changes need not trigger a relayout of the whole view.
        mRecyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        prepareBatchData();
    }

    /**
     * Fetches the batch list for the stored token; every callback path hides the progress dialog
     * shown here before it shows a toast or the data.
     */
    private void prepareBatchData() {
        token = Preference.getInstance(Batchlist.this).getToken();
        Utility.showProgressDialog(this, "Loading...");
        // Retrofit's enqueue runs the call off the main thread and delivers callbacks on the
        // Android main thread, so the callbacks may touch the adapter and views.
        Call<Basedata> call = ApiClient.getClient().batchlist(token);
        call.enqueue(new Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                Basedata basedata = response.body();
                // A success status with records fills the list; a success status with an empty
                // list, an error status and any other result each only show a toast.
                if (basedata != null && basedata.getStatus().equals("success")) {
                    // On an empty result cdata is not cleared, so rows from an earlier load stay
                    // on screen.
                    if (basedata.getData().getBatchRecords().size() == 0) {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "No Data Found", false);
                    } else {
                        Utility.hideProgressDialog();
                        cdata.clear();
                        cdata.addAll(basedata.getData().getBatchRecords());
                        mAdapter.notifyDataSetChanged();
                        Log.d("cdata", String.valueOf(cdata));
                    }
                } else if (basedata != null && basedata.getStatus().equals("error")) {
                    // Only the exact message "token expired" gets the login prompt; any other
                    // error message is reported as no record found.
                    if (basedata.getMessage().equals("token expired")) {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "Your token has been expired,Please login again", false);
                    } else {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "No Record Found", false);

                    }
                } else {
                    // Reached when the body is null, as Retrofit returns for a non-2xx response,
                    // or when the status is neither "success" nor "error".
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
        // Runs right after enqueue, before any callback, so it redraws the list as it stands
        // before the response arrives.
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Lets a row report a tap to the adapter, passing the row's adapter position.
     */
    interface OnCampaignListener

    {
        void onviewClick(int position);
    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        String[] myDataset;
        String[] cDataset;
        Context context;
        List<BatchModel> cdata;

        public MyAdapter(List<BatchModel> cdata) {
            this.cdata = cdata;
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            // The context is captured from the parent when the first holder is made, before any
            // bind, and is later used by the click handler and by Picasso.
            context = parent.getContext();
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.batchapdpter, parent, false);
            ViewHolder vh = new ViewHolder(v, new OnCampaignListener() {
                @Override
                public void onviewClick(int position) {
                    // The position passed in is not used; the intent carries no extras, so every
                    // row opens the same Courses screen.
                    Intent intent = new Intent(context, Courses.class);
                    context.startActivity(intent);
                }
            });
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // - get element from your dataset at this position
            // - replace the contents of the view with that element
            holder.packname1.setText(cdata.get(position).getBatchName());
            // A null start date is set as null text, so the view shows nothing; otherwise the
            // year-month-day string is reordered to day-month-year by parseDate.
            if(cdata.get(position).getBatchStartdate()==null){
                holder.packstart1.setText(cdata.get(position).getBatchStartdate());
            }else {
                // Locale.US keeps month numbers and digits in ASCII whatever the device locale is.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                String startDate = parseDate(cdata.get(position).getBatchStartdate(),inputFormat,outputFormat);
                holder.packstart1.setText(startDate);
            }
            if(cdata.get(position).getBatchEnddate()==null){
                holder.packend.setText(cdata.get(position).getBatchEnddate());
            }else {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                String endDate = parseDate(cdata.get(position).getBatchEnddate(),inputFormat,outputFormat);
               holder.packend.setText(endDate);
            }
            holder.timing.setText(cdata.get(position).getBatchTime());
            holder.packdec.setText(cdata.get(position).getBatchDesc());
            // Recycled holders keep the visibility of their previous row, so both branches set it
            // explicitly; a null or empty photo name hides the image.
            if (cdata.get(position).getBatchPhoto() == null || cdata.get(position).getBatchPhoto().equals("")) {
                holder.batchimg.setVisibility(View.GONE);
            } else {
                holder.batchimg.setVisibility(View.VISIBLE);
                String baseURL = "https://cdn.example/videomanager/uploads/batch/";
                // The photo file name is appended to a fixed base path, and Picasso loads the
                // image asynchronously into the row's ImageView.
                Picasso.with(context)
                        .load(baseURL + cdata.get(position).getBatchPhoto())
                        .into(holder.batchimg);
            }

        }

        /**
         * Parses the string with inputFormat and reprints it with outputFormat; on a
         * ParseException it logs the stack trace and returns null, which leaves the date view
         * blank.
         */
        private String parseDate(String inputDate ,SimpleDateFormat inputFormat , SimpleDateFormat outputFormat) {
            String outputdate = null;
            try {
                outputdate = outputFormat.format(inputFormat.parse(inputDate));

            } catch (ParseException e) {
                e.printStackTrace();
            }
            return outputdate;
        }

        @Override
        public int getItemCount() {
            return cdata.size();
        }

        /**
         * Holds one row's views; a tap on the lay1 container is forwarded to the listener supplied
         * by onCreateViewHolder.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView mTextView;
           public LinearLayout adaplayout;
            public TextView packname1;
            public TextView packstart1;
            public TextView timing;
            public TextView packdec;
            public TextView packend;
            public TextView packprice1;
            public Button payment;
            public LinearLayout layout;
            ImageView packpurchasge1;
            ImageView batchimg;
            public SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            public SimpleDateFormat EEEddMMMyyyy = new SimpleDateFormat("EEE dd-MMM-yyyy", Locale.US);
            private final OnCampaignListener Listener;

            public ViewHolder(View itemLayoutView, OnCampaignListener listener) {
                super(itemLayoutView);
                layout = itemLayoutView.findViewById(R.id.lay1);
                packname1 = itemLayoutView.findViewById(R.id.order_id1);
                packstart1 = itemLayoutView.findViewById(R.id.stdt);
                packend = itemLayoutView.findViewById(R.id.stdt1);
                timing = itemLayoutView.findViewById(R.id.timing1);
                packdec = itemLayoutView.findViewById(R.id.Total1);
                batchimg = itemLayoutView.findViewById(R.id.btimages);
                packpurchasge1 = itemLayoutView.findViewById(R.id.payment_method11);
                Listener = listener;
                // Only the lay1 container gets this click listener, and onClick checks that id
                // before forwarding the tap.
                layout.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.lay1) {
                    Listener.onviewClick(getAdapterPosition());
                }
            }
        }
    }
}
