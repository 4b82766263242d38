/*
 * Plays one YouTube video full screen from an ID passed in the launching Intent, with custom play
 * and pause buttons, a seek bar, two time labels and a comment panel backed by two form-posting
 * API calls. onCreate reads the Intent extras and starts the YouTubePlayerView.
 * onInitializationSuccess stores the player in mPlayer, which the controls, listeners and timers
 * all read, so they do nothing or fail quietly before then. A stored preference string picks the
 * mode: "1" shows the comment panel and ticks only the elapsed-time label, while "2" hides the
 * panel and also ticks a remaining-time label whose formatter closes the screen near the end.
 * Posting a comment with chatdata triggers chatdatalist, which refills the cdata list that
 * MyAdapter displays.
 */
package com.norvolia.classes.jaipur.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.norvolia.classes.jaipur.Common.MyToast;
import com.norvolia.classes.jaipur.Common.Preference;
import com.norvolia.classes.jaipur.Common.Utility;
import com.norvolia.classes.jaipur.Model.Basedata;
import com.norvolia.classes.jaipur.Model.Basedata2;
import com.norvolia.classes.jaipur.Model.Datum;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YoutubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, View.OnClickListener {
    /**
     * Developer key handed to YouTubePlayerView.initialize in onCreate; if the library rejects it,
     * the result arrives in onInitializationFailure.
     */
    private String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY";
    /**
     * Filled from the "Tokenid" extra, or empty; it is loaded only when the player starts fresh
     * rather than restored.
     */
    private String YOUTUBE_VIDEO_ID;

    private View mPlayButtonLayout;
    /**
     * mPlayTimeTextView shows remaining time through displayCurrentTime, and mPlayTimeTextView1
     * shows elapsed time through displayCurrentTime1.
     */
    private TextView mPlayTimeTextView, mPlayTimeTextView1;

    private YouTubePlayer mPlayer;
    private SeekBar mSeekBar;
    /**
     * mHandler drives runnable (remaining time) and mHandler1 drives runnable1 (elapsed time), so
     * each tick chain can be stopped on its own; both are created in onCreate and onDestroy relies
     * on them existing.
     */
    private Handler mHandler = null,mHandler1 = null;


    /**
     * These four ids are sent as form fields with both comment calls; packageid falls back to 0
     * and the string ids fall back to "".
     */
    private int packageid;
    private String   batchid;
    private String videoid;
    private String facultyid;
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    EditText commentInput;
    Button upload;
    private TextView contact;
    Bitmap upimage;

    private TextView name;

    LinearLayout cmtlay;
    File file1;
    String absolutePath;
    Dialog dialog1;
    ImageButton msg;
    String token;
    Boolean flag=false;
    /**
     * MyAdapter keeps this same list object, so chatdatalist must change its contents in place
     * rather than assign a new list, or the adapter would keep showing the old one.
     */
    List<Datum> cdata = new ArrayList<>();
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_youtube);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        Intent i = getIntent();

        // An Intent without a "package" extra yields 0.
        packageid = i.getIntExtra("package", 0);
        Log.d("packid", String.valueOf(packageid));
        // Each string extra is replaced with "" when missing, so the form builders in chatdata and
        // chatdatalist never receive null values.
        if (i.getStringExtra("Tokenid") != null) {
            YOUTUBE_VIDEO_ID = i.getStringExtra("Tokenid");
        } else {
            YOUTUBE_VIDEO_ID = "";
        }
        if (i.getStringExtra("video") != null) {
            videoid = i.getStringExtra("video");
            Log.d("videoid", videoid);
        } else {
            videoid = "";
        }
        if (i.getStringExtra("faculty") != null) {
            facultyid = i.getStringExtra("faculty");

        } else {
            facultyid = "";
        }
        if (i.getStringExtra("batch") != null) {
            batchid = i.getStringExtra("batch");

        } else {
            batchid = "";
        }
        Window window = this.getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from API 21, which is why the version check guards it.
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white1));
        }



        YouTubePlayerView youTubeView = findViewById(R.id.youtube_player);
        // Initialization runs asynchronously and reports back to this activity through
        // onInitializationSuccess or onInitializationFailure.
        youTubeView.initialize(GOOGLE_API_KEY, this);

        mRecyclerView = findViewById(R.id.cmtrecycler);
        // The adapter gets the cdata reference, which starts empty, so the list shows nothing
        // until chatdatalist fills it.
        mAdapter = new MyAdapter(cdata);
        // A fixed size lets RecyclerView skip measuring itself again when only the items change.
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        mPlayButtonLayout = findViewById(R.id.video_control);
        findViewById(R.id.play_video).setOnClickListener(this);
        findViewById(R.id.pause_video).setOnClickListener(this);
        msg = findViewById(R.id.msg);
        mPlayTimeTextView = findViewById(R.id.play_time);
        mPlayTimeTextView1 = findViewById(R.id.play_time1);
        cmtlay=findViewById(R.id.cmtlay);
        name=findViewById(R.id.name);

        mSeekBar = findViewById(R.id.video_seekbar);
        mSeekBar.setOnSeekBarChangeListener(mVideoSeekBarChangeListener);
        mHandler = new Handler();
        mHandler1 = new Handler();

        // Only mode "1" shows the comment panel at start; mode "2" and any other stored value hide
        // it while keeping its space.
        if(Preference.getInstance(this).getvedio().equals("1")){
            cmtlay.setVisibility(View.VISIBLE);
        }else if(Preference.getInstance(this).getvedio().equals("2")){
            cmtlay.setVisibility(View.INVISIBLE);

        }
        else{
            cmtlay.setVisibility(View.INVISIBLE);

        }
        // The stored mobile number, trimmed, is shown as the commenter's name; when it is null the
        // field keeps its layout text.
        if (Preference.getInstance(this).getMobile() != null) {
            name.setText(Preference.getInstance(this).getMobile().trim());
        }

        commentInput = findViewById(R.id.input_det);

        Button btn=findViewById(R.id.btp);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input of only spaces, such as "   ", becomes "" and gets
                // the "Enter text" toast instead of being posted.
                String comment=commentInput.getText().toString().trim();
                if(comment.length()==0){
                    Toast.makeText(YoutubeActivity.this, "Enter text", Toast.LENGTH_SHORT).show();
                }else{
                    chatdata(comment);

                }

            }
        });
        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button toggles between landscape without the comment panel and portrait with
                // it; returning to portrait shows the panel in any mode, including "2".
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    Toast.makeText(getApplicationContext(), "Press play button to resume video", Toast.LENGTH_SHORT).show();
                    cmtlay.setVisibility(View.GONE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    cmtlay.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Sends the comment as a multipart form with package, batch, faculty and video ids plus the
     * text, authorised by the stored token, and runs asynchronously; Retrofit delivers the
     * callbacks on the main thread.
     */
    private void chatdata(String sMessage) {
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("package", String.valueOf(packageid))
                .addFormDataPart("batch", batchid)
                .addFormDataPart("faculty", facultyid)
                .addFormDataPart("video", videoid)
                .addFormDataPart("comment", sMessage)
                .build();
        // The token is read again on each call, so a token changed in preferences is used on the
        // next post.
        token = Preference.getInstance(this).getToken();
        retrofit2.Call<Basedata> call = ApiClient.getClient().comments(token,requestBody);

        call.enqueue(new Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                Utility.hideProgressDialog();
                Basedata ResponseBase = response.body();
                // error responses carry no body
                if(ResponseBase == null) {
                    MyToast.show(YoutubeActivity.this.getApplicationContext(), "Something went wrong", false);
                    // Each response path resumes playback if a player exists, but a network
                    // failure in onFailure does not.
                    if (mPlayer != null) mPlayer.play();
                    return;
                }
                if (ResponseBase.getStatus().equals("success")) {
                    Utility.hideProgressDialog();
                    Toast.makeText(getApplicationContext(),"comment submit",Toast.LENGTH_SHORT).show();
                    commentInput.setText("");
                    // This redraws the current list immediately; the refreshed comments arrive
                    // later through chatdatalist.
                    mAdapter.notifyDataSetChanged();
                    if (mPlayer != null) mPlayer.play();
                    chatdatalist();


                } else if (ResponseBase.getStatus().equals("error")) {
                    if (mPlayer != null) mPlayer.play();
                    MyToast.show(YoutubeActivity.this.getApplicationContext(), "not submit", false);
                } else {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "somthing went wrong", false);
                    if (mPlayer != null) mPlayer.play();
                }
            }

            @Override
            public void onFailure(Call<Basedata> call, Throwable t) {
                Utility.hideProgressDialog();
                MyToast.show(getApplicationContext(), "Server issue no internet connection", false);
                Log.d("server error", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {

        Toast.makeText(this, "Please wait video is loading or click on play button...", Toast.LENGTH_LONG).show();

        // The loading toast is shown even when player is null, because the null check comes after
        // it.
        if (player == null)
            return;
        // Storing the player first is what enables the buttons, seek bar and timers, since all of
        // them check or use mPlayer.
        mPlayer = player;
        // Mode "1" shows elapsed time at once, and mode "2" waits for playback events before
        // filling either label.
        if(Preference.getInstance(this).getvedio().equals("1")){
            displayCurrentTime1();
        }else if(Preference.getInstance(this).getvedio().equals("2")){
        }

        /** Start buffering **/
        if (!wasRestored) {
            // A restored player keeps its current video, so loadVideo, which loads and starts
            // playback, runs only on a fresh start.
            mPlayer.loadVideo(YOUTUBE_VIDEO_ID);
            // MINIMAL style leaves just a time bar and play/pause on the player's own overlay.
            mPlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
        }

        /** Show the play/pause controls **/
        mPlayButtonLayout.setVisibility(View.VISIBLE);

        /** add listeners to YouTubePlayer instance **/
        player.setPlayerStateChangeListener(mPlayerStateChangeListener);
        player.setPlaybackEventListener(mPlaybackEventListener);


    }

    /**
     * Starts and stops the tick chains to match playback: onPlaying and onSeekTo post the
     * runnables for the current mode, and onPaused and onStopped remove them; any mode other than
     * "1" or "2" runs no timers.
     */
    YouTubePlayer.PlaybackEventListener mPlaybackEventListener = new YouTubePlayer.PlaybackEventListener() {

        @Override
        public void onBuffering(boolean isBuffering) {
        }

        @Override
        public void onPaused() {
            if(Preference.getInstance(YoutubeActivity.this).getvedio().equals("1")){
                mHandler1.removeCallbacks(runnable1);

            }else if(Preference.getInstance(YoutubeActivity.this).getvedio().equals("2")){
                mHandler.removeCallbacks(runnable);
                mHandler1.removeCallbacks(runnable1);

            }

        }

        @Override
        public void onPlaying() {
            if(Preference.getInstance(YoutubeActivity.this).getvedio().equals("1")){
                // The first tick comes after 100 ms; displayCurrentTime1 updates the label right
                // away so it is not blank in the meantime.
                mHandler1.postDelayed(runnable1, 100);

                displayCurrentTime1();
            }else if(Preference.getInstance(YoutubeActivity.this).getvedio().equals("2")){
                // Mode "2" runs both chains, so the remaining-time formatter can close the screen
                // as the end nears.
                mHandler.postDelayed(runnable, 100);
                mHandler1.postDelayed(runnable1, 100);

                displayCurrentTime();
                displayCurrentTime1();
            }

        }

        @Override
        public void onSeekTo(int newPositionMillis) {
            if(Preference.getInstance(YoutubeActivity.this).getvedio().equals("1")){
                mHandler1.postDelayed(runnable1, 100);

            }else if(Preference.getInstance(YoutubeActivity.this).getvedio().equals("2")){
                mHandler.postDelayed(runnable, 100);
                mHandler1.postDelayed(runnable1, 100);
            }


        }

        @Override
        public void onStopped() {
            if(Preference.getInstance(YoutubeActivity.this).getvedio().equals("1")){
                mHandler1.removeCallbacks(runnable1);

            }else if(Preference.getInstance(YoutubeActivity.this).getvedio().equals("2")){
                mHandler.removeCallbacks(runnable);
                mHandler1.removeCallbacks(runnable1);

            }
        }

    };

    YouTubePlayer.PlayerStateChangeListener mPlayerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {

        @Override
        public void onAdStarted() {
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {

        }

        @Override
        public void onLoaded(String videoId) {
        }

        @Override
        public void onLoading() {
        }

        @Override
        public void onVideoEnded() {
            // Reaching the end closes the screen in every mode.
            finish();
        }

        @Override
        public void onVideoStarted() {
            if(Preference.getInstance(YoutubeActivity.this).getvedio().equals("1")){
                displayCurrentTime1();
            }else if(Preference.getInstance(YoutubeActivity.this).getvedio().equals("2")){
                displayCurrentTime();
                displayCurrentTime1();
            }
        }

    };


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Toast.makeText(this, "Failed to Initialize  Player", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_video:
                // Checking isPlaying sends play or pause only when the state differs, and a null
                // mPlayer before initialization makes the buttons do nothing.
                if (mPlayer != null && !mPlayer.isPlaying()) {
                    mPlayer.play();

                }
                break;

            case R.id.pause_video:
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.pause();
                }
                break;
            default:

                break;
        }

    }

    SeekBar.OnSeekBarChangeListener mVideoSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            try {
                // Progress is read as a percentage of the duration: a 600000 ms video at progress
                // 25 seeks to 150000 ms; the catch also absorbs calls made while mPlayer is still
                // null.
                int seekto = mPlayer.getDurationMillis() * progress / 100;
                mPlayer.seekToMillis(seekto);
            } catch (Throwable e) {
            }
        }
    };

    /**
     * Each run updates its label and reposts itself 100 ms later on the main thread, so the chain
     * continues until removeCallbacks is called on the same handler.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            displayCurrentTime();
            mHandler.postDelayed(this, 100);
        }
    };
    private Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            displayCurrentTime1();
            mHandler1.postDelayed(this, 100);
        }
    };

    private void displayCurrentTime() {
        if (null == mPlayer)return;
        // Remaining time is duration minus position: a 125000 ms video at 5000 ms passes 120000 to
        // formatTime, which shows "--:02:00".
        String formattedTime = formatTime(mPlayer.getDurationMillis() - mPlayer.getCurrentTimeMillis());
        mPlayTimeTextView.setText(formattedTime);
    }

    private void displayCurrentTime1() {
        if (null == mPlayer) return;
        String formattedTime1 = formatTime1(mPlayer.getCurrentTimeMillis());
        mPlayTimeTextView1.setText(formattedTime1);
    }

    /**
     * All three units are whole totals taken by integer division, and the modulo in the return
     * keeps minutes and seconds under 60: 3725000 ms gives 3725 s, 62 min and 1 h, shown as
     * "1:02:05". Any remaining time below 11000 ms, such as 10999 ms, gives 10 seconds and zero
     * hours, so the screen closes.
     */
    private String formatTime(int millis) {
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;
        Log.d("hours", String.valueOf(hours));
        Log.d("Min", String.valueOf(minutes));
        Log.d("sec", String.valueOf(seconds));

        if(seconds==10)
            flag=true;
        if(flag=true){
            // close the player when ten seconds or less remain
            if(hours<=0&&seconds<= 10){
                finish();
            }
        }
        // With no whole hours the hour part is "--:", so 65000 ms is shown as "--:01:05".
        return (hours == 0 ? "--:" : hours + ":") +
                String.format("%02d:%02d", minutes % 60, seconds % 60);
    }
    private String formatTime1(int millis1) {
        int seconds = millis1 / 1000;
        int minutes = seconds / 60;
        int hours1 = minutes / 60;
        Log.d("hours1", String.valueOf(hours1));
        Log.d("Min1", String.valueOf(minutes));
        Log.d("sec1", String.valueOf(seconds));
        // Uses the same layout as formatTime but only formats elapsed time and never closes the
        // screen.
        return (hours1 == 0 ? "--:" : hours1 + ":") +
                String.format("%02d:%02d", minutes % 60, seconds % 60);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Full screen is set again whenever the activity receives a configuration change itself,
        // such as the orientation toggle.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(mPlayer != null) {
            // Clearing mPlayer makes any tick or listener that runs before destruction return
            // early or do nothing.
            mPlayer = null;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // The reference is cleared and the self-reposting timers are stopped.
        if(mPlayer != null) {
            mPlayer = null;
        }
        // The runnables repost themselves indefinitely, so without removal they would keep running
        // on the main looper after the activity is gone.
        mHandler.removeCallbacks(runnable);
        mHandler1.removeCallbacks(runnable1);
        super.onDestroy();
    }


    /**
     * Shows each comment's text and creation time from the activity's shared cdata list; the item
     * count follows that list's size, so an empty list shows no rows.
     */
    public static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        List<Datum> cdata;
        Context context;
        String[] myDataset;
        String[] cDataset;

        /**
         * Holds the comment text view (R.id.batch) and the time view (R.id.iv_release), and
         * forwards taps on the row layout to the listener with the row's adapter position.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

            public LinearLayout layout,adaplayout;
            public TextView notname1,timing,mTextView,notbatch;
            public TextView packstart1;
            public Button payment;
            ImageView batchimg;
            private final OnCampaignListener Listener;
            public ViewHolder(View v, OnCampaignListener listener) {
                super(v);
                layout = v.findViewById(R.id.layout);
                notname1 = v.findViewById(R.id.batch);
                packstart1 = v.findViewById(R.id.iv_release);

                this.Listener = listener;
                layout.setOnClickListener(this);
            }
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.layout:
                        // The listener supplied in onCreateViewHolder has an empty body, so row
                        // taps have no effect.
                        Listener.onviewClick(getAdapterPosition());
                }
            }
        }


        public MyAdapter(List<Datum> cdata) {
            this.cdata = cdata;
        }


        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {

            context=parent.getContext();
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.commentadapter, parent, false);
            // The inflated layout is attached to the parent by RecyclerView later, which is why
            // inflate is passed false.
            ViewHolder vh = new ViewHolder(v, new OnCampaignListener() {
                @Override
                public void onviewClick(int position) {
                }
            });


            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // The created-on value is shown exactly as the server sends it, without reformatting.
            holder.notname1.setText(cdata.get(position).getsCommentText());
            holder.packstart1.setText(cdata.get(position).getsCommentCreatedOn());
        }
        private String parseDate(String time, SimpleDateFormat inputFormat, SimpleDateFormat outputFormat) {
            Date date = null;
            String formatted = null;

            try {
                date  = inputFormat.parse(time);

                formatted = outputFormat.format(date);
            }catch (ParseException e1) {
                e1.printStackTrace();
            }
            return formatted;
        }





        @Override
        public int getItemCount() {

            // Counting the shared list directly means a notifyDataSetChanged after chatdatalist
            // changes it is enough to show the new rows.
            return cdata.size();
        }
    }
    // The callback interface
    interface OnCampaignListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onviewClick(int position);

    }
    /**
     * Fetches the comments for the same package, batch, faculty and video ids as chatdata, without
     * a comment field, and refreshes cdata on success; unlike chatdata, none of its paths resume
     * playback.
     */
    private void chatdatalist() {
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("package", String.valueOf(packageid))
                .addFormDataPart("batch", batchid)
                .addFormDataPart("faculty", facultyid)
                .addFormDataPart("video", videoid)
                .build();
        token = Preference.getInstance(this).getToken();
        retrofit2.Call<Basedata2> call = ApiClient.getClient().commentslist(token,requestBody);

        call.enqueue(new Callback<Basedata2>() {
            @Override
            public void onResponse(Call<Basedata2> call, Response<Basedata2> response) {
                Utility.hideProgressDialog();
                Basedata2 ResponseBase = response.body();
                // error responses carry no body
                if(ResponseBase == null) {
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }
                // Only "success" updates the list; "error" and any other status leave the shown
                // comments unchanged and only show a toast.
                if (ResponseBase.getStatus().equals("success")) {
                    Utility.hideProgressDialog();
                    // An empty result keeps the previous comments on screen instead of clearing
                    // them.
                    if (ResponseBase.getData().size() == 0) {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "No Data Found", false);
                    } else {
                        Utility.hideProgressDialog();
                        // Clearing and refilling the same list keeps the adapter's reference
                        // valid, so notifyDataSetChanged shows the new contents.
                        cdata.clear();
                        cdata.addAll(ResponseBase.getData());
                        mAdapter.notifyDataSetChanged();

                        Log.d("cdata", String.valueOf(cdata));

                    }
                } else if (ResponseBase.getStatus().equals("error")) {
                    // The "error" status is shown as an empty-list message, not as a failure.
                    MyToast.show(getApplicationContext(), "no data to load", false);
                } else {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "somthing went wrong", false);
                }
            }

            @Override
            public void onFailure(Call<Basedata2> call, Throwable t) {
                Utility.hideProgressDialog();
                MyToast.show(getApplicationContext(), "Server issue no internet connection", false);
                Log.d("server error", String.valueOf(t.getMessage()));
            }
        });
    }
}
