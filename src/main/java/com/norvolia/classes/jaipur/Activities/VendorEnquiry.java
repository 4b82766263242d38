/*
 * Sends the text from one input box to the server as a multipart form field named "feedback",
 * along with the stored token, and reports the outcome in toasts. onCreate binds the toolbar, the
 * details box and the submit button, and a tap only calls vendorenqury once the box holds
 * non-blank text. vendorenqury shows a progress dialog, builds the form body and queues the call.
 * Its callbacks hide the dialog and pick a toast from the response status and message.
 */
package com.norvolia.classes.jaipur.Activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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

public class VendorEnquiry extends AppCompatActivity {
     String token;
     Button submit;
     EditText email,mobile,fname,location,details;
     String uemail,umobile,uname,ulocation,udetail;
     /**
      * The activity itself is used as the context, so the progress dialog and the validation toast
      * are tied to this screen and not to the application.
      */
     Context ctx=this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_enquiry);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        details=findViewById(R.id.input_det1);
        submit=findViewById(R.id.btp1);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box, or one of only spaces, shows a toast and sends nothing.
                if(details.getText().toString().trim().length()==0){
                    MyToast.show(ctx ,  "Enter Details..", false);
                }else{
                vendorenqury();
            }}
        });
    }

    /**
     * The call returns at once after queueing, and the outcome only arrives through the Callback
     * below.
     */
    private void vendorenqury() {
        Utility.showProgressDialog(ctx,"please wait...");
        // The text is trimmed again here, so leading and trailing spaces are never sent.
        udetail= details.getText().toString().trim();

        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("feedback",udetail)
                .build();
        // The token is read from preferences on each send, so a newly saved token is used without
        // restarting the screen.
        token = Preference.getInstance(this).getToken();
        ApiClient.getClient()
                .vendorEm(token,body)
                .enqueue(new Callback<Basedata>() {
                    @Override
                    public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                        // Hiding the dialog first means the null-body return below also clears it.
                        Utility.hideProgressDialog();
                        Basedata resp = response.body();
                        // error responses carry no body
                        if(resp == null) {
                            MyToast.show(VendorEnquiry.this.getApplicationContext(), "Something went wrong", false);
                            return;
                        }
                       // The match is exact and case-sensitive, and only this branch clears the
                       // box. Any status other than "success" or "error" ends with no toast at
                       // all.
                       if(resp.getStatus().equals("success"))
                       {
                           Utility.hideProgressDialog();
                           MyToast.show(VendorEnquiry.this.getApplicationContext(), "Thanks for the Feedback", false);
                           // Once the box is cleared, another tap hits the empty-text check rather
                           // than resending the same feedback.
                           details.setText("");
                       }
                       else if(resp.getStatus().equals("error"))
                       {
                           // Only this exact message text picks the re-login toast, and every
                           // other error gets the generic failure toast.
                           if(resp.getMessage().equals("token expired"))
                           {
                               Utility.hideProgressDialog();
                               MyToast.show(VendorEnquiry.this.getApplicationContext(), "Your token has been expired,Please login again", false);
                           }
                           else
                           {
                               Utility.hideProgressDialog();
                               MyToast.show(VendorEnquiry.this.getApplicationContext(), "Feedback submission failed", false);
                           }
                       }

                    }

                    @Override
                    public void onFailure(Call<Basedata> call, Throwable t) {
                        // This runs when no usable response arrived, such as a network or
                        // conversion failure, and not for error HTTP statuses.
                        Utility.hideProgressDialog();
                        MyToast.show(VendorEnquiry.this.getApplicationContext(), "Server issue no internet connection", false);
                        // String.valueOf turns a null message into the text "null" instead of
                        // throwing.
                        Log.d("server error", String.valueOf(t.getMessage()));
                    }
                });
    }
}
