/*
 * Lists the subjects of one class and opens ChapterList for a tapped subject. onCreate places this
 * screen's layout inside the drawer inherited from MainActivity, binds a RecyclerView to the
 * shared list cdata, reads the class id from the starting Intent and then calls prepareData.
 * prepareData sends the stored token and class id to the server. On a successful, non-empty reply
 * it refills cdata in place and refreshes the adapter; otherwise it shows a toast. The adapter's
 * view holders report row taps through OnCampaignListener, which turns the row's position into a
 * subject id.
 */
package com.norvolia.classes.jaipur.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolia.classes.jaipur.Common.MyToast;
import com.norvolia.classes.jaipur.Common.Preference;
import com.norvolia.classes.jaipur.Common.Utility;
import com.norvolia.classes.jaipur.Model.Basedata;
import com.norvolia.classes.jaipur.Model.ModelSubject;
import com.norvolia.classes.jaipur.Model.SubjectModel1;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectsList extends MainActivity {
    RecyclerView.Adapter mAdapter;
    RecyclerView mRecyclerView;
    /**
     * Static, so it holds the class id of the most recently created SubjectsList, and prepareData
     * reads it through the class name.
     */
    static String id;
    String token;
    LinearLayout cmplist;
    Dialog dialog;
    static RequestBody request;
    Context ctx=this;
    String[] data;


    /**
     * Owned by the activity and passed by reference to MyAdapter, so changing it in place and
     * notifying the adapter is enough to refresh the list.
     */
    List<ModelSubject> cdata=new ArrayList<>();
    List<SubjectModel1> cdata2=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_subjects_list, null, false);
        // drawer_layout is found only if super.onCreate has already set a content view that holds
        // it. The subject layout is added at index 0, so it is the drawer's first child and is
        // drawn below the others.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.addView(contentView, 0);
        setSupportActionBar(findViewById(R.id.toolbar));

        cmplist=findViewById(R.id.cmplist);




        mRecyclerView=findViewById(R.id.subrecycler);


        mAdapter = new MyAdapter(cdata);
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        // Read after the adapter is attached but before prepareData, which needs it; a missing
        // extra leaves id null.
        id = getIntent().getStringExtra("classid");
        Log.d("id is", String.valueOf(id));

        prepareData();


    }


    private void prepareData() {


        Preference.getInstance(SubjectsList.this).getID();

        // The saved token is sent with the request, and an expired one comes back as an error with
        // the message "token expired".
        token = Preference.getInstance(SubjectsList.this).getToken();


        // Every branch of both callbacks hides this dialog.
        Utility.showProgressDialog(SubjectsList.this, "Loading...");
        ApiClient.getClient().sublist(token,SubjectsList.id).
                enqueue(new Callback<Basedata>() {
                    @Override
                    public void onResponse(Call<Basedata> call, Response<Basedata> response) {

                        Basedata bdata = response.body();
                        // error responses carry no body
                        if(bdata == null) {
                            Utility.hideProgressDialog();
                            MyToast.show(getApplicationContext(), "Something went wrong", false);
                            return;
                        }

                        if (bdata.getStatus().equals("success")) {

                            // A success with no records leaves the current list as it is and only
                            // shows a toast.
                            if(bdata.getData().getRecords().size()==0){

                                Utility.hideProgressDialog();
                                MyToast.show(getApplicationContext(),"No Data Found",false);


                            } else
                            {
                                Utility.hideProgressDialog();

                                // clear and addAll keep the same list object the adapter holds;
                                // assigning a new list to cdata would leave the adapter showing
                                // the old one.
                                cdata.clear();
                                cdata.addAll(bdata.getData().getRecords());
                                mAdapter.notifyDataSetChanged();
                                Log.d("cdata", String.valueOf(cdata));

                            }


                        }



                        else if (bdata.getStatus().equals("error")) {
                            // Only the exact message "token expired" gets the login prompt; any
                            // other error is reported as no data.
                            if (bdata.getMessage().equals("token expired")) {
                                Utility.hideProgressDialog();
                                MyToast.show(getApplicationContext(),
                                        "Your token has been expired,Please login again", false);
                            }

                            else
                            {
                                Utility.hideProgressDialog();
                                MyToast.show(getApplicationContext(),"No Data Found",false);

                            }



                        }
                        else
                        {
                            Utility.hideProgressDialog();
                            MyToast.show(getApplicationContext(),"Something went wrong",false);
                        }

                        }

                    @Override
                    public void onFailure(Call<Basedata> call, Throwable t) {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"Server issue no internet connection",false);
                    }
                });

        // Runs right after enqueue and before any response, so at that moment it redraws the list
        // unchanged.
        mAdapter.notifyDataSetChanged();



    }

    /**
     * Shows one row per subject from the list it is given, and keeps a reference to that list
     * rather than a copy.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        Context context;
        String[] myDataset,cDataset;
        List<ModelSubject> cdata;





        public MyAdapter(List<ModelSubject> data) {
            this.cdata = data;
        }


        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent's context is kept so the click callback can start ChapterList.
            context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.campaignadapter1, parent, false);

            MyAdapter.ViewHolder viewHolder = new MyAdapter.ViewHolder(view, new OnCampaignListener() {
                @Override
                public void onCampaignClick(int position) {
                    // Looks up the subject at the clicked position when the tap happens, so it
                    // uses the list contents at that moment, and passes the subject's id as
                    // "subid".
                    context.startActivity(new Intent(context, ChapterList.class)
                            .putExtra("subid", cdata.get(position).getSubjectId()));
                    Log.d("subid", String.valueOf(id));


                }
            });

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, int position) {

            // subject name for each row
            holder.mTextView.setText(cdata.get(position).getSubjectName());


        }

        @Override
        public int getItemCount() {
            return cdata.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public TextView mTextView,purchase;
            public LinearLayout layout,adaplayout;

            private final OnCampaignListener Listener;

            public ViewHolder(View v, OnCampaignListener listener) {
                super(v);

                mTextView = v.findViewById(R.id.campname);

                purchase = v.findViewById(R.id.pur);
                layout= v.findViewById(R.id.cmplinear);
                adaplayout=v.findViewById(R.id.adaplayout);
                Listener = listener;

                // Only the cmplinear layout gets this listener, so the switch below matches just
                // that id.
                layout.setOnClickListener(this);


            }

            @Override
            public void onClick(View v) {
                // A row without a position yet (removed or awaiting layout) ignores the tap.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                switch (v.getId()) {

                    case R.id.cmplinear:
                        Listener.onCampaignClick(getAdapterPosition());
                        break;


                }
            }
        }
    }

    /**
     * Callback from a ViewHolder to its adapter, given the row's adapter position.
     */
    interface OnCampaignListener {

        public abstract void onCampaignClick(int position);


    }

}
