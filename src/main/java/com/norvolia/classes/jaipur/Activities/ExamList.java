/*
 * Lists the courses returned by the class-list endpoint and opens a notes screen for the course
 * the user taps. onCreate places this screen's content into MainActivity's drawer and attaches a
 * RecyclerView to MyAdapter, which shares the activity's cdata list. It then calls prepareData,
 * which sends the saved token and fills cdata from the reply's records. Tapping a row reads the
 * stored note setting and opens either FreeNotesPackage or NotesList, passing the course id as
 * "classid".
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
import com.norvolia.classes.jaipur.Model.ModelSubject;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onCreate relies on MainActivity's onCreate having set a layout with drawer_layout and toolbar,
 * so super.onCreate must come first.
 */
public class ExamList extends MainActivity {
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    /**
     * Shared with MyAdapter and refilled in place, so the adapter never needs a new list
     * reference.
     */
    List<ModelSubject> cdata=new ArrayList<ModelSubject>();
    LinearLayout cmplist;
    String token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_exam_list, null, false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.addView(contentView, 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.cmplist=findViewById(R.id.cmplist);

        mRecyclerView = findViewById(R.id.cmprecycler11);
        // The adapter starts on the empty list and shows rows only after the callback fills it.
        mAdapter = new MyAdapter(cdata);
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        prepareData();
    }
    private void prepareData(){
        Utility.showProgressDialog(this,"Loading...");
        new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token",Preference.getInstance(this).getToken())
                .build();
        // The token alone is passed to classlist; the reply's records become the course rows.
        token=Preference.getInstance(this).getToken();
        ApiClient.getClient().classlist(token).enqueue(new Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                Basedata modelRespons=response.body();
                // error responses carry no body
                if(modelRespons == null) {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }
                // Each branch hides the progress dialog before showing its toast.
                if(modelRespons.getStatus().equals("success")){
                    // Zero records leaves cdata as it was, so courses from an earlier load stay
                    // visible.
                    if(modelRespons.getData().getRecords().size()==0){
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"No Data Found",false);
                    }else {
                        Utility.hideProgressDialog();
                        // Replacing rather than appending keeps a repeated load from duplicating
                        // courses.
                        cdata.clear();
                        cdata.addAll(modelRespons.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                        Log.d("cdata", String.valueOf(cdata));
                    }

                }else if(modelRespons.getStatus().equals("error")){
                    // Only the exact text "token expired" triggers the login message; other error
                    // messages show "No Record Found".
                    if(modelRespons.getMessage().equals("token expired")){
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"Your token has been expired,Please login again",false);
                    }else {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"No Record Found",false);
                    }

                }else {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(),"Something went wrong",false);
                }

            }

            @Override
            public void onFailure(Call<Basedata> call, Throwable t) {
                // Runs when no HTTP response arrived. A response with no body is handled in
                // onResponse.
                Utility.hideProgressDialog();
                MyToast.show(getApplicationContext(),"Server issue no internet connection",false);

            }
        });

        // This runs right after enqueue, before the reply, so it only redraws the current contents
        // of cdata.
        mAdapter.notifyDataSetChanged();
    }
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        Context context;
        String[] myDataset;
        String[] cDataset;
        List<ModelSubject> cdata;
        public  MyAdapter(List<ModelSubject> cdata){
            this.cdata=cdata;
        }
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            context = parent.getContext();
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.classlistadapter, parent, false);
            // The listener reads the note setting at tap time, not at load time, so a change to
            // the setting affects the next tap.
            return new ViewHolder(v, new OnCampaignListener() {
                @Override
                public void onCampaignClick(int position){
                    Log.d("value is",cdata.get(position).getCourseId());
                    // A value of "1" opens FreeNotesPackage and "2" opens NotesList. Any other
                    // value, such as "0", leaves the tap with no effect.
                    if(Preference.getInstance(ExamList.this).getnote().equals("1")){
                        // The target screen gets the tapped course's id under the key "classid".
                        context.startActivity(new Intent(context,FreeNotesPackage.class).putExtra("classid",cdata.get(position).getCourseId()));
                    }else if(Preference.getInstance(ExamList.this).getnote().equals("2")){
                        context.startActivity(new Intent(context,NotesList.class).putExtra("classid",cdata.get(position).getCourseId()));
                    }
                }
            });
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Only the course name is bound; the course id is read later, when the row is tapped.
            holder.mTextView.setText(cdata.get(position).getCourseName());
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            return cdata.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView mTextView;
            public LinearLayout adaplayout,layout;
            public Button payment;
            private final OnCampaignListener Listener;
            public ViewHolder(View v,OnCampaignListener Listener) {
                super(v);
                mTextView = v.findViewById(R.id.campname);
                layout=v.findViewById(R.id.cmplinear);
                // Only layout (cmplinear) gets a click listener, so taps elsewhere in the row do
                // nothing.
                adaplayout=v.findViewById(R.id.adaplayout);
                this.Listener=Listener;
                layout.setOnClickListener(this);

            }

            @Override
            public void onClick(View v) {
                // A row being removed or not yet laid out reports NO_POSITION (-1). Returning
                // early stops cdata.get(-1) from throwing in the listener.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                int id=v.getId();
                // Dispatches by view id; cmplinear is the only view registered to this listener.
                switch(id){
                    case R.id.cmplinear:
                        Listener.onCampaignClick(getAdapterPosition());
                        break;
                    default:
                        break;
                }
            }
        }
    }
    /**
     * Callback through which a ViewHolder hands the tapped adapter position to the code that opens
     * the notes screen.
     */
    interface OnCampaignListener {
        public void onCampaignClick(int position);
    }
}
