/*
 * Signs a user in with mobile number and password, and also offers a forgot-password dialog and a
 * link to registration. onCreate starts the Mint session, wires the views and asks for the
 * phone-state permission, whose grant handler fills device_id. loginCheck sends the credentials
 * with that device_id, reading ANDROID_ID itself if the id is still null. A successful login opens
 * Home and saves the returned token and a logged-in flag in Preference. Both requests post
 * multipart form bodies through ApiClient and report their outcome with toasts.
 */
package com.norvolia.classes.jaipur.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.norvolia.classes.jaipur.Common.MyToast;
import com.norvolia.classes.jaipur.Common.Preference;
import com.norvolia.classes.jaipur.Common.Utility;
import com.norvolia.classes.jaipur.Model.Basedata;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.splunk.mint.Mint;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;

public class Login extends AppCompatActivity {
    private EditText etMob;
    private EditText etPassword;
    private Button btGo;
    private CardView cv;
    private TextView newUser;
    EditText mob;
    /**
     * Stays null until either the permission grant handler or loginCheck fills it.
     */
    String device_id;
    String mobile;
    String password;
    Dialog dialog;
    TextView forget;

    Context ctx=this;

    TelephonyManager telephonyManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();
        // Starts the Mint crash-reporting session for the whole application before the screen is
        // wired.
        Mint.initAndStartSession(Login.this.getApplication(), "YOUR_MINT_API_KEY");


        etMob=findViewById(R.id.et_username);
        etPassword=findViewById(R.id.et_password);
        btGo=findViewById(R.id.bt_go);
        cv=findViewById(R.id.cv);
        newUser=findViewById(R.id.newuser);
        forget=findViewById(R.id.forget);

        telephonyManager=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        // Asked at startup so that, once granted, device_id is already set when the user taps
        // login.
        requestReadPhonePermission();


        setListener();

    }


    private void setListener() {


        btGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                mobile = etMob.getText().toString().trim();
                password = etPassword.getText().toString().trim();

                // Only the length is checked: 9 or more characters after trimming passes, with no
                // check that they are digits.
                if (mobile.length() == 0 ||  mobile.length() < 9) {
                    MyToast.show(ctx, "Enter Valid Mobile Number", false);

                } else if (password.length() == 0) {
                    MyToast.show(ctx, "Enter Password", false);

                } else {
                    // loginCheck reads both fields again itself rather than using the values just
                    // read here.
                    loginCheck();
                }


            }
        });


        newUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Login.this,Registration.class));
            }
        });

        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap and kept in the field so the success callback
                // in forgetpass can dismiss it.
                dialog=new Dialog(ctx);
                dialog.setContentView(R.layout.forgetpassword);
                dialog.setTitle("Forget Password");
                dialog.show();
                mob=dialog.findViewById(R.id.et_emailid);
                Button btsub=dialog.findViewById(R.id.bt_go1);
                btsub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String moob=mob.getText().toString().trim();

                        // Empty input only shows a toast; anything else is sent to the server as
                        // given.
                        if (moob.length()==0){
                            MyToast.show(ctx,"Enter Registered Mobile Number", false);
                        }else {
                            forgetpass(moob);
                        }
                        dialog.show();
                    }
                });
            }
        });
    }

    private void forgetpass(String moob) {
        // Hidden first thing in both callbacks, whatever the outcome.
        Utility.showProgressDialog(this, "d");

        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("mobile", moob).build();
        ApiClient.getClient().forgetPasswd(multipartBody).enqueue(new retrofit2.Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                Utility.hideProgressDialog();
                Basedata basedata = response.body();
                // error responses carry no body
                if(basedata == null) {
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }
                // Success dismisses the dialog, an error shows the server's own message, and any
                // other status leaves the dialog open with no message.
                if (basedata.getStatus().equals("success")) {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(),"Password has been successfully send to your Registered mobile no.",false);
                    dialog.dismiss();
                }
                else if (basedata.getStatus().equals("error")) {
                    MyToast.show(getApplicationContext(),basedata.getMessage(), false);
                }

            }

            @Override
            public void onFailure(Call<Basedata> call, Throwable t) {
                Utility.hideProgressDialog();
                MyToast.show(getApplicationContext(),"Server issue no internet connection",false);
                // String.valueOf turns a null throwable message into the text "null" for the log.
                Log.d("server error", String.valueOf(t.getMessage()));
            }
        });
    }


    private void loginCheck() {

        // Reads both fields again, so the request always uses their current trimmed contents.
        mobile = etMob.getText().toString().trim();
        password = etPassword.getText().toString().trim();

        // Covers the case where the grant handler has not set the id, because the permission was
        // denied or the prompt is still pending.
        if (device_id==null){
            device_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);

        }


        Utility.showProgressDialog(this, "Signing in please wait...");

        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("login_mobile", mobile).addFormDataPart("login_pass", password).addFormDataPart("device_id",device_id).build();
        ApiClient.getClient().login(multipartBody).enqueue(new retrofit2.Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                Utility.hideProgressDialog();
                Basedata basedata = response.body();
                // error responses carry no body
                if(basedata == null) {
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }
                if (basedata.getStatus().equals("success")) {
                      Utility.hideProgressDialog();
                       // Home is launched, then the token from the response data and the logged-in
                       // flag are stored in Preference, where later screens such as the live class
                       // list read the token.
                       startActivity(new Intent(Login.this, Home.class));
                       String token = basedata.getData().getToken().toString();
                       Preference.getInstance(Login.this).setToken(token);
                       Preference.getInstance(Login.this).setLogged(true);


                } else if (basedata.getStatus().equals("error")){
                    Utility.hideProgressDialog();
                    // The server's error message is shown to the user unchanged.
                    MyToast.show(getApplicationContext(),basedata.getMessage(),false);

                }else {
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
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Uses Dexter to request READ_PHONE_STATE and routes the result to the grant, denial or
     * rationale handler below.
     */
    private void requestReadPhonePermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_PHONE_STATE)
                .withListener(new PermissionListener() {
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {

                        // Above Android 9 (API 28) the ANDROID_ID secure setting is used; on 9 and
                        // lower the telephony device id, which needs this permission, is used.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                             device_id = Settings.Secure.getString(getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                        } else {
                             device_id =  telephonyManager.getDeviceId();
                        }}
                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {

                        // check for permanent denial of permission
                        if (response.isPermanentlyDenied()) {

                            // navigate user to app settings
                            showSettingsDialog();

                        }else {
                            // A denial that is not permanent asks again straight away, so the
                            // prompt repeats until the permission is granted or permanently
                            // denied.
                            requestReadPhonePermission();
                        }
                    }
                    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues the request without showing a custom rationale, so the system
                        // prompt appears directly.
                        token.continuePermissionRequest();
                    }
                }).check();
    }



    /**
     * Shown after a permanent denial: the positive button opens the app settings page, and Cancel
     * starts the permission request again.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this app feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                requestReadPhonePermission();
            }
        });
        builder.show();

    }

    // navigating user to app settings
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package: URI from this app's own package name so the settings screen opens on
        // this app's details page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

}
