/*
 * Lets the user type enquiry text and send it to the server along with their saved token. onCreate
 * adds the form to the inherited drawer and binds the details field and the submit button. If the
 * text is empty when the user taps submit, a toast appears; otherwise enqury posts the trimmed
 * text as a multipart form field named "details". The Retrofit callback hides the progress dialog
 * first, then clears the field on success or shows a toast describing the failure.
 */
package com.norvolia.classes.jaipur.Activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norvolia.classes.jaipur.Common.MyToast;
import com.norvolia.classes.jaipur.Common.Preference;
import com.norvolia.classes.jaipur.Common.Utility;
import com.norvolia.classes.jaipur.Model.Basedata;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Enquiry extends MainActivity {
    Context ctx = this;
    String token;
    EditText details, fname, mobile;
    Button submit;
    String udetail, uemail, umobile, uname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_enquiry, null, false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Index 0 places the form as the DrawerLayout's first child, its main content slot under
        // the navigation panel.
        drawer.addView(contentView, 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        details = findViewById(R.id.input_det);
        submit = findViewById(R.id.btp);

        // The check runs in the click handler, so nothing is sent and no progress dialog appears
        // for empty text.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text of only spaces counts as empty, as enqury sends the trimmed text.
                if (details.getText().toString().trim().length() == 0) {
                    MyToast.show(ctx, "Enter Details..", false);
                } else {
                    enqury();
                }
            }
        });
    }

    /**
     * Reads the field again instead of taking the value checked in onClick, trimming it the same
     * way.
     */
    private void enqury() {
        Utility.showProgressDialog(this, "please wait...");
        udetail = details.getText().toString().trim();
        // Sent as multipart/form-data with a single "details" part, while the token goes to
        // enquirym as a separate argument.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("details", udetail)

                .build();
        // The token is read when the request is sent, so the latest stored login is used.
        token = Preference.getInstance(this).getToken();
        ApiClient.getClient().enquirym(token,requestBody).enqueue(new Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {

                // Hiding here first means every path, including a null body, closes the dialog.
                Utility.hideProgressDialog();
                Basedata basedata = response.body();
                // error responses carry no body
                if(basedata == null) {
                    MyToast.show(Enquiry.this.getApplicationContext(), "Something went wrong", false);
                    return;
                }
                if (basedata.getStatus().equals("success")) {
                    Utility.hideProgressDialog();
                    MyToast.show(Enquiry.this.getApplicationContext(), "Your Enquiry Successfully Submited", false);
                    // Emptying the field means a second tap hits the empty-text toast instead of
                    // sending the same text again.
                    details.setText("");
                } else if (basedata.getStatus().equals("error")) {
                    // Only the exact message "token expired" gets the re-login toast; any other
                    // error message reports that the enquiry was not submitted. A status other
                    // than "success" or "error" shows no toast.
                    if (basedata.getMessage().equals("token expired")){


                        Utility.hideProgressDialog();
                        MyToast.show(Enquiry.this.getApplicationContext(), "Your token has been expired,Please login again", false);
                    }
                    else {
                        Utility.hideProgressDialog();
                        MyToast.show(Enquiry.this.getApplicationContext(), "Your Enquiry Not Submited", false);
                    }
                }

            }

            @Override
            public void onFailure(Call<Basedata> call, Throwable t) {
                Utility.hideProgressDialog();
                MyToast.show(Enquiry.this.getApplicationContext(), "Server issue no internet connection", false);
                // String.valueOf turns a null exception message into the text "null" instead of
                // passing null to Log.d.
                Log.d("server error", String.valueOf(t.getMessage()));
            }
        });

    }
}
