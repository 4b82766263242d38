/*
 * Shows the videos of one course package in a list, lets the user narrow that list by subject and
 * topic, and lets them post a comment with an optional photo on any video. onCreate wires the
 * views and calls prepareData, whose response fills the shared cdata list behind MyAdapter and
 * rebuilds the subject and topic spinner lists, each with a placeholder at index 0. filterdata
 * repeats this with the ids of the chosen subject and topic. Tapping a row opens a YouTube player
 * screen, while the chat button opens a dialog whose upload button runs selectimage, and
 * onActivityResult stores the picked file's path in absolutepath. chatdata sends the comment with
 * that file, and on success clears the path so the next comment starts without a photo.
 */
package com.norvolia.classes.jaipur.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norvolia.classes.jaipur.Adapter.SubAdapter;
import com.norvolia.classes.jaipur.Adapter.TopAdapter;
import com.norvolia.classes.jaipur.Common.MyToast;
import com.norvolia.classes.jaipur.Common.Preference;
import com.norvolia.classes.jaipur.Common.Utility;
import com.norvolia.classes.jaipur.Model.Basedata;
import com.norvolia.classes.jaipur.Model.SubjectList;
import com.norvolia.classes.jaipur.Model.TopicList;
import com.norvolia.classes.jaipur.Model.TopicVedioModel;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VedioContentList extends MainActivity {
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    static RequestBody request;
    /**
     * Photo part for the comment upload, built in chatdata only when absolutepath is set and
     * passed as null otherwise; a successful send resets it to null.
     */
    MultipartBody.Part body;
    /**
     * One list shared by reference with MyAdapter, so both network callbacks refresh the screen by
     * mutating it in place and calling notifyDataSetChanged rather than assigning a new list.
     */
    List<TopicVedioModel> cdata = new ArrayList<>();
    Context ctx=this;
    /**
     * absolutepath holds the file path of the image picked for the next comment; it is set in
     * onActivityResult and read by chatdata, and null means the comment goes without a photo.
     */
    String token,subid,chapid,videoid,absolutepath;
    LinearLayout cmplist,filterlay,layfil;
    File file1;
    Button filter,notes,gobutton;
    Spinner sub,top;
    Integer packageid;
    EditText commentInput;
    TextView path;
    Dialog dialog1;
    Bitmap upimage;
    /**
     * Backing lists for the two spinners; after each successful response index 0 holds a
     * placeholder entry with only a name set and the server's entries follow, which is why the Go
     * button rejects position 0.
     */
    List<SubjectList> subjectList = new ArrayList<>();
    List<TopicList> topicList = new ArrayList<>();
    ArrayAdapter<SubjectList> adapter;
    ArrayAdapter<TopicList> dataAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's own layout is inflated and added as the drawer's first child, so it sits
        // beneath later children such as the drawer panel; drawer_layout and toolbar are looked up
        // after super.onCreate has run.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_vedio_content_list, null, false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.addView(contentView, 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        filter=findViewById(R.id.txt);
        notes=findViewById(R.id.txt1);
            filterlay = findViewById(R.id.filterlay);
            gobutton = findViewById(R.id.bt);
            sub = findViewById(R.id.sp_one);
            top = findViewById(R.id.sp_two);

        // Camera and storage access are requested up front because the photo flow writes to and
        // lists the external storage root. The answer is delivered to onRequestPermissionsResult,
        // not onActivityResult, so request code 1 here does not clash with the camera request.
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE},1);

        // Empty VM policy so file:// URIs can be handed to the camera app
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        cmplist = findViewById(R.id.cmplist);

        //recyclerview
        mRecyclerView = findViewById(R.id.vdiorecycler);
        // The adapter receives this same cdata instance, so later clear and addAll calls on cdata
        // are exactly what it displays.
        mAdapter = new MyAdapter(cdata);
        mRecyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        // The spinner adapters wrap subjectList and topicList directly; both lists stay empty
        // until prepareData's response fills them.
        adapter = new SubAdapter(this,android.R.layout.simple_spinner_item, subjectList);

        sub.setAdapter(adapter);
        dataAdapter = new TopAdapter(this,android.R.layout.simple_spinner_item, topicList);
        top.setAdapter(dataAdapter);

        // getIntExtra returns 0 when the launching Intent has no packageid extra, so the boxed
        // value is never null and 0 is stored and sent in that case.
        packageid=getIntent().getIntExtra("packageid", 0);
        if(packageid!=null){
            Preference.getInstance(VedioContentList.this).setPackageid(packageid);
        }
        // Loads the unfiltered video list for the package. The call is asynchronous, so the list
        // and spinners fill only when the response arrives.
        prepareData();

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter button toggles the subject/topic panel between shown and gone.
                if(filterlay.getVisibility()==View.VISIBLE){
                    filterlay.setVisibility(View.GONE);
                }
                else {
                        filterlay.setVisibility(View.VISIBLE);
                }
            }

        });

        notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the notes list for the same package, forwarding the id this screen was
                // launched with.
                startActivity(new Intent(VedioContentList.this, NotesContentList.class).putExtra("packageid",packageid));
            }

        });

        gobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the placeholder, so a real subject and a real topic must both be
                // chosen before filtering; with subjects [placeholder, Physics], picking Physics
                // gives position 1 and passes this check.
                if(sub.getSelectedItemPosition()==0){
                    MyToast.show(getApplicationContext(),"Select subject",false);
                }else
                if(top.getSelectedItemPosition()==0){
                    MyToast.show(getApplicationContext(),"Select topic",false);
                }else {
                    // The panel is hidden before the request so the filtered list is visible when
                    // it loads.
                    filterlay.setVisibility(View.GONE);
                    filterdata();
                }

            }
        });

    }

    private void filterdata() {
        // The shown list is emptied before the request; together with the notify at the end of
        // this method, the list appears empty while the filtered request is in flight.
        if(!cdata.isEmpty()){
            cdata.clear();;
        }
        // Reads the ids of the entries at the selected spinner positions; the Go button has
        // already ensured neither position is the placeholder.
        String subjectid=subjectList.get(sub.getSelectedItemPosition()).getSubjectId();
        String topicid=topicList.get(top.getSelectedItemPosition()).getTopicId();

        // The multipart form carries the subject and topic filters and is sent with the token and
        // package id.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("filter_course", "")
                .addFormDataPart("filter_subject",subjectid)
                .addFormDataPart("filter_topic",topicid)
                .build();

        token= Preference.getInstance(VedioContentList.this).getToken();
        // The progress dialog is hidden in every branch of both callbacks, including the null-body
        // case.
        Utility.showProgressDialog(this, "Loading...");
        Call<Basedata> mservice = ApiClient.getClient().vediofilterlist(token,packageid,requestBody);
        mservice.enqueue(new Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                Basedata resource = response.body();
                // error responses carry no body
                if(resource == null) {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }
                // A success status with records replaces the list and rebuilds both spinners; with
                // zero records only a toast is shown, and cdata stays as cleared above, so the
                // list remains empty.
                if(resource.getStatus().equals("success")){
                    if(resource.getData().getPackageVideosRecords().size()==0) {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"No Video Data Available",false);
                    }else {
                        Utility.hideProgressDialog();
                        cdata.clear();
                        cdata.addAll(resource.getData().getPackageVideosRecords());
                        mAdapter.notifyDataSetChanged();
                        Log.d("cdata",""+cdata);
                        // Both spinner lists are rebuilt from this response, each starting with a
                        // fresh placeholder, so their entries follow the subject and topic lists
                        // the server returned for the filtered result.
                        SubjectList subjlist=new SubjectList();
                        subjectList.clear();
                        subjlist.setSubjectName("Choose_Subject");
                        subjectList.add(0,subjlist);
                        subjectList.addAll(resource.getData().getSubjectList());
                        adapter.notifyDataSetChanged();
                        TopicList topiclist=new TopicList();
                        topicList.clear();
                        topiclist.setTopicName("Choose_Topic");
                        topicList.add(0,topiclist);
                        topicList.addAll(resource.getData().getTopicList());
                        dataAdapter.notifyDataSetChanged();

                    }
                }
                else if(resource.getStatus().equals("error")){
                    // An error status is split by exact message text: the purchase message is
                    // shown as is, and any other message becomes a generic no-record notice.
                    if(resource.getMessage().equals("Error! Please Purchase Package")){
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"Error! Please Purchase Package",false);

                    }else{
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"No Record Found",false);
                    }
                }
                else{
                    // Any status other than success or error is reported as a generic failure.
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
        // Runs right after the call is queued, before any response, so it redraws the list as
        // cleared at the top of this method.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the package's full video list with the stored token and fills cdata and both spinner
     * lists the same way filterdata does, but without clearing cdata first, so earlier rows stay
     * visible until a successful response replaces them.
     */
    private void prepareData() {

        token = Preference.getInstance(VedioContentList.this).getToken();
        Utility.showProgressDialog(this, "Loading...");
        Call<Basedata> mservice = ApiClient.getClient().vediolist(token, packageid);
        mservice.enqueue(new Callback<Basedata>() {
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
                    // With zero records cdata is left untouched, so on the first load the list
                    // simply stays empty.
                    if (resource.getData().getPackageVideosRecords().size() == 0) {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "No Video Data Available", false);
                    } else {
                        Utility.hideProgressDialog();
                        cdata.clear();
                        cdata.addAll(resource.getData().getPackageVideosRecords());
                        mAdapter.notifyDataSetChanged();
                        Log.d("cdata",""+cdata);

                        if(!subjectList.isEmpty()){
                            subjectList.clear();}
                        SubjectList subjlist=new SubjectList();
                        subjectList.clear();
                        subjlist.setSubjectName("Choose_Subject");
                        subjectList.add(0,subjlist);
                        subjectList.addAll(resource.getData().getSubjectList());
                        adapter.notifyDataSetChanged();

                        if(!topicList.isEmpty()){
                            topicList.clear();;
                        }
                        TopicList topiclist=new TopicList();
                        topicList.clear();
                        topiclist.setTopicName("Choose_Topic");
                        topicList.add(0,topiclist);
                        topicList.addAll(resource.getData().getTopicList());
                        dataAdapter.notifyDataSetChanged();

                    }
                }
                else if(resource.getStatus().equals("error")){
                    if(resource.getMessage().equals("Error! Please Purchase Package")){
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"Error! Please Purchase Package",false);

                    }else{
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"No Record Found",false);
                    }
                }
                else{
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

        // Called before the response arrives, so it only redraws whatever cdata holds at this
        // moment.
        mAdapter.notifyDataSetChanged();
    }

     /**
      * Adapter over the activity's video list: each row shows a YouTube thumbnail, the video name,
      * the package name and the creation date, and routes taps on the row and its chat button
      * through a listener built per view holder.
      */
     public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        String[] myDataset,cDataset;
         List<TopicVedioModel> cdata;
            Context context;

        /**
         * Holds one row's views and forwards clicks on the row layout and on the chat button to
         * its listener, together with the holder's current adapter position.
         */
        public  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            public TextView Topic,batch;
            public TextView faculty;
            public ImageView thumbnail,play;
            public LinearLayout adaplayout,layout;
            public Button chat;
            public TextView date;

            private final OnCampaignListener Listener;

            public ViewHolder(View view,OnCampaignListener onCampaignListener) {
                super(view);
                Topic = view.findViewById(R.id.iv_topic1);
                faculty = view.findViewById(R.id.iv_faculty);
                date = view.findViewById(R.id.iv_date);
                chat = view.findViewById(R.id.chat);

                thumbnail = view.findViewById(R.id.iv_img1);
                layout=view.findViewById(R.id.layout);
                this.Listener=onCampaignListener;
                layout.setOnClickListener(this);
                chat.setOnClickListener(this);
            }
            @Override
            public void onClick(View v) {
                // A holder whose item was removed or not yet laid out reports NO_POSITION;
                // ignoring such clicks keeps cdata.get from being called with -1.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    if(v.getId() == R.id.layout){
                        Listener.onCampaignClick(getAdapterPosition());
                    }

                    if (v.getId() == R.id.chat) {
                        Listener.onChatClick(getAdapterPosition());
                    }
            }
        }

         /**
          * Keeps the passed list itself, so changes the activity makes to it show after
          * notifyDataSetChanged.
          */
         public MyAdapter(List<TopicVedioModel> cdata) {
             this.cdata = cdata;
         }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
            // The parent's context is saved for Glide in onBindViewHolder and for starting the
            // player; RecyclerView creates a holder before binding it, so context is set before it
            // is used.
            context = parent.getContext();
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listlayoutcartmain, parent, false);

            // The position passed to these callbacks is read at click time, so it indexes the
            // current contents of cdata.
            return new ViewHolder(itemView, new OnCampaignListener() {
                @Override
                public void onCampaignClick(int position) {
                        // Sets a value through Preference, then opens the player with the tapped
                        // row's YouTube id, package id, video id and faculty.
                        Preference.getInstance(getApplicationContext()).setvedio("2");
                    context.startActivity(new Intent(context, YoutubeActivity.class).putExtra("Tokenid", cdata.get(position).getVideoYoutubeId())
                            .putExtra("package", cdata.get(position).getPackageId())
                            .putExtra("video", cdata.get(position).getVideoId())
                            .putExtra("faculty", cdata.get(position).getPackageFaculty()));
                }

                @Override
                public void onChatClick(int position) {
                    // A new Dialog is made on every chat tap and kept in dialog1, and its input,
                    // its path label and the row's video id go into activity fields.
                    // onActivityResult and chatdata read those fields, so they always act on the
                    // most recently opened dialog.
                    dialog1 = new Dialog(VedioContentList.this);
                    dialog1.setContentView(R.layout.chatadapter);
                    dialog1.show();
                        commentInput = dialog1.findViewById(R.id.input_det11);
                        path = dialog1.findViewById(R.id.path);
                        Button btp = dialog1.findViewById(R.id.btp);
                        Button upload = dialog1.findViewById(R.id.upload);
                        videoid = cdata.get(position).getVideoId();
                    upload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The picked file's path later appears in this dialog's path label,
                            // set from onActivityResult.
                            selectimage();
                        }
                    });

                    btp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Input that is only whitespace trims to empty and is rejected with a
                            // toast instead of being sent.
                            String text = commentInput.getText().toString().trim();
                            if(text.length()==0){
                                Toast.makeText(VedioContentList.this, "Enter text", Toast.LENGTH_SHORT).show();
                            }
                            else {
                                chatdata(text, videoid);
                            }
                            // Shows the dialog again after either branch; code closes it only in
                            // chatdata's success callback.
                            dialog1.show();
                        }
                    });
                }

            });
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {

            // The YouTube id is trimmed before the thumbnail address is built, so surrounding
            // whitespace does not end up in the image address.
            final String tokenid=cdata.get(position).getVideoYoutubeId().trim();
            String thumbnailUrl="http://img.youtube.com/vi/"+tokenid+"/0.jpg";
            // Glide caches every version on disk and shows the placeholder while loading; both
            // listener callbacks return false, so Glide still handles errors and sets the image
            // itself.
            Glide.with(context).load(thumbnailUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.next).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    return false;
                }
            }).into(holder.thumbnail);
            // The title, package name and creation date are set on every bind because holders are
            // reused for other rows.
            holder.Topic.setText(cdata.get(position).getVideoName());

            holder.faculty.setText(cdata.get(position).getPackageName());
            holder.date.setText(cdata.get(position).getPvCreatedon());

        }

        @Override
        public int getItemCount() {
            return cdata.size();
        }
    }

    /**
     * Callbacks from a row's view holder, each given the adapter position that was clicked.
     */
    interface OnCampaignListener {
        void onCampaignClick(int position);

        void onChatClick(int position);
    }

    /**
     * Posts a comment for videoid with the package id and, when an image was picked, that file as
     * a multipart photo part.
     */
    private void chatdata(final String comment, String videoid) {
        Utility.showProgressDialog(VedioContentList.this, "Loading...");

        // The photo part is built only after an image has been picked for this comment. Otherwise
        // the body field is null: a sent comment clears the picked image.
        if(absolutepath!=null){
            file1 = new File(absolutepath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            body = MultipartBody.Part.createFormData("s_offline_comment_photo", file1.getName(), requestBody);
        }
        // Each text value becomes its own request part; packageid is sent as its decimal string,
        // so 12 becomes "12".
        RequestBody packagePart = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(packageid));
        RequestBody videoPart = RequestBody.create(MediaType.parse("multipart/form-data"), videoid);
        RequestBody commentPart = RequestBody.create(MediaType.parse("multipart/form-data"), comment);

        token= Preference.getInstance(VedioContentList.this).getToken();
        Call<Basedata> Service = ApiClient.getClient().videocomments(token,packagePart,videoPart,commentPart,body);
        Service.enqueue(new Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {

                // The progress dialog is hidden first, so it closes on every path, including the
                // null-body case.
                Utility.hideProgressDialog();
                Basedata resource = response.body();
                // error responses carry no body
                if(resource == null) {
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }
                // Only on success are absolutepath and body cleared and the dialog closed; an
                // error status keeps them, so sending again from the same dialog resends the same
                // photo.
                if(resource.getStatus().equals("success")){
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(),"comment submit",false);
                    absolutepath = null;
                    body = null;
                    dialog1.dismiss();
                }else if(resource.getStatus().equals("error")){
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(),"not submit",false);
                } else{
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(),"somthing went wrong",false);
                }
            }

            @Override
            public void onFailure(Call<Basedata> call, Throwable t) {
                Utility.hideProgressDialog();
                MyToast.show(getApplicationContext(),"Server issue no internet connection",false);
                // String.valueOf keeps the log call from failing when the throwable has no
                // message.
                Log.d("server error", String.valueOf(t.getMessage()));
            }
        });

    }

    /**
     * Offers camera, gallery or cancel; request codes 1 and 2 select the matching branch in
     * onActivityResult.
     */
    private void selectimage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(VedioContentList.this);
        alertDialog.setTitle("Choose your profile picture");

        alertDialog.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Options are matched by label text, so renaming a label in the array means
                // changing its check here as well.
                if (options[item].equals("Take Photo")) {
                    Intent takePicture = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    File f = new File(android.os.Environment.getExternalStorageDirectory(), "tem.jpg");
                    takePicture.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(f));
                    startActivityForResult(takePicture, 1);

                }
                else if (options[item].equals("Choose from Gallery")) {
                    // Opens a picker over the external images in the media store; its result comes
                    // back with request code 2.
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto, 2);
                }
                else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        alertDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves absolutepath and the path label unchanged,
        // so an earlier image is still the one sent.
        if (resultCode != RESULT_CANCELED) {
            // Request code 1 is the camera capture and 2 is the gallery pick, matching
            // selectimage.
            switch (requestCode) {
                case 1:
                    if (resultCode == RESULT_OK) {
                        // Look up the photo the camera wrote to external storage; a camera given
                        // an output file usually returns no Intent, so data is not read.
                        File f = new File(Environment.getExternalStorageDirectory().toString());
                        // Scans the external storage root for the file the camera was asked to
                        // write. The root cannot be listed without storage access.
                        File[] files = f.listFiles();
                        for (File temp : files != null ? files : new File[0]) {
                            if (temp.getName().equals("tem.jpg")) {
                                f = temp;
                                break;
                            }
                        }

                        // Decodes the photo with default options into upimage; chatdata uploads
                        // from absolutepath, so the path decides what is sent, not this bitmap.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        upimage = BitmapFactory.decodeFile(f.getAbsolutePath(),
                                options);
                        Log.d("image", "" + f.getAbsolutePath());
                        // Records the found file as the image for the next comment and shows its
                        // path in the open dialog's label.
                        absolutepath=f.getAbsolutePath();
                        path.setText(absolutepath);
                    }
                    break;
                case 2:
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            Uri selectedImage = data.getData();
                            // The media store is asked for the DATA column, the file path of the
                            // chosen image, because chatdata builds its upload from a File path
                            // rather than from the content URI.
                            String[] filePath = {MediaStore.Images.Media.DATA};
                            if (selectedImage != null) {
                                Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                                if (c != null) {
                                    // Reads the first row of the result; the returned URI names a
                                    // single image, so one row is expected.
                                    c.moveToFirst();
                                    String picturePath = c.getString(c.getColumnIndex(filePath[0]));
                                    // The cursor is closed as soon as the path is read, before the
                                    // image is decoded.
                                    c.close();
                                    upimage = BitmapFactory.decodeFile(picturePath);
                                    Log.d("image", "" + upimage);
                                    // Stores the gallery file as the image for the next comment,
                                    // replacing any earlier pick, and shows its path in the open
                                    // dialog.
                                    absolutepath=picturePath;
                                    path.setText(absolutepath);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }
}
