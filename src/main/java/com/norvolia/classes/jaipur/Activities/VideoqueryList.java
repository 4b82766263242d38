/*
 * Shows a list of video chat queries inside the drawer screen from MainActivity, each row showing
 * a comment, its creation time and its reply. onCreate adds this screen's layout to the drawer,
 * sets up the RecyclerView with an adapter over the activity's cdata list and starts
 * prepareBatchData. prepareBatchData fetches the list using the stored token and, on success,
 * refills cdata in place and notifies the adapter. The adapter keeps the same list object, so the
 * refill shows up without a new adapter. A button opens EnquiryList.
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
import com.norvolia.classes.jaipur.Model.Basedata3;
import com.norvolia.classes.jaipur.Model.VideochatModel;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoqueryList extends MainActivity {
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    Button enquiry;
    String token;
    /**
     * The adapter is given this exact list object, so the callback must change it in place (clear
     * and addAll) and must never replace it, or the adapter would keep showing the old list.
     */
    List<VideochatModel> cdata = new ArrayList<>();
    private String outputDateStr = "";
    private String outputDateStr1 = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_videoquery_list, null, false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Index 0 makes the content the drawer's first child, and DrawerLayout treats its first
        // child as the main content, with the drawers above it.
        drawer.addView(contentView, 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        enquiry = findViewById(R.id.txt3);
        mRecyclerView = findViewById(R.id.enqrecycler1);

        // The adapter starts over the still-empty list, so the list shows no rows until the
        // response fills cdata.
        mAdapter = new MyAdapter(cdata);
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        prepareBatchData();
        enquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VideoqueryList.this, EnquiryList.class));
            }
        });
    }

    /**
     * The request is queued asynchronously with a "Loading..." dialog, and each branch of both
     * callbacks hides that dialog.
     */
    private void prepareBatchData() {
        token = Preference.getInstance(this).getToken();
        Utility.showProgressDialog(this, "Loading...");
        ApiClient.getClient().videochatlist(token).enqueue(new Callback<Basedata3>() {
            @Override
            public void onResponse(Call<Basedata3> call, Response<Basedata3> response) {
                Basedata3 resp = response.body();
                // error responses carry no body
                if(resp == null) {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }
                if (resp.getStatus().equals("success")) {
                    // An empty list shows "No Data Found" and leaves cdata as it was, so rows
                    // already on screen stay.
                    if (resp.getData().size() == 0 || resp.getData().equals("")) {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "No Data Found", false);
                    } else {
                        Utility.hideProgressDialog();
                        // Clearing before addAll makes a reload replace the rows rather than
                        // append to them.
                        cdata.clear();
                        cdata.addAll(resp.getData());
                        mAdapter.notifyDataSetChanged();
                        Log.d("cdata", String.valueOf(cdata));
                    }
                } else if (resp.getStatus().equals("error")) {
                    Utility.hideProgressDialog();
                    // The server's own message is shown as is for error statuses.
                    MyToast.show(getApplicationContext(), resp.getMessage(), false);
                } else {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                }
            }

            @Override
            public void onFailure(Call<Basedata3> call, Throwable t) {
                Utility.hideProgressDialog();
                MyToast.show(getApplicationContext(), "Server issue no internet connection", false);
            }
        });
        // This runs as soon as the call is queued, before any response, so it only redraws
        // whatever cdata already holds.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Lets a view holder report which adapter position was tapped.
     */
    interface OnCampaignListener {
        void onviewClick(int position);
    }

    /**
     * The adapter keeps the caller's list and makes no copy, so getItemCount and binding always
     * reflect the activity's cdata.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        String[] myDataset;
        String[] cDataset;
        List<VideochatModel> cdata;
        Context context;

        public MyAdapter(List<VideochatModel> cdata) {
            this.cdata = cdata;
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            context = parent.getContext();
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.videochatadapter, parent, false);
            VideoqueryList.MyAdapter.ViewHolder viewHolder = new VideoqueryList.MyAdapter.ViewHolder(view, new OnCampaignListener() {
                @Override
                public void onviewClick(int position) {
                }
            });
            return viewHolder;
        }
        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, int position) {

            // Each row reads the model at the same position in cdata, so its text, creation time
            // and reply are shown as the server sent them, without reformatting.
            holder.packname1.setText(cdata.get(position).getsOfflineCommentText());
            holder.packstart1.setText(cdata.get(position).getsOfflineCommentCreatedOn());
            holder.packdec.setText(cdata.get(position).getsOfflineCommentReply());
        }
        // Parsing the date
        private String parseDate(String dateString, SimpleDateFormat inputDateFormat, SimpleDateFormat outputDateFormat) {
            Date date = null;
            String outputDateString = null;
            try {
                date = inputDateFormat.parse(dateString);
                outputDateString = outputDateFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return outputDateString;
        }

        @Override
        public int getItemCount() {
            // The count comes from the shared list, so it changes as soon as cdata is refilled and
            // notified.
            return cdata.size();
        }

        /**
         * Only layout, packname1, packdec and packstart1 are looked up in the constructor. The
         * other view fields stay null unless they are assigned elsewhere.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {
            public LinearLayout adaplayout;
            ImageView batchimg,packpurchasge1;
            public TextView packprice1;
            public TextView packname1;
            public TextView packdec;
            public TextView packstart1;
            public TextView packend;
            public TextView timing;
            public Button payment;
            public TextView mTextView;
            public LinearLayout layout;
            private final OnCampaignListener Listener;
            public ViewHolder(View v, OnCampaignListener Listener) {
                super(v);
                layout = v.findViewById(R.id.linear11);
                packname1=v.findViewById(R.id.order_id1);
                packdec=v.findViewById(R.id.status1);
                packstart1=v.findViewById(R.id.timing);
                this.Listener = Listener;
                // The tap target is the row's whole linear11 layout, and the holder handles it
                // itself.
                layout.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the item is no
                // longer in the adapter, so a listener that indexes cdata has to check for that.
                if (v.getId() == R.id.linear11) {
                    Listener.onviewClick(getAdapterPosition());
                }
            }
        }
    }
}
