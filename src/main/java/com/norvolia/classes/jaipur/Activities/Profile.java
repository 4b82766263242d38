/*
 * Shows the signed-in user's profile inside the parent activity's drawer, lets the user edit name,
 * email and location, and lets them replace the profile photo. onCreate wires the views and calls
 * prepareData, which fetches the profile with the stored token and fills the text views and the
 * photo. The edit button opens a dialog whose button validates the fields and calls editProfile;
 * on success that dismisses the dialog and calls prepareData again, so the screen shows the saved
 * values. The image button opens selectimage, whose camera or gallery result comes back through
 * onActivityResult, which previews the bitmap and passes its file path to uploadprofile. Each
 * request shows the shared Utility progress dialog and hides it again in its callbacks.
 */
package com.norvolia.classes.jaipur.Activities;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norvolia.classes.jaipur.Common.MyToast;
import com.norvolia.classes.jaipur.Common.Preference;
import com.norvolia.classes.jaipur.Common.Utility;
import com.norvolia.classes.jaipur.Model.Basedata;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;
import com.splunk.mint.Mint;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Extends MainActivity, so the drawer comes from the parent layout and the token field used by
 * every request is inherited rather than declared here.
 */
public class Profile extends MainActivity {
    /**
     * Bitmap last decoded for the preview, from either the camera file or the gallery path; it is
     * only displayed, while the upload sends the file itself.
     */
    Bitmap upimage;
    AppCompatImageView  imageView;
    Button pedit;
    Context ctx=this;
    public TextView pname,pcontact,ploc, pemail,pcrton;
    EditText name,email,address,mob;
    /**
     * Kept in a field so that editProfile's success callback can dismiss it; a new dialog replaces
     * it on each press of the edit button.
     */
    Dialog dialog2;
    CircleImageView proimg;
    /**
     * File last handed to uploadprofile; its name becomes the filename of the multipart part.
     */
    File file1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent and not attached, because it is added to the drawer
        // by hand on the next lines.
        @SuppressLint("InflateParams") View contentView = inflater.inflate(R.layout.activity_profile, null, false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Index 0 makes this the first child of the DrawerLayout, which DrawerLayout treats as the
        // main content, so the drawer views the parent added stay above it.
        drawer.addView(contentView,0);
        Mint.initAndStartSession(getApplication(), "YOUR_MINT_API_KEY"); //crash reporting
        // Asks for the camera and for external-storage write access up front, since the camera
        // path writes temp.jpg to the external storage root and onActivityResult later lists that
        // root.
        ActivityCompat.requestPermissions(this,new String[]{android.Manifest.permission.CAMERA,android.Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        pname=findViewById(R.id.pname);
        pcontact=findViewById(R.id.pcontact);
        pemail=findViewById(R.id.pemail);
        ploc=findViewById(R.id.plocation);
        pcrton=findViewById(R.id.ptiming);
        pedit=findViewById(R.id.pedit);
        proimg=findViewById(R.id.profileImg);
        imageView=findViewById(R.id.addImg);
        // The request is asynchronous, so the listeners below are set at once and the text views
        // fill in when the response arrives.
        prepareData();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectimage();
            }
        });
        pedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh dialog and fresh EditText references are made on every press, so name,
                // email and address always point to the dialog that is currently shown.
                dialog2 = new Dialog(ctx);
                dialog2.setContentView(R.layout.editprofile);
                dialog2.show();
                name =  dialog2.findViewById(R.id.et_oldp);
                email = dialog2.findViewById(R.id.et_newp);
                address = dialog2.findViewById(R.id.et_rnewp);
                Button bt = dialog2.findViewById(R.id.bt_go1);
                bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The values are trimmed first, so a field holding only spaces fails the
                        // empty checks below.
                        String bname = name.getText().toString().trim();
                        String bmail=     email.getText().toString().trim();
                        String baddress=   address.getText().toString().trim();


                        if(bname.length()==0)
                        {
                            MyToast.show(ctx,"Enter name",false);
                        }
                        else if(bmail.length()==0 || !bmail.matches("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$"))
                        {
                            MyToast.show(ctx,"Enter Valid Email",false);
                        }
                        else if(baddress.length()==0)
                        {
                            MyToast.show(ctx,"Enter location",false);
                        }
                        else {
                            // The dialog stays open while the request runs; only a success
                            // response dismisses it.
                            editProfile(bname,bmail,baddress);
                        }
                        dialog2.show();
                    }
                });
            }
        });
    }
    private void selectimage() {
        // onClick matches the tapped item by its text, so a change to any label here must also be
        // made in the equals checks below.
        final CharSequence[] items = {"Take Photo", "Choose from Gallery","Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(Profile.this);
        builder.setTitle("Choose your profile picture");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo"))
                {
                    Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes the full-size photo to temp.jpg in the external storage
                    // root instead of returning it in the Intent; case 1 of onActivityResult reads
                    // that file back.
                    takePicture.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                    startActivityForResult(takePicture, 1);
                }
                else if (items[item].equals("Choose from Gallery"))
                {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Request code 2 sends the picked content Uri to case 2 of onActivityResult.
                    startActivityForResult(intent, 2);
                }
                else if (items[item].equals("Cancel"))
                {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private  void prepareData(){
        // Every branch of both callbacks hides this dialog, including the null-body case.
        Utility.showProgressDialog(this,"Loading...");
        token = Preference.getInstance(this).getToken();
        ApiClient.getClient().profile(token).enqueue(new retrofit2.Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                Basedata basedata = response.body();
                // error responses carry no body
                if(basedata == null) {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }

                // The status string selects between three outcomes: "success" fills the views,
                // "error" toasts a message chosen by the server's text, and any other value gives
                // a generic toast.
                if(basedata.getStatus().equals("success"))
                {
                    Utility.hideProgressDialog();
                    pname.setText(basedata.getData().getProfileDetailsRecord().getpLoginName());
                    pcontact.setText(basedata.getData().getProfileDetailsRecord().getpLoginMobile());
                    pemail.setText(basedata.getData().getProfileDetailsRecord().getpLoginEmail());
                    ploc.setText(basedata.getData().getProfileDetailsRecord().getpLoginAddress());
                    pcrton.setText(basedata.getData().getProfileDetailsRecord().getpCreatedOn());

                    // A profile without a stored photo name shows the bundled default image.
                    if( basedata.getData().getProfileDetailsRecord().getpLoginPhoto()==null){
                        proimg.setImageResource(R.drawable.prof);
                    }
                    else
                    {
                        // The stored photo name is trimmed and appended to the fixed upload folder
                        // address, so a stored value of " a.jpg " loads the file a.jpg from that
                        // folder.
                        String imgurl="https://media.example/videomanager/uploads/profilephoto/"+
                                basedata.getData().getProfileDetailsRecord().getpLoginPhoto().trim();
                        // The default image is shown while Picasso loads, so the view is never
                        // empty during the download.
                        Picasso.with(getApplicationContext()).load(imgurl).placeholder(R.drawable.prof)
                                .into(proimg);
                    }
                }
                else if(basedata.getStatus().equals("error"))
                {
                    // Only the exact message "token expired" gets the login prompt; any other
                    // error message is shown as no record found.
                    if(basedata.getMessage().equals("token expired"))
                    {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"Your token has been expired,Please login again",false);
                    }else {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"No Record Found",false);
                    }
                }else{
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(),"Something went wrong",false);
                }
            }
            @Override
            public void onFailure(Call<Basedata> call, Throwable t) {
                Utility.hideProgressDialog();
                // Reached when no HTTP response arrived at all, for example with no connection;
                // server error codes go through onResponse with a null body.
                MyToast.show(getApplicationContext(),"Server issue no internet connection",false);
            }
        });
    }

    /**
     * Uploads the file at path as the multipart part "profile_photo", named after the file. The
     * preview has already been set before the server answers.
     */
    private void uploadprofile(String path) {
        Utility.showProgressDialog(ctx,"please wait...");
        file1 = new File(path);
        // The body is built from the file on disk, so the path must still point to a readable file
        // when the request is sent.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"),file1);
        MultipartBody.Part bodyImage=  MultipartBody.Part.createFormData("profile_photo", file1.getName(), fileBody);
        // The token is read from Preference on each call, so the most recently saved token is
        // used.
        token = Preference.getInstance(this).getToken();
        ApiClient.getClient().uploadpic(token,bodyImage).enqueue(new retrofit2.Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                // Hidden before the body is checked, so the dialog is closed even when the body is
                // null.
                Utility.hideProgressDialog();
                Basedata basedata = response.body();
                // error responses carry no body
                if(basedata == null) {
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }
                if(basedata.getStatus().equals("success"))
                {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(),"Profile pic updated successfully",false);
                }
                else  if(basedata.getStatus().equals("error"))
                {
                    // As in prepareData, the exact message "token expired" is singled out; any
                    // other error is reported as a failed upload.
                    if(basedata.getMessage().equals("token expired"))
                    {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"Your token has been expired,Please login again",false);
                    }else {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"Image updation failed",false);
                    }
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
     * Sends the edited name, email and address with the stored token; the caller has already
     * validated all three values.
     */
    private void editProfile(String bname, String bmail, String baddress) {
        Utility.showProgressDialog(this,"d");
        // The form keys reg_name, reg_email and reg_address are the field names the server reads;
        // mobile and password are not part of this form.
        MultipartBody formBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("reg_name", bname)
                .addFormDataPart("reg_email", bmail)
                .addFormDataPart("reg_address", baddress)
                .build();
        token = Preference.getInstance(this).getToken();
        ApiClient.getClient().editprofile(token,formBody).enqueue(new retrofit2.Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                // Hidden first, so none of the branches below leaves the dialog showing.
                Utility.hideProgressDialog();
                Basedata basedata = response.body();
                // error responses carry no body
                if(basedata == null) {
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }
                if(basedata.getStatus().equals("success"))
                {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(),"Profile successfully updated",false);
                    // The dialog closes only on success, so after an error the user can correct
                    // the values and press the button again.
                    dialog2.dismiss();
                    // Fetches the profile again so the text views show what the server saved
                    // rather than what was typed.
                    prepareData();
                }
                else if(basedata.getStatus().equals("error"))
                {
                    MyToast.show(getApplicationContext(),"Updation Failed",false);
                } else{
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(),"Somthing went wrong",false);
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
     * Request code 1 is the camera and 2 is the gallery, matching selectimage; each path previews
     * the picture and then uploads it from a file path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera or gallery screen is ignored, leaving the current picture and making
        // no upload.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 1:
                    // A camera given an output file usually returns no Intent, so data may be null.
                    if (resultCode == RESULT_OK) {
                        // Finds the temp.jpg the camera was told to write by scanning the external
                        // storage root, which cannot be listed without storage access.
                        File f = new File(Environment.getExternalStorageDirectory().toString());
                        // listFiles returns null when the directory cannot be read, so the loop
                        // falls back to an empty array instead of failing.
                        File[] files = f.listFiles();
                        for (File temp : files != null ? files : new File[0]) {
                            // Only a file named exactly temp.jpg, the name given to the camera in
                            // selectimage, is taken.
                            if (temp.getName().equals("temp.jpg")) {
                                f = temp;
                                break;
                            }
                        }
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Default options decode the image at full size.
                        upimage = BitmapFactory.decodeFile(f.getAbsolutePath(), options);
                        proimg.setImageBitmap(upimage);
                        Log.d("image", String.valueOf(f.getAbsolutePath()));
                        // The same file that was previewed is uploaded by its absolute path.
                        uploadprofile(f.getAbsolutePath());
                    }
                    break;

                case 2:

                    // Unlike the camera, the gallery pick returns its result in the Intent, so a
                    // null Intent means there is nothing to load.
                    if (resultCode == RESULT_OK && data != null) {
                        Uri selectedImage = data.getData();
                        // The DATA column of the media store holds the image's file path, which
                        // both decodeFile and uploadprofile need.
                        String[] filePathColumn = { MediaStore.Images.Media.DATA };
                        if (selectedImage != null) {
                            Cursor cursor = getContentResolver().query(selectedImage,
                                    filePathColumn, null, null, null);
                            if (cursor != null) {
                                // The query for a single Uri yields at most one row, so the cursor
                                // is moved to that row before reading.
                                cursor.moveToFirst();
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                String picturePath = cursor.getString(columnIndex);
                                // The cursor is closed once the path string has been read, since
                                // nothing else is taken from it.
                                cursor.close();
                                upimage = BitmapFactory.decodeFile(picturePath);
                                Log.d("image", String.valueOf(upimage));
                                // The preview is set before the upload starts, as the
                                // uploadprofile comment notes.
                                proimg.setImageBitmap(upimage);
                                // Providers without a file path give none to upload.
                                if (picturePath != null) uploadprofile(picturePath);
                            }}}
                    break;
            }
        }
    }
}
