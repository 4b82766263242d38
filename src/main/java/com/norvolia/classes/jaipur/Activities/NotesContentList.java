/*
 * Shows the notes documents of one package in a scrolling list and opens a tapped document in
 * PDFActivity. onCreate places its layout inside the drawer and attaches an adapter that shares
 * the activity's cdata list. It then reads the package id from the launching intent and calls
 * prepareData. prepareData fetches that package's notes with the saved token. On a non-empty
 * success it refills cdata in place and refreshes the adapter; every other outcome hides the
 * progress dialog and shows a toast. Row taps reach the adapter through OnCampaignListener, which
 * reads the row's file fields from cdata.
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
import com.norvolia.classes.jaipur.Model.NotesModel;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotesContentList extends MainActivity {
    /**
     * Filled only by prepareData; the adapter holds this same list object, so changes here show
     * once notifyDataSetChanged is called.
     */
    List<NotesModel> cdata=new ArrayList<>();
    Context ctx=this;
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    LinearLayout cmplist;
    Dialog dialog;
    String pdffile,docpath;
    Integer packageid;
    String subid;
    static RequestBody request;
    String token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The drawer_layout and toolbar looked up below belong to the layout the parent activity
        // sets up, so this call comes first.
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_notes_content_list, null, false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Index 0 makes the notes layout the drawer's first child, so it is the main content
        // behind the drawer panel.
        drawer.addView(contentView, 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        cmplist=findViewById(R.id.cmplist);
        mRecyclerView = findViewById(R.id.notesrecycler);
        // The adapter keeps a reference to cdata rather than a copy, so prepareData can fill the
        // list later without building a new adapter.
        mAdapter = new NotesContentList.MyAdapter(cdata);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        // NotesList passes the package id under this key; if the extra is missing the request goes
        // out with 0.
        packageid=getIntent().getIntExtra("packageid",0);
        prepareData();
    }
    /**
     * The progress dialog shown here is hidden in every branch of onResponse and in onFailure, so
     * any new branch must hide it too.
     */
    private void prepareData(){
        token= Preference.getInstance(NotesContentList.this).getToken();
        Utility.showProgressDialog(NotesContentList.this, "Loading...");
        Call<Basedata> notiCall = ApiClient.getClient().notescontentlist(token,packageid);
        notiCall.enqueue(new Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                Basedata resultObj = response.body();
                // error responses carry no body
                if(resultObj == null) {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }
                if (resultObj.getStatus().equals("success")) {
                    // A success with no records leaves cdata as it was, which on first load is
                    // empty, and only shows a toast.
                    if(resultObj.getData().getPackageNotesRecords().size()==0){
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"No Notes Available",false);
                    }else {
                        Utility.hideProgressDialog();
                        // Clearing then adding keeps the list object the adapter reads; assigning
                        // a new list to cdata would leave the adapter on the old one.
                        cdata.clear();
                        cdata.addAll(resultObj.getData().getPackageNotesRecords());
                        mAdapter.notifyDataSetChanged();
                        Log.d("cdata", String.valueOf(cdata));
                    }

                }else if(resultObj.getStatus().equals("error")){
                    // Only this exact server message gets its own toast; any other error text is
                    // reported as No Record Found.
                    if(resultObj.getMessage().equals("Error! Please Purchase Package")){
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"Error! Please Purchase Package",false);
                    }else {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"No Record Found",false);
                    }
                }else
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
        // This runs as soon as the call is queued, before any response, so it only redraws what
        // cdata already holds; new data is shown from onResponse.
        mAdapter.notifyDataSetChanged();
    }
    interface OnCampaignListener {
        void onCampaignClick(int position);
    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        Context context;
        List<NotesModel> cdata;
        String[] cDataset;
        String[] myDataset;
        public MyAdapter(List<NotesModel> cdata) {

            this.cdata = cdata;
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            // Saved because the click handler below needs a context to start PDFActivity and the
            // constructor receives none.
            context = parent.getContext();
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notesadapter, parent, false);
            NotesContentList.MyAdapter.ViewHolder mainHolder = new NotesContentList.MyAdapter.ViewHolder(v, new OnCampaignListener() {
                @Override
                public void onCampaignClick(int position) {
                    // A null or empty file name becomes an empty string, otherwise it is trimmed,
                    // so " a.pdf " is sent as "a.pdf"; the direct URL below follows the same rule.
                    if(cdata.get(position).getDocFile()!=null && !cdata.get(position).getDocFile().equals("")){
                        pdffile=cdata.get(position).getDocFile().trim();
                    }else {
                        pdffile="";
                    }
                    if(cdata.get(position).getDocDirecturl()!=null && !cdata.get(position).getDocDirecturl().equals("")){
                        docpath=cdata.get(position).getDocDirecturl().trim();
                    }else {
                        docpath="";
                    }
                    // PDFActivity always receives both extras as non-null strings, possibly empty.
                    context.startActivity(new Intent(context,PDFActivity.class).putExtra("pdf",pdffile).putExtra("docpath",docpath));
                }
            });
            return mainHolder;
        }
        @Override
        public void onBindViewHolder(final MyAdapter.ViewHolder holder, final int position){
            holder.Topic.setText(cdata.get(position).getDocTitle());
            holder.faculty.setText(cdata.get(position).getSubjectName());
            holder.date.setText(cdata.get(position).getDocCreatedon());
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            return cdata.size();
        }

        // Provide a reference to the views for each data item
        // Complex data items may need more than one view per item, and
        // you provide access to all the views for a data item in a view holder
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView Topic;
            public TextView faculty;
            public TextView date;
            public TextView batch;
            public ImageView thumbnail;
            public ImageView play;
            public LinearLayout adaplayout;
            public LinearLayout layout;
            private final OnCampaignListener Listener;
            // we also create a constructor that accepts the entire item row
            public ViewHolder(View itemView, OnCampaignListener Listener) {
                super(itemView);
                Topic = itemView.findViewById(R.id.iv_topic1);
                faculty = itemView.findViewById(R.id.iv_faculty);
                date = itemView.findViewById(R.id.iv_date);
                thumbnail = itemView.findViewById(R.id.iv_img1);
                layout=itemView.findViewById(R.id.layout);
                this.Listener=Listener;
                // Only the layout view gets a click listener, so taps reach onClick through it
                // alone.
                layout.setOnClickListener(this);
            }
            @Override
            public void onClick(View view) {
                // NO_POSITION is -1 while the row is being removed or a layout is pending; the
                // return keeps cdata from being indexed with it.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if(view.getId()==R.id.layout){
                    Listener.onCampaignClick(getAdapterPosition());
                }
            }
        }

    }
}
