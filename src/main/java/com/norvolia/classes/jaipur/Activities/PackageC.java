/*
 * Shows a list of packages fetched from the server and lets the user either buy a package or open
 * its content. onCreate places this screen's layout inside the drawer inherited from MainActivity,
 * attaches an adapter that shares the activity's cdata list, and then requests the package list.
 * The request callback refills cdata and refreshes the adapter. Tapping a row's action image takes
 * one of two paths: without an SpId it posts a purchase order and shows a dialog that leads to the
 * Payment screen; with one it opens live-class or video content depending on the material type.
 */
package com.norvolia.classes.jaipur.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.norvolia.classes.jaipur.Model.PackageModel;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Never calls setContentView itself, so it depends on MainActivity.onCreate having already set a
 * layout that contains drawer_layout and toolbar.
 */
public class PackageC extends MainActivity {

    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    /**
     * The adapter keeps a reference to this same list object, so clear/addAll here become visible
     * after notifyDataSetChanged; assigning a new list to this field would leave the adapter
     * showing the old one.
     */
    List<PackageModel> cdata = new ArrayList<>();
    public TextView packname2, packprice2, packprice3, packstart2, packstart3, packend3, packpurchasge3, packend2, packpurchasge2, packname3;
    Dialog dialog;
    /**
     * Content-package id passed as the adpkid extra to LiveClassContentList; set to 0 when the
     * record has none.
     */
    Integer pkid;
    /**
     * Reread from Preference before each request, so a token saved after this screen opened is
     * still used.
     */
    String token;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and added at index 0 so it becomes DrawerLayout's first child,
        // the position DrawerLayout treats as main content beneath the drawer panel.
        View contentView = inflater.inflate(R.layout.activity_package_c, null, false);
        ((DrawerLayout) findViewById(R.id.drawer_layout)).addView(contentView, 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mRecyclerView = findViewById(R.id.packrecycler);
        mAdapter = new MyAdapter(cdata);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        // Called last so the adapter is already attached when the asynchronous result arrives.
        preparePaidpackageData();
    }

    private void preparePaidpackageData() {
        token = Preference.getInstance(this).getToken();
        Utility.showProgressDialog(this, "Loading...");
        Call<Basedata> call = ApiClient.getClient().packagelist(token);
        Log.d("dkfjldkjfksdlfk", "pacakage list requested");
        call.enqueue(new Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                Basedata basedata = response.body();
                // error responses carry no body
                if(basedata == null) {
                    Utility.hideProgressDialog();
                    MyToast.show(PackageC.this.getApplicationContext(), "Something went wrong", false);
                    return;
                }
                // On success with zero records only a toast is shown, and cdata keeps whatever it
                // held before.
                if (basedata.getStatus().equals("success")) {
                    if (basedata.getData().getPackageRecords().size()==0){
                        Utility.hideProgressDialog();
                        MyToast.show(PackageC.this.getApplicationContext(),"No Data Found",false);
                    }
                    else {
                        Utility.hideProgressDialog();
                        // Clearing first makes a repeated load replace the rows instead of
                        // appending duplicates.
                        cdata.clear();
                        cdata.addAll(basedata.getData().getPackageRecords());
                        mAdapter.notifyDataSetChanged();
                        Log.d("cdata", String.valueOf(cdata));
                    }
                } else if (basedata.getStatus().equals("error")) {
                    // Only the exact message "token expired" gets the re-login toast; any other
                    // error message is reported as "No Record Found".
                    if (basedata.getMessage().equals("token expired")) {
                        Utility.hideProgressDialog();
                        MyToast.show(PackageC.this.getApplicationContext(), "Your token has been expired,Please login again", false);
                    } else {
                        Utility.hideProgressDialog();
                        MyToast.show(PackageC.this.getApplicationContext(), "No Record Found", false);
                    }
                } else {
                    Utility.hideProgressDialog();
                    MyToast.show(PackageC.this.getApplicationContext(), "Something went wrong", false);
                }
            }

            @Override
            public void onFailure(Call<Basedata> call, Throwable t) {
                Utility.hideProgressDialog();
                MyToast.show(PackageC.this.getApplicationContext(), "Server issue no internet connection", false);
            }
        });
        // Runs right after enqueue, before the callback, so it only redraws what cdata already
        // holds; the fresh rows appear through the notify call in onResponse.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Receives adapter positions from ViewHolder clicks: onCampaignClick for the action image,
     * onviewClick for the row layout.
     */
    interface OnCampaignListener {void onCampaignClick(int position);
        void onviewClick(int position);
    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{
        Context context;

        String[] myDataset, cDataset;
        List<PackageModel> cdata;

        public MyAdapter(List<PackageModel> cdata) {
            this.cdata = cdata;
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView  packpurchasge1,packimg;
            public TextView packprice1,packstart1,packend,packdec,packname1,packprice2;
            public Button payment;
            public TextView mTextView;
            public LinearLayout adaplayout,layout;
            /**
             * Supplied per holder by onCreateViewHolder, so every row routes to the same
             * purchase-or-open logic.
             */
            private final OnCampaignListener Listener;


            public ViewHolder(View rowView, OnCampaignListener onCampaignListener) {
                super(rowView);
                layout=rowView.findViewById(R.id.lay);
                packname1=rowView.findViewById(R.id.order_id1);
                packprice1=rowView.findViewById(R.id.status1);
                packprice2=rowView.findViewById(R.id.stat);
                packstart1=rowView.findViewById(R.id.stdt);
                packend=rowView.findViewById(R.id.endd);
                packdec=rowView.findViewById(R.id.Total1);
                packpurchasge1=rowView.findViewById(R.id.payment_method11);
                packimg=rowView.findViewById(R.id.packimg);

                this.Listener = onCampaignListener;
                // Both the row layout and the action image go through onClick, which tells them
                // apart by view id.
                layout.setOnClickListener(this);
                packpurchasge1.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // NO_POSITION (-1) is reported while a holder is being removed or a data change
                // awaits layout; returning avoids calling cdata.get(-1) in the listener.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (v.getId()==R.id.payment_method11){
                    Listener.onCampaignClick(getAdapterPosition());
                }
                if (v.getId()==R.id.lay){
                    Listener.onviewClick(getAdapterPosition());
                }
            }
        }

        // Create new views (invoked by the layout manager)
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            context=parent.getContext();
            // Inflated with the parent but not attached, so RecyclerView can apply the row's
            // layout params itself.
            View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.packageadapter, parent,false);
            final MyAdapter.ViewHolder vh = new MyAdapter.ViewHolder(rowView,new OnCampaignListener() {
                @Override
                public void onCampaignClick(int position) {
                    // A null SpId sends the row to purchase, matching the buypack icon
                    // onBindViewHolder shows for it; otherwise the material type picks the content
                    // screen.
                    if (cdata.get(position).getSpId()==null) {

                        purchaseplan(cdata.get(position).getPackageAmount(),cdata.get(position).getPackageId());
                    } else {
                        // Type 2 opens LiveClassContentList with both adpkid and packageid, type 1
                        // opens VedioContentList with packageid only, and any other type does
                        // nothing.
                        if (cdata.get(position).getPackageMaterialType()==2){
                            if (cdata.get(position).getcPackageId() == null ||cdata.get(position).getcPackageId().equals("")) {
                                pkid = 0;
                            } else {
                                pkid = cdata.get(position).getcPackageId();

                            }
                            // Started on the context captured in onCreateViewHolder, which is the
                            // RecyclerView's context.
                            context.startActivity(new Intent(context,LiveClassContentList.class).putExtra("adpkid", pkid).putExtra("packageid",cdata.get(position).getPackageId()));
                        }
                        else if (cdata.get(position).getPackageMaterialType()==1){
                            context.startActivity(new Intent(context,VedioContentList.class).putExtra("packageid",cdata.get(position).getPackageId()));

                        }
                    }
                }

                // Row-layout taps reach here and are ignored.
                @Override
                public void onviewClick(int position) {
                }


            });
            return vh;
        }

        /**
         * Posts a multipart form with fields amount and package; a null packageId is sent as the
         * text "null" because String.valueOf turns a null Integer into that string.
         */
        private void purchaseplan(String amount, Integer packageId) {
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("amount", amount)
                    .addFormDataPart("package", String.valueOf(packageId))
                    .build();
            // Writes the activity's token field, the same one preparePaidpackageData sets, and
            // that field is passed to buypackageplan.
            token = Preference.getInstance(PackageC.this).getToken();
            Utility.showProgressDialog(PackageC.this, "Loading...");
            ApiClient.getClient().buypackageplan(PackageC.this.token,body).enqueue(new Callback<Basedata>() {
                @Override
                public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                    Basedata basedata=response.body();
                    // error responses carry no body
                    if(basedata == null) {
                        Utility.hideProgressDialog();
                        MyToast.show(PackageC.this.getApplicationContext(), "Something went wrong", false);
                        return;
                    }
                    // The body is null-checked above, so this log and the status checks below
                    // never dereference null.
                    Log.d("dkfjldkjfksdlfk", "purchage plan response " + basedata);

                    if (basedata.getStatus().equals("success")){
                        Utility.hideProgressDialog();
                        // The amount and order id of the newly created order are handed to
                        // dialogshow, which passes them on to Payment as intent extras.
                        String ammount=basedata.getData().getNewOrderRecord().getAmount();
                        String order_id=basedata.getData().getNewOrderRecord().getOrderId().toString();
                        dialogshow(ammount,order_id);
                    } else if (basedata.getStatus().equals("error")){
                        if (basedata.getMessage().equals("token expired")){
                            Utility.hideProgressDialog();
                            MyToast.show(PackageC.this.getApplicationContext(),"Your token has been expired,Please login again",false);
                        }
                        else {
                            Utility.hideProgressDialog();
                            MyToast.show(PackageC.this.getApplicationContext(),"No Record Found",false);

                        }
                    }else{
                        Utility.hideProgressDialog();
                        MyToast.show(PackageC.this.getApplicationContext(),"Something went wrong",false);
                    }
                }

                @Override
                public void onFailure(Call<Basedata> call, Throwable t) {
                    Utility.hideProgressDialog();
                    MyToast.show(PackageC.this.getApplicationContext(),"Server issue no internet connection",false);
                }
            });

        }

        /**
         * Shows the order id and amount, and its button opens Payment with extras amount and
         * order_id and then dismisses the dialog; the dialog field keeps only the most recent one.
         */
        private void dialogshow(String ammount, String ord_id) {
            dialog = new Dialog(ctx);
            dialog.setContentView(R.layout.plandetail);
            dialog.setTitle("Plan Details");
            dialog.show();
            Button payment=dialog.findViewById(R.id.bt_go2);
            TextView orid=dialog.findViewById(R.id.txt1);
            TextView amunt=dialog.findViewById(R.id.txt4);
            LinearLayout layout=dialog.findViewById(R.id.list);
            orid.setText(ord_id);
            amunt.setText(ammount);
            // The listener captures ammount and ord_id, so each dialog pays for the order it was
            // opened with.
            payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PackageC.this, Payment.class).putExtra("amount",ammount).putExtra("order_id",ord_id);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(ViewHolder holder, final int i) {
            // - get element from  at this position
            // - replace the contents of the view with that element
            holder.packname1.setText(cdata.get(i).getPackageName());

            // A null amount shows blank text; otherwise the ₹ sign is appended, e.g. 499 becomes
            // "499 ₹".
            if (cdata.get(i).getPackageAmount()==null) {
                holder.packprice2.setText("");
            } else {

                holder.packprice2.setText(cdata.get(i).getPackageAmount() + " ₹");
            }
            if (cdata.get(i).getPackageRate()==null) {
               holder.packprice1.setText("");
           } else {
               // The rate gets the same ₹ suffix, and setPaintFlags draws it with a strike-through
               // line.
               holder.packprice1.setText(cdata.get(i).getPackageRate() + " ₹");
               holder.packprice1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
           }

            if (cdata.get(i).getPackageDuration()==null){
                holder.packstart1.setText("");

            }else {
                // No space is inserted, so a duration of 30 displays as "30Days".
                holder.packstart1.setText(cdata.get(i).getPackageDuration() + "Days");
            }

            holder.packdec.setText(cdata.get(i).getPackageDesc());
            Log.d("dskjfkdsj", "pacakaged detail " + cdata.get(i).getPackageDesc());
            // A null or empty photo name hides the image; otherwise the name is appended to the
            // upload path and Picasso loads it into the view made visible just before.
            if(cdata.get(i).getPackagePhoto() == null || cdata.get(i).getPackagePhoto().equals("")){
                holder.packimg.setVisibility(View.GONE);

            }else{
                holder.packimg.setVisibility(View.VISIBLE);
                Picasso.with(context).load("https://media-host.example/videomanager/uploads/package/"+cdata.get(i).getPackagePhoto()).into(holder.packimg);
            }
            // The icon follows the same SpId null test that onCampaignClick uses to choose between
            // purchase and opening content.
            if (cdata.get(i).getSpId()==null){
                holder.packpurchasge1.setImageResource(R.drawable.buypack);
            }else{
                holder.packpurchasge1.setImageResource(R.drawable.imgvi);
            }
       }

        /**
         * Returns null when the input does not match inputformat, after printing the stack trace,
         * so callers must handle a null result.
         */
        private String parseDate(String time, SimpleDateFormat inputformat, SimpleDateFormat outputformat) {
            Date parsed = null;
            String outputDate = null;
            try {
                parsed = inputformat.parse(time);
                outputDate = outputformat.format(parsed);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return outputDate;
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount () {
            // Reads the list shared with the activity, so the count stays 0 until the first
            // successful load fills it.
            return cdata.size();
        }

    }
}
