/*
 * Shows the live classes of one package in a list that sits inside the drawer layout inherited
 * from MainActivity. onCreate reads the package ids from the launching intent, stores the live id
 * in Preference, and calls prepareData. prepareData fetches the records with the saved token and
 * fills the shared cdata list, which the adapter reads directly. Tapping a row's play icon opens
 * YoutubeActivity only when the record's live flag is "1". The two buttons open the notes list for
 * the package and the video list for its linked video package.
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
import com.norvolia.classes.jaipur.Model.LiveClassModel;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class LiveClassContentList extends MainActivity{
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    /**
     * Shared by reference with MyAdapter, so prepareData refills this same instance in place with
     * clear then addAll; assigning a new list here would leave the adapter bound to the old one.
     */
    List<LiveClassModel> cdata=new ArrayList<>();
    static RequestBody request;
    String token;
    String chapid,subid;
    LinearLayout cmplist;

    Context ctx=this;
    Dialog dialog;
    /**
     * Both come from intent extras and are 0 when the extra is absent; an adpkid of 0 makes the
     * video button show a toast instead of opening the video list.
     */
    Integer packageid,adpkid;
    Button video,notes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // inflating the activity layout file into the DrawerLayout

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and added as the drawer's first child, so it is drawn beneath
        // any children the inherited layout already placed there.
        View contentView = inflater.inflate(R.layout.activity_live_class_content_list, null, false);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.addView(contentView, 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);





        video=findViewById(R.id.txt2);
        notes=findViewById(R.id.txt3);
        cmplist=findViewById(R.id.cmplist);
        mRecyclerView = findViewById(R.id.vdiorecycler11);

        // The adapter is attached before prepareData runs because the network callback only
        // notifies it after filling cdata.
        mAdapter = new MyAdapter(cdata);
        mRecyclerView.setHasFixedSize(true);


        final LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        final Intent intent = getIntent();
        packageid = intent.getIntExtra("packageid",0);
        adpkid = intent.getIntExtra("adpkid",0);


        if(packageid != null) {
            Preference.getInstance(this).setLiveid(packageid);
        }
        prepareData();

        notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Notes are opened with packageid, while the video button below passes adpkid as
                // its packageid extra.
                startActivity(new Intent(LiveClassContentList.this,NotesContentList.class).putExtra("packageid",packageid));
            }
        });
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (adpkid==0){
                    MyToast.show(getApplicationContext(), "No Video Data Available for this package", false);
                }else{
                    startActivity(new Intent(LiveClassContentList.this, VedioContentList.class).putExtra("packageid", adpkid));

                }
            }
        });



    }

    private void prepareData() {
        token = Preference.getInstance(this).getToken();

        // Every branch of both callbacks hides this dialog, so it stays up until the request
        // finishes one way or another.
        Utility.showProgressDialog(this, "Loading...");
        ApiClient.getClient().livevediolist(token, packageid).enqueue(new retrofit2.Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                Basedata basedata = response.body();
                // error responses carry no body
                if(basedata == null) {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }
                // A "success" status with an empty record list only shows a toast and leaves cdata
                // untouched, so rows from an earlier load stay visible.
                if (basedata.getStatus().equals("success")) {
                    if (basedata.getData().getPackageLiveclassRecords().size() == 0) {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "No Video Data Available", false);
                    } else {
                        Utility.hideProgressDialog();
                        cdata.clear();
                        cdata.addAll(basedata.getData().getPackageLiveclassRecords());
                        mAdapter.notifyDataSetChanged();
                        Log.d("cdata", String.valueOf(cdata));
                    }
                } else if (basedata.getStatus().equals("error")) {
                    // The message is compared exactly; any other error text is reported as "No
                    // Record Found".
                    if(basedata.getMessage().equals("Error! Please Purchase Package")){
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "Error! Please Purchase Package", false);
                    }else {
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
        // This runs right after enqueue, before any response arrives; the list is refreshed again
        // in onResponse once data is copied in.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Binds LiveClassModel records to rows of the liveclassadapter layout, using the list handed
     * in, which is the activity's cdata.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        String[] myDataset,cDataset;
        Context context;
        List<LiveClassModel> cdata;

        public MyAdapter(List<LiveClassModel> cdata) {

            this.cdata = cdata;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Kept from the parent so onBindViewHolder can load images with Picasso and the click
            // listener can start activities.
            context = parent.getContext();

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.liveclassadapter, parent, false);


            // The listener looks up cdata at the clicked position, so it acts on whatever record
            // is bound to that row at click time.
            return new ViewHolder(view, new OnCampaignListener() {
                @Override
                public void onCampaignClick(int position) {





                    // Only a live flag of "1" starts playback, after setting the vedio preference
                    // to "1"; "2", null or any other value shows the offline toast, and "1".equals
                    // keeps a null flag from throwing.
                    if ("1".equals(cdata.get(position).getbLiveclassIslive())){
                        Preference.getInstance(getApplicationContext()).setvedio("1");
                        context.startActivity(new Intent(context, YoutubeActivity.class).putExtra("Tokenid", cdata.get(position).getbLiveclassYoutubeid()).putExtra("package",packageid)
                                .putExtra("video", cdata.get(position).getbLiveclassId()).putExtra("faculty",cdata.get(position).getFacultyId()).putExtra("batch",cdata.get(position).getBatchId()));


                    }
                    else if ("2".equals(cdata.get(position).getbLiveclassIslive())){

                        MyToast.show(getApplicationContext(),"Offline mode ", false);
                    }
                    else {

                        MyToast.show(getApplicationContext(), "Offline mode", false);

                    }

                }
            });
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The record's photo file name is appended to a fixed upload path, and Picasso loads
            // it asynchronously into the circular thumbnail.
            Picasso.with(context).load("https://classes.example/videomanager/uploads/faculty/" + cdata.get(position).getFacultyPhoto()).into(holder.thumbnail);


            holder.Topic.setText(cdata.get(position).getbLiveclassTitle());
            holder.batch.setText(cdata.get(position).getSubjectName() + "(" + cdata.get(position).getFacultyName() + ")");
            // When the combined datetime is present it is converted from the 24-hour yyyy-MM-dd
            // HH:mm:ss form to day, short month, year and 12-hour time with AM/PM; otherwise the
            // separate date string is shown as received.
            if(cdata.get(position).getLiveclassDatetime()!=null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                SimpleDateFormat output = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US);

                String formattedTime = parseDate(cdata.get(position).getLiveclassDatetime(), sdf, output);

                holder.date.setText(formattedTime);
            }else{
                holder.date.setText(cdata.get(position).getbLiveclassDate());
            }
            // Null is tested first because calling equals on it would throw; only "1" gets the
            // online icon, and every other value gets the offline one.
            if (cdata.get(position).getbLiveclassIslive() == null) {
                holder.play.setImageResource(R.drawable.offln);
            } else {
                if (cdata.get(position).getbLiveclassIslive().equals("1")) {
                    holder.play.setImageResource(R.drawable.onlin);
                } else if (cdata.get(position).getbLiveclassIslive().equals("2")) {
                    holder.play.setImageResource(R.drawable.offln);
                } else {
                    holder.play.setImageResource(R.drawable.offln);

                }
            }
        }

        /**
         * On a ParseException the stack trace is printed and null is returned, so the row's date
         * view is given null.
         */
        private String parseDate(String time, SimpleDateFormat sdf, SimpleDateFormat output) {
            String formattedTime = null;
            try {
                formattedTime = output.format(sdf.parse(time));

            } catch (ParseException e) {
                e.printStackTrace();
            }
            return formattedTime;
        }

        @Override
        public int getItemCount() {
            // The count follows cdata's current size, so a notifyDataSetChanged after a refill
            // shows every record.
            return cdata.size();
        }


        /**
         * Only the play icon is clickable; a click forwards the holder's adapter position to the
         * listener supplied by the adapter.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public TextView Topic;
            public TextView date;
            public TextView batch;
            public LinearLayout layout,adaplayout;
            public CircleImageView thumbnail;
            public ImageView play;

            private final OnCampaignListener Listener;

            public ViewHolder(View v, OnCampaignListener listener) {
                super(v);

                Topic = v.findViewById(R.id.iv_topic1);
                date = v.findViewById(R.id.iv_date);
                batch = v.findViewById(R.id.iv_batch);
                thumbnail = v.findViewById(R.id.iv_img1);
                play=v.findViewById(R.id.play2);
                Listener=listener;

                play.setOnClickListener(this);


            }

            @Override
            public void onClick(View v) {
                // NO_POSITION is reported when the row has been removed or the data changed before
                // layout ran again; returning early keeps -1 from being used as an index into
                // cdata.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (v.getId() == R.id.play2) {
                    Listener.onCampaignClick(getAdapterPosition());
                }
            }
        }

    }


    /**
     * Callback from a view holder to its adapter, carrying the adapter position of the clicked
     * row.
     */
    interface OnCampaignListener {
        void onCampaignClick(int position);
    }
}
