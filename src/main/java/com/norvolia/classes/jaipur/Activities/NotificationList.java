/*
 * Shows the user's notifications as a scrolling list inside the navigation drawer screen inherited
 * from MainActivity. onCreate places this screen's layout into the drawer, wires a RecyclerView to
 * MyAdapter, and then calls prepareBatchData, which sends the stored token to the notification
 * endpoint. The activity and the adapter share one list, cdata. The response callback replaces its
 * contents and notifies the adapter, and onBindViewHolder reads each row from it. Every outcome of
 * the request hides the progress dialog, and every outcome except a non-empty success shows a
 * toast instead of changing the list.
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
import com.norvolia.classes.jaipur.Model.NotificationModel;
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

public class NotificationList extends MainActivity {
    /**
     * Shared with MyAdapter by reference, so it is refilled in place with clear and addAll rather
     * than reassigned; assigning a new list would leave the adapter holding the old one.
     */
    List<NotificationModel> cdata = new ArrayList<>();
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    String token;

     @Override
     protected void onCreate(Bundle savedInstanceState) {
         // Runs first because this class sets no layout of its own; drawer_layout below is looked
         // up in the view the parent class has already set up.
         super.onCreate(savedInstanceState);

         LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

         // Inflated with no parent, so it is attached by hand below instead of by the inflater.
         View contentView = inflater.inflate(R.layout.activity_notification_list,null, false);

         DrawerLayout drawer = findViewById(R.id.drawer_layout);

         // Index 0 makes this the drawer's first child, the position DrawerLayout treats as main
         // content, with the drawer panels after it.
         drawer.addView(contentView, 0);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
         mRecyclerView= findViewById(R.id.noterecycler);
          // Built over the same cdata instance, which stays empty until the request answers.
          mAdapter = new MyAdapter(cdata);


        // The list's own size does not change with adapter content, so RecyclerView can skip
        // re-measuring itself on data changes.
        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
         mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // specify an adapter
          mRecyclerView.setAdapter(mAdapter);
         // Called last so the adapter is attached before any result can arrive.
         prepareBatchData();
    }
    /**
     * Fetches notifications asynchronously with Retrofit's enqueue; the callback runs later on the
     * main thread and is the only place cdata changes.
     */
    private void prepareBatchData() {
       token = Preference.getInstance(this).getToken();

         // Stays up until one of the callback branches hides it; each branch, including onFailure,
         // calls hideProgressDialog.
         Utility.showProgressDialog(this, "Loading...");

         ApiClient.getClient().notificationlist(token).enqueue(new Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {

                Basedata basedata = response.body();

                // error responses carry no body
                if(basedata == null) {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }

                // A success with zero records shows a toast and leaves whatever cdata already
                // held.
                if(basedata.getStatus().equals("success")) {
                    if(basedata.getData().getNotificationRecords().size() == 0){
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "No Data Found", false);

                    }
                    else
                    {
                        Utility.hideProgressDialog();

                        // Clearing first keeps a repeated load from appending the same records
                        // twice.
                        cdata.clear();
                        cdata.addAll(basedata.getData().getNotificationRecords());
                        mAdapter.notifyDataSetChanged();
                        Log.d("cdata",String.valueOf(cdata));

                    }

                }
                else  if(basedata.getStatus().equals("error")) {
                    // Only the exact message "token expired" gets the login prompt; any other
                    // error is reported as no records.
                    if(basedata.getMessage().equals("token expired")) {
                        Utility.hideProgressDialog();


                        MyToast.show(getApplicationContext(), "Your token has been expired,Please login again", false);
                    } else {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "No Record Found", false);
                    }
                }
                else
                {
                    // Reached for any status other than success or error.
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                }
           }

            @Override
            public void onFailure(Call<Basedata> call, Throwable t) {

                // Reached on a network failure or when the body cannot be converted, so there is
                // no response to inspect.
                Utility.hideProgressDialog();

                MyToast.show(getApplicationContext(), "Server issue no internet connection", false);


            }
        });

        // Runs right after enqueue returns, before the response, so it redraws the list as it
        // stands; new records appear through the call in onResponse.
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Static, so it holds no reference to the activity; it reads rows straight from the list
     * passed to its constructor.
     */
    public static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        String[] myDataset;

        String[] cDataset;
        /**
         * Set from the parent in onCreateViewHolder, which always runs before any bind that hands
         * it to Picasso.
         */
        Context context;

        List<NotificationModel> cdata;

        // Provide a reference to the views for each data item
        // Complex data items may need more than one view per item, and
        // you provide access to all the views for a data item in a view holder
        public  static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {
            public TextView mTextView;
            public TextView packstart1,timing,notname1;
            public Button payment;
            public LinearLayout adaplayout;
            public TextView notbatch;
            public LinearLayout layout;
            ImageView batchimg;
            private final OnCampaignListener Listener;


            /**
             * Finds the row's views once, so binding only sets their content; only the layout
             * container gets the click handler.
             */
            public ViewHolder(View v , OnCampaignListener listener) {
                super(v);
                layout = v.findViewById(R.id.layout);
                notname1= v.findViewById(R.id.iv_topic);
                notbatch= v.findViewById(R.id.batch);
                packstart1= v.findViewById(R.id.iv_release);
                batchimg = v.findViewById(R.id.iv_img1);


                this.Listener = listener;
                layout.setOnClickListener(this);

            }
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.layout:
                        // getAdapterPosition gives the row's current place in cdata, which can
                        // differ from the position it was bound at once the data changes.
                        Listener.onviewClick(getAdapterPosition());

                        break;

                }

            }
        }

        public  MyAdapter(List<NotificationModel> cdata) {
            this.cdata = cdata;
        }

        // Create new views (invoked by the layout manager)
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
            context= parent.getContext();
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.notificationadapter, parent, false);

            MyAdapter.ViewHolder vh = new MyAdapter.ViewHolder(v, new OnCampaignListener() {
                @Override
                public void onviewClick(int position) {


                }

            });
            return vh;

        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // - get element from your dataset at this position
            // - replace the contents of the view with that element

            holder.notname1.setText(cdata.get(position).getNotificationText());
            // A null start date skips the parser, which would throw on null input.
            if(cdata.get(position).getBatchStartdate()!=null)
            {
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy hh:mm", Locale.US);
                // Turns yyyy-MM-dd into dd-MM-yyyy hh:mm. The input has no time, so the parsed
                // value is midnight and hh prints that as 12, which makes every result end in
                // 12:00. Input that does not match yields null.
                String formattedDate = parseDate(cdata.get(position).getBatchStartdate(),parser,formatter);
                holder.packstart1.setText(formattedDate);
            }else {
                // Sets null, which clears any text a recycled holder still shows from an earlier
                // row.
                holder.packstart1.setText(cdata.get(position).getBatchStartdate());

            }
            holder.notbatch.setText(cdata.get(position).getBatchName());
            // The image path is the notification photo file name appended to the server's
            // notification upload folder; the placeholder shows while it loads.
            Picasso.with(context)
                    .load("https://classes.example/videomanager/uploads/notification/"+cdata.get(position).getNotificationPhoto())
                    .placeholder(R.drawable.imag)
                    .into(holder.batchimg);


        }
        /**
         * Two formatters are built for each bind and passed in; on ParseException the stack trace
         * is printed and null is returned.
         */
        private String parseDate(String time, SimpleDateFormat parser, SimpleDateFormat formatter) {
            try {
                return formatter.format(parser.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return null;
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            // Reads the shared list live, so RecyclerView sees new items only after
            // notifyDataSetChanged asks it to re-query.
            return cdata.size();
        }
    }
    /**
     * Row tap callback that the ViewHolder invokes with the tapped adapter position.
     */
    interface OnCampaignListener {
        void onviewClick(int position);
    }
}
