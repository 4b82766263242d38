/*
 * Lists a course's notes packages and lets the user buy an unsubscribed package or open a
 * purchased one in NotesContentList. onCreate embeds the layout in the drawer, attaches an adapter
 * sharing cdata, reads the course id and calls prepareData. prepareData posts that id as a form
 * and refills cdata on a non-empty success. Tapping a purchase icon checks spId: null runs
 * purchaseplan, which creates a server order and shows it in a dialog whose button opens Payment;
 * otherwise NotesContentList opens with the package id. Each request hides its progress dialog on
 * every outcome and reports problems by toast.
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
import com.norvolia.classes.jaipur.Model.PackageModel;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotesList extends MainActivity {
    /**
     * Filled only by prepareData and read directly by the adapter, which holds this same list
     * object.
     */
    List<PackageModel> cdata=new ArrayList<>();
    Context ctx=this;
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    LinearLayout cmplist;
    Dialog dialog;
    String id;
    String subid;
    static RequestBody request;
    String classid;
    Button purchase;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_notes_list, null, false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.addView(contentView, 0);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        cmplist=findViewById(R.id.cmplist);
        mRecyclerView = findViewById(R.id.notesrecycler);
        mAdapter = new MyAdapter(cdata);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        // The caller's classid extra; prepareData sends it to the server as the course form field.
        id=getIntent().getStringExtra("classid");
        Log.d("id is", String.valueOf(id));
        prepareData();
    }
    String token;
    /**
     * The progress dialog shown here must be hidden on every path of the callback; each branch
     * below hides it before toasting.
     */
    private void prepareData(){
        token=Preference.getInstance(NotesList.this).getToken();
        Utility.showProgressDialog(NotesList.this, "Loading...");
        // The course id travels as one multipart form field, not as a path or query value.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("course",id)
                .build();
        Call<Basedata> notiCall = ApiClient.getClient().paidnoteslist(token,requestBody);
        notiCall.enqueue(new Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                Basedata resultObj = response.body();
                // error responses carry no body
                if(resultObj == null) {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }
                if (resultObj.getStatus().equals("success")) {
                    // An empty success leaves cdata untouched and only shows a toast.
                    if(resultObj.getData().getPackageRecords().size()==0){
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"No Data Found",false);
                    }else {
                        Utility.hideProgressDialog();
                        // Refilled in place because the adapter reads this same list object.
                        cdata.clear();
                        cdata.addAll(resultObj.getData().getPackageRecords());
                        mAdapter.notifyDataSetChanged();
                        Log.d("cdata", String.valueOf(cdata));
                    }

                }else if(resultObj.getStatus().equals("error")){
                    // Only the exact message token expired asks the user to log in again; any
                    // other error text becomes No Record Found.
                    if(resultObj.getMessage().equals("token expired")){
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"Your token has been expired,Please login again",false);
                    }else {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(),"No Record Found",false);
                    }
                }else
                {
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
        // Runs right after queuing, before any response, so it redraws only the current contents
        // of cdata.
        mAdapter.notifyDataSetChanged();
    }
    /**
     * The holder sends purchase-icon taps to onCampaignClick and row taps to onviewClick.
     */
    interface OnCampaignListener {
        void onCampaignClick(int position);
        void onviewClick(int position);
    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        Context context;
        List<PackageModel> cdata;
        String[] cDataset;
        String[] myDataset;
        public MyAdapter(List<PackageModel> cdata) {

            this.cdata = cdata;
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            context = parent.getContext();
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.packageadapter, parent, false);
            MyAdapter.ViewHolder mainHolder = new MyAdapter.ViewHolder(v, new OnCampaignListener() {
                @Override
                public void onCampaignClick(int position) {
                    // Packages without a subscription are bought first; purchased ones open their notes
                    if(cdata.get(position).getSpId()==null) {
                        purchaseplan(cdata.get(position).getPackageAmount(),cdata.get(position).getPackageId());
                    }else
                    {
                        // NotesContentList reads this with getIntExtra under packageid, so the
                        // package id must stay an int extra.
                        context.startActivity(new Intent(context,NotesContentList.class).putExtra("packageid",cdata.get(position).getPackageId()));
                    }
                }
                @Override
                public void onviewClick(int position) {
                }
            });
            return mainHolder;
        }

        /**
         * Creates an order for one package by posting the list's amount and the package id as form
         * fields with the saved token. On success it hands the returned order's amount and id to
         * dialogshow.
         */
        private void purchaseplan(String amount, Integer id) {
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("amount",amount)
                    .addFormDataPart("package",String.valueOf(id))
                    .build();

            token= Preference.getInstance(NotesList.this).getToken();
            Utility.showProgressDialog(NotesList.this, "Loading...");
            Call<Basedata> purchaseCall = ApiClient.getClient().buypackageplan(token,requestBody);
            purchaseCall.enqueue(new Callback<Basedata>() {
                @Override
                public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                    Basedata resultObj = response.body();
                    // error responses carry no body
                    if(resultObj == null) {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "Something went wrong", false);
                        return;
                    }
                    if (resultObj.getStatus().equals("success")) {
                        Utility.hideProgressDialog();
                        // The dialog gets the amount and order id from the server's new order
                        // record, not the values posted, so Payment receives what the server
                        // recorded.
                        String amount=resultObj.getData().getNewOrderRecord().getAmount();
                        String id=resultObj.getData().getNewOrderRecord().getOrderId().toString();
                        dialogshow(amount,id);
                    }else if(resultObj.getStatus().equals("error")){
                        if(resultObj.getMessage().equals("token expired")){
                            Utility.hideProgressDialog();
                            MyToast.show(getApplicationContext(),"Your token has been expired,Please login again",false);
                        }else {
                            Utility.hideProgressDialog();
                            MyToast.show(getApplicationContext(),"No Record Found",false);
                        }
                    }else
                    {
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
        }

        /**
         * Shows the new order for confirmation: txt1 gets the order id and txt4 the amount, and
         * the button opens Payment with those same two values.
         */
        private void dialogshow(final String amount, final String id) {
            // Built on ctx, the activity itself, and kept in the dialog field so the button
            // handler below can dismiss it.
            dialog=new Dialog(ctx);
            dialog.setContentView(R.layout.plandetail);
            dialog.setTitle("Plan Details");
            dialog.show();
            Button dialogButton1 = dialog.findViewById(R.id.bt_go2);
            TextView txt1 = dialog.findViewById(R.id.txt1);
            TextView txt2 = dialog.findViewById(R.id.txt4);
            LinearLayout list = dialog.findViewById(R.id.list);
            txt1.setText(id);
            txt2.setText(amount);
            dialogButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both extras are strings; the order id was converted with toString in
                    // purchaseplan before reaching here.
                    startActivity(new Intent(NotesList.this,Payment.class).putExtra("amount",amount).putExtra("order_id",id));
                    dialog.dismiss();
                }
            });
        }

        @Override
        public void onBindViewHolder(final MyAdapter.ViewHolder holder, final int position){
            holder.packname1.setText(cdata.get(position).getPackageName());
            // A null amount shows blank; otherwise the rupee sign is appended, so 500 is shown as
            // 500 ₹.
            if(cdata.get(position).getPackageAmount()==null){
                holder.packprice1.setText("");
            }else {
                holder.packprice1.setText(cdata.get(position).getPackageAmount()+" ₹");
            }
            // Dates arrive as yyyy-MM-dd and are shown as dd-MM-yyyy; a value that fails to parse
            // comes back from parseDate as null.
            if(cdata.get(position).getPackageStartdate()!=null) {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
                String startDate = parseDate(cdata.get(position).getPackageStartdate(),inputFormat, outputFormat);
                holder.packstart1.setText(startDate);
            }else {
                // The start date is null in this branch, so the view is given null text.
                holder.packstart1.setText(cdata.get(position).getPackageStartdate());
            }
            if(cdata.get(position).getPackageEnddate()!=null) {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                String endDate = parseDate(cdata.get(position).getPackageEnddate(),inputFormat, outputFormat);
                holder.packend.setText(endDate);
            }else{
                holder.packend.setText(cdata.get(position).getPackageEnddate());
            }
            holder.packdec.setText(cdata.get(position).getPackageDesc());
            // Same spId test as the click handler: null shows the buy icon and a tap buys,
            // non-null shows the view icon and a tap opens the notes.
            if(cdata.get(position).getSpId()==null){
                holder.packpurchasge1.setImageResource(R.drawable.buypack);
            }else {
                holder.packpurchasge1.setImageResource(R.drawable.imgvi);
            }
        }
        /**
         * Reformats a date string from inputFormat to outputFormat; a ParseException is caught,
         * its stack trace printed, and null returned instead.
         */
        private String parseDate(String time, SimpleDateFormat inputFormat,SimpleDateFormat outputFormat) {
            String format;
            try {
                format = outputFormat.format(inputFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
                format = null;
            }
            return format;
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            return cdata.size();
        }

        // Provide a reference to the views for each data item
        // Complex data items may need more than one view per item, and
        // you provide access to all the views for a data item in a view holder
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView mTextView;
            public TextView packname1;
            public TextView packprice1;
            public TextView packstart1;
            ImageView packpurchasge1;
            public TextView packend,packdec;
            public Button payment;
            public LinearLayout adaplayout;
            public LinearLayout layout;
            private final OnCampaignListener Listener;
            // we also create a constructor that accepts the entire item row
            public ViewHolder(View itemView, OnCampaignListener Listener) {
                super(itemView);
                layout=itemView.findViewById(R.id.lay);
                packname1 = itemView.findViewById(R.id.order_id1);
                packprice1 = itemView.findViewById(R.id.status1);
                packstart1 = itemView.findViewById(R.id.stdt);
                packend = itemView.findViewById(R.id.endd);
                packdec = itemView.findViewById(R.id.Total1);
                packpurchasge1 = itemView.findViewById(R.id.payment_method11);
                this.Listener=Listener;
                // The row and the purchase icon share this holder as listener; onClick tells them
                // apart by view id.
                layout.setOnClickListener(this);
                packpurchasge1.setOnClickListener(this);
            }
            @Override
            public void onClick(View view) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Only the payment_method11 icon leads to buying or opening; a tap on the lay row
                // calls onviewClick, whose body is empty in this adapter.
                if (view.getId() == R.id.payment_method11) {
                    Listener.onCampaignClick(getAdapterPosition());
                }if (view.getId() == R.id.lay) {
                    Listener.onviewClick(getAdapterPosition());
                }
            }
        }

    }
}
