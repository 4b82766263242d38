/*
 * Shows a full-screen splash that, while it is visible, asks the server for splash settings and
 * saves the logo, project name and terms text into Preference. When Wi-Fi or mobile data is up, a
 * background thread waits five seconds, then opens Slide_Activity and closes this screen.
 * Otherwise a dialog offers TRY AGAIN, which only closes the activity. The server request is sent
 * before the network check and runs whatever that check finds, so its callbacks may arrive after
 * the screen has moved on.
 */
package com.norvolia.classes.jaipur.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.norvolia.classes.jaipur.Common.MyToast;
import com.norvolia.classes.jaipur.Common.Preference;
import com.norvolia.classes.jaipur.Common.Utility;
import com.norvolia.classes.jaipur.Model.Basedata;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Splash extends AppCompatActivity implements Animation.AnimationListener {
    TextView head;
    ImageView image;
    Animation rotation, headrotation;
    AlertDialog.Builder build;
    AlertDialog dailog;
    /**
     * Static, so it is shared by every Splash instance and holds the manager fetched by the most
     * recent onCreate.
     */
    static ConnectivityManager cm;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and full-screen flags are set before setContentView, because
        // requestWindowFeature must come before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        MultiDex.install(this);
        getSupportActionBar().hide();
        prepareData();


        cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        build  = new AlertDialog.Builder(this);


        // The timed move to Slide_Activity starts only when Wi-Fi or mobile data is connected or
        // connecting. Otherwise the dialog below is shown and this screen never advances. A device
        // without one of the two radios has no NetworkInfo for it.
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI), mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if ( (wifi != null && wifi.isConnectedOrConnecting()) ||
                (mobile != null && mobile.isConnectedOrConnecting()) ) {
            Log.e("cm value", "" + cm.getAllNetworkInfo().toString());

            Thread thread=new Thread()
            {

                @Override
                public void run() {
                    try {

                        // The five-second delay runs off the main thread, and the splash stays
                        // visible during it.
                        sleep(5000);

                    } catch (Exception e) {
                        // the next screen is opened in the finally block
                    }

                    finally {

                        Intent intent = new Intent(Splash.this, Slide_Activity.class);
                        startActivity(intent);

                        // finish removes the splash, so Back from Slide_Activity does not return
                        // to it.
                        finish();

                    }
                }
            };
            thread.start();
        } else {

            build.setMessage("Oops,Check Your Internet Connection.");
            build.setPositiveButton("TRY AGAIN", new DialogInterface.OnClickListener() {

                @Override public void onClick(DialogInterface dialog, int which) {
                    // Closes the splash without checking the network again.
                    finish();
                }
            });

            dailog = build.create();
            dailog.show();

        }
    }

    private void prepareData() {


        // Each outcome hides any progress dialog, and every outcome except a success also shows a
        // toast.
        ApiClient.getClient().splash().enqueue(new Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                Basedata bdata = response.body();
                // error responses carry no body
                if(bdata == null) {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }

                // Only the status string "success" saves data; "error" and any other value show
                // different toasts and save nothing.
                if(bdata.getStatus().equals("success")) {
                    Utility.hideProgressDialog();


                    // Each of the three fields is trimmed and saved only when present, so a null
                    // field leaves the stored value untouched by this call.
                    if(bdata.getData().getSplashData().getLogo() != null){
                        Preference.getInstance(Splash.this).setLogo(bdata.getData().getSplashData().getLogo().trim());
                    }

                    if(bdata.getData().getSplashData().getProjectName() != null){
                        Preference.getInstance(Splash.this).setProjectName(bdata.getData().getSplashData().getProjectName().trim());
                    }

                    if(bdata.getData().getSplashData().getTermandcondition() != null)
                    {
                        Preference.getInstance(Splash.this).setTC(bdata.getData().getSplashData().getTermandcondition().trim());
                    }


                }
                else if (bdata.getStatus().equals("error"))
                {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(),"No Record Found",false);
                }
                else
                {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(),"Something went wrong",false);
                }
            }

            @Override
            public void onFailure(Call<Basedata> call, Throwable t) {
                // Reached when the request itself fails, for example with no connection, rather
                // than when the server returns a status other than success.
                Utility.hideProgressDialog();
                MyToast.show(getApplicationContext(),"Server issue no internet connection",false);
            }
        });

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
