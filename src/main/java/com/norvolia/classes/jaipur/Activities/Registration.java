/*
 * Collects a new user's name, mobile, email, location and password, checks them on the device, and
 * posts them with a device identifier to the registration endpoint. onCreate wires the form,
 * starts the phone-state permission request through Dexter, and sets up the terms dialog and the
 * signup button. The signup listener validates the fields in a fixed order and then calls
 * prepareData, which builds the multipart form and, on success, stores the returned id in
 * Preference and moves to Login. device_id is filled by the permission callback when access is
 * granted, and prepareData falls back to ANDROID_ID when it is still null at submit time.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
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

public class Registration extends AppCompatActivity  {
    Context ctx=this;
    CheckBox checkBox;
    TextView click;
    String uclass,email;
    EditText uname,contact,password,emailid,cpass,location;
    Button signup;
    TelephonyManager telephonyManager;
    /**
     * Filled asynchronously by the permission callback; it stays null until access is granted,
     * which is why prepareData checks it before sending.
     */
    String device_id;
    private FloatingActionButton fab;
    Dialog dialog;
    /**
     * Trimmed copies of the form values, taken in prepareData at submit time.
     */
    String ufname,umobile,uemail,ulocation,upassword,ucpass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        uname=findViewById(R.id.et_username);
        contact=findViewById(R.id.et_contact);   //mobile
        password=findViewById(R.id.et_password); //pass
        emailid=findViewById(R.id.et_email);
        cpass=findViewById(R.id.et_repeatpassword);
        location=findViewById(R.id.et_location);
        signup=findViewById(R.id.bt_go);   //signup
        checkBox=findViewById(R.id.checkbox);
        click=findViewById(R.id.click);
        //get IMEI
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Starts the permission flow as soon as the screen opens, so that device_id is usually set
        // before the user submits.
        requestReadPhonePermission();
        Mint.initAndStartSession(getApplication(), "YOUR_MINT_API_KEY"); //crash reporting

        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new dialog on each tap; the project name and terms text come from
                // Preference, not from this screen.
                dialog=new Dialog(ctx);
                dialog.setContentView(R.layout.abtc);
                dialog.setTitle("Contact Us");
                dialog.show();
                Button bt1=dialog.findViewById(R.id.tran);
                TextView title=dialog.findViewById(R.id.title1);
                TextView descr=dialog.findViewById(R.id.desc);
                // When Preference holds no value, the text from the abtc layout stays in place.
                if(Preference.getInstance(Registration.this).getProjectName()!=null)
                {
                    title.setText(Preference.getInstance(Registration.this).getProjectName());
                }
                if(Preference.getInstance(Registration.this).getTC()!=null) {
                    descr.setText(Preference.getInstance(Registration.this).getTC());
                }
                bt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // Checks run in order and only the first failure is toasted, so a form with an empty name
        // and a bad email reports only the name.
        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                email=emailid.getText().toString().trim();
                if(uname.getText().toString().length()==0)
                {
                    MyToast.show(ctx,"Enter Your Name..",false);
                }
                else if(contact.getText().toString().length() == 0)
                {
                    MyToast.show(ctx,"Enter Mobile Number..",false);
                }
                else if(email.length()==0 || !email.matches("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$"))
                {
                    MyToast.show(ctx,"Enter Valid E-Mail Address..",false);
                }
                else if(location.getText().toString().length() == 0)
                {
                    MyToast.show(ctx,"Enter Location..",false);
                }
                else if(password.getText().toString().length() < 4)
                {
                    MyToast.show(ctx,"Password must contains minimum 4 characters",false);
                }
                else if(!password.getText().toString().equals(cpass.getText().toString()))
                {
                    MyToast.show(ctx,"Password not match",false);
                }
                else if(!checkBox.isChecked()){
                    MyToast.show(ctx,"select checkbox",false);
                }
                else
                {
                    prepareData();
                }
            }
        });
    }

    private void prepareData() {
        ufname= uname.getText().toString().trim();
        umobile= contact.getText().toString().trim();
        uemail= emailid.getText().toString().trim();
        ulocation= location.getText().toString().trim();
        upassword= password.getText().toString().trim();
        ucpass= cpass.getText().toString().trim();


        // Covers a denied permission or a null hardware id, so the reg_device field always gets
        // the ANDROID_ID of the device when nothing else was set.
        if(device_id==null)
        {
            device_id =  Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        Utility.showProgressDialog(this,"Signing in please wait...");
        // The reg_ form keys are the field names the registration endpoint reads; the repeated
        // password is checked on the device and never sent.
        MultipartBody formBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("reg_name", ufname)
                .addFormDataPart("reg_mobile", umobile)
                .addFormDataPart("reg_email", uemail)
                .addFormDataPart("reg_pass", upassword)
                .addFormDataPart("reg_address", ulocation)
                .addFormDataPart("reg_device", device_id)
                .build();
        // Registration sends no token, since the user has not signed in yet.
        ApiClient.getClient().addUserinfo(formBody).enqueue(new retrofit2.Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                // Hidden first, so the null-body return below does not leave the dialog showing.
                Utility.hideProgressDialog();
                Basedata basedata = response.body();
                // error responses carry no body
                if(basedata == null) {
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }
                Log.d("regsid", String.valueOf(basedata));
                if(basedata.getStatus().equals("success"))
                {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(),"Registration Successfully Done",false);
                    // The id returned by the server is saved before moving on, so the Login screen
                    // can read it from Preference.
                    Preference.getInstance(Registration.this).setID(basedata.getData().getId());
                    startActivity(new Intent(Registration.this, Login.class));
                    // Finishing removes this screen from the back stack, so Back from Login does
                    // not return to a form that was already submitted.
                    finish();
                }
                else if(basedata.getStatus().equals("error"))
                {
                    Utility.hideProgressDialog();
                    // The server's error text is shown as it is, for example when an account
                    // already exists.
                    MyToast.show(getApplicationContext(),basedata.getMessage(),false);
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
                Log.d("server error", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Dexter reports through exactly one of the three callbacks below; a denial that is not
     * permanent asks again at once.
     */
    private void requestReadPhonePermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_PHONE_STATE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // On Android 10 and later, where ordinary apps cannot read the hardware
                        // identifier, ANDROID_ID is used; older versions use the TelephonyManager
                        // device id, which needs the permission granted here.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            device_id = Settings.Secure.getString(getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                        }else{
                            device_id = telephonyManager.getDeviceId();
                        }
                    }
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // check for permanent denial of permission
                        if (response.isPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            showSettingsDialog();
                        } else {
                            // Asking again after an ordinary denial keeps the prompt coming back
                            // until the user grants access or denies it permanently.
                            requestReadPhonePermission();
                        }
                    }
                    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // No explanation screen is shown; the system prompt is shown again
                        // directly.
                        token.continuePermissionRequest();
                    }
                }).check();
    }
    /**
     * Shown only after a permanent denial, when the system will no longer show the prompt and
     * access can only be granted in the app settings.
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
                // Cancelling starts the permission flow again instead of leaving the screen
                // without an answer.
                requestReadPhonePermission();
            }
        });
        builder.show();
    }
    // navigating user to app settings
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package Uri opens the details screen of this app itself rather than the general
        // settings list.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Request code 101 marks the return from the settings screen.
        startActivityForResult(intent, 101);
    }
}
