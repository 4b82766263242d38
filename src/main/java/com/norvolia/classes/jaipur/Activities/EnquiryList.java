/*
 * Shows the logged-in user's enquiries as a scrolling list inside the navigation drawer layout
 * that MainActivity sets up. onCreate places this screen's content into the drawer and attaches a
 * RecyclerView to MyAdapter, which shares the activity's cdata list. It then calls
 * prepareBatchData, which sends the saved token to the enquiry-list endpoint behind a progress
 * dialog. When the reply has status "success" and at least one row, the callback refills cdata in
 * place and tells the adapter to redraw. Every other outcome closes the dialog and shows a toast.
 * Each row shows the description, the reply message and the created and updated times.
 */
package com.norvolia.classes.jaipur.Activities;

import android.content.Context;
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
import com.norvolia.classes.jaipur.Model.ModelEnquiry;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onCreate depends on MainActivity's onCreate having already set a layout containing drawer_layout
 * and toolbar, so super.onCreate must run before those lookups.
 */
public class EnquiryList extends MainActivity {
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    /**
     * The adapter holds this same list instance. The callback changes it only with clear and
     * addAll, never by reassigning, so the adapter always sees the current rows.
     */
    List<ModelEnquiry> cdata=new ArrayList<>();
    String token;
    private String outputDateStr = "";
    private String outputDateStr1 = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_enquiry_list, null, false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Index 0 makes the inflated screen the drawer's first child, the position DrawerLayout
        // treats as main content, so the existing drawer panel still slides over it.
        drawer.addView(contentView, 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        mRecyclerView = findViewById(R.id.enqrecycler);
        // The adapter is created while cdata is still empty, so the list starts blank until the
        // network reply arrives.
        mAdapter = new MyAdapter(cdata);
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        prepareBatchData();
    }

    private void prepareBatchData(){
        // The token is read from Preference on every load and is the only argument the enquiry
        // request takes.
        token = Preference.getInstance(this).getToken();
        Utility.showProgressDialog(this,"Loading...");
        ApiClient.getClient().Enquirylist(token).enqueue(new Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                Basedata modelRespons=response.body();
                // error responses carry no body
                if(modelRespons == null) {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }
                // Every branch below hides the progress dialog before its toast, so the dialog
                // closes whichever status comes back.
                if(modelRespons.getStatus().equals("success")){
                    // An empty list leaves cdata untouched, so rows shown by an earlier load stay
                    // on screen.
                    if(modelRespons.getData().getEnquirylist().size()==0){
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"No Data Found",false);
                    }else {
                        Utility.hideProgressDialog();
                        // Clearing before adding replaces the rows instead of appending, so
                        // loading twice does not show each enquiry twice.
                        cdata.clear();
                        cdata.addAll(modelRespons.getData().getEnquirylist());
                        mAdapter.notifyDataSetChanged();
                        Log.d("cdata", String.valueOf(cdata));
                    }

                }else if(modelRespons.getStatus().equals("error")){
                    // Only the exact message "token expired" gets the login prompt; any other
                    // error message shows "No Record Found" instead.
                    if(modelRespons.getMessage().equals("token expired")){
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"Your token has been expired,Please login again",false);
                    }else {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"No Record Found",false);
                    }

                }else {
                    // Reached for any status other than "success" or "error".
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(),"Something went wrong",false);
                }

            }

            @Override
            public void onFailure(Call<Basedata> call, Throwable t) {
                // Called when no HTTP response was obtained at all. HTTP error codes arrive in
                // onResponse with a null body instead.
                Utility.hideProgressDialog();
                MyToast.show(getApplicationContext(),"Server issue no internet connection",false);

            }
        });

        // This runs as soon as enqueue returns, before any reply, so it only redraws whatever
        // cdata already holds.
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Reads rows straight from the list passed in, so getItemCount and binding always reflect the
     * activity's cdata.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        Context context;
        String[] myDataset;
        String[] cDataset;
        List<ModelEnquiry> cdata;
        public  MyAdapter(List<ModelEnquiry> cdata){
            this.cdata=cdata;
        }
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            context = parent.getContext();
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.enquaryadapter, parent, false);
            return new ViewHolder(v, new OnCampaignListener() {
                @Override
                public void onviewClick(int position) {
                }
            });
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.packname1.setText(cdata.get(position).getEfDesc());
            // A null timestamp skips parsing, and setText(null) then leaves the field empty.
            if(cdata.get(position).getEfCreatedOn()!=null) {
                // inputFormat reads the server's text and outputFormat renders it, so "yyyy-MM-dd
                // HH:mm:ss" with hour 14 and minute 30 shows as "…, 02:30 PM". Locale.US keeps
                // month names and AM/PM in English on any device locale.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US);
                // parseDate returns null for text it cannot read, which also leaves packstart1
                // empty.
                String date = parseDate(cdata.get(position).getEfCreatedOn(), inputFormat, outputFormat);
                holder.packstart1.setText(date);
            }else {
                holder.packstart1.setText(cdata.get(position).getEfCreatedOn());
            }
            if(cdata.get(position).getEfUpdatedOn() !=null) {
                // Same patterns as the created-on field, so both times display alike.
                SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                SimpleDateFormat outputFormat1 = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US);
                String date1 = parseDate(cdata.get(position).getEfUpdatedOn(), inputFormat1, outputFormat1);
                holder.packend.setText(date1);
            }else {
                holder.packend.setText(cdata.get(position).getEfUpdatedOn());
            }
            // The reply text is shown as-is, with no null check or formatting.
            holder.packdec.setText(cdata.get(position).getEfReplyMsg());
        }
        // Parses time with inputFormat and formats it with outputFormat; null if it can't be parsed
        private String parseDate(String time, SimpleDateFormat inputFormat, SimpleDateFormat outputFormat) {

            String formatted;

            try {
                // parse reads from the start and ignores trailing text, and it is lenient by
                // default, so month 13 rolls over into January of the next year. Text missing the
                // time fields throws, and the method yields null.
                formatted = outputFormat.format(inputFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
                formatted = null;
            }
            return formatted;
        }



        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            // The row count follows cdata directly, so notifyDataSetChanged after addAll shows
            // every fetched enquiry.
            return cdata.size();
        }

        /**
         * The constructor binds layout, packname1, packdec, packstart1 and packend;
         * onBindViewHolder writes only to those four text views.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView mTextView,packname1,packprice1,timing,packstart1,packend,packdec;
            public LinearLayout adaplayout,layout;
            public Button payment;
            ImageView packpurchasge1,batchimg;

            private final OnCampaignListener Listener;
            public ViewHolder(View v,OnCampaignListener Listener) {
                super(v);
                layout = v.findViewById(R.id.linear11);
                packname1 = v.findViewById(R.id.order_id1);
                packdec = v.findViewById(R.id.status1);
                packstart1 = v.findViewById(R.id.timing1);
                packend = v.findViewById(R.id.timing);
                this.Listener=Listener;
                // Only the row container linear11 receives clicks, which onClick then routes by
                // view id.
                layout.setOnClickListener(this);

            }

            @Override
            public void onClick(View v) {
                int id=v.getId();
                switch(id){
                    case R.id.linear11:
                        // Passes the row's current adapter position to the listener supplied in
                        // onCreateViewHolder.
                        Listener.onviewClick(getAdapterPosition());
                        break;
                    default:
                        break;
                }
            }
        }
    }
    /**
     * Callback that a row's ViewHolder invokes with the tapped position.
     */
    interface OnCampaignListener {
        void onviewClick(int position);
    }
}
