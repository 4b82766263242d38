/*
 * Lists paid live-class and video packages from the server and lets the user open or buy each one.
 * onCreate places this screen's layout inside the drawer it inherits, then attaches MyAdapter to
 * the activity's own cdata list before prepareLiveClassData fetches the packages. Because the list
 * is refilled in place and the adapter is notified, the rows update. Tapping a row's purchase icon
 * either opens the package's content screen or, for a package with no subscription id, runs
 * purchaseplan. On success, purchaseplan shows the new order in dialogshow, which then hands the
 * amount and order id to Payment.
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
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;

//This class for display the list of PaidLiveClassPackage
public class PaidLiveClassPackage extends MainActivity {
    /**
     * Created once over cdata in onCreate; every later refresh goes through notifyDataSetChanged
     * on this same instance.
     */
    RecyclerView.Adapter mAdapter;
    RecyclerView mRecyclerView;
    String token;
    /**
     * Content package id sent as the "adpkid" extra for live-class packages; set to 0 when the row
     * has none.
     */
    Integer pkid;
    /**
     * Shared by reference with MyAdapter, so the response handler changes this list in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    List<PackageModel> cdata = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and added to the drawer at index 0, because DrawerLayout
        // expects its main content as the first child, behind the drawer panel.
        View contentView = inflater.inflate(R.layout.activity_paid_live_class_package, null, false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.addView(contentView, 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mRecyclerView = findViewById(R.id.packrecycler2);
        mAdapter = new PaidLiveClassPackage.MyAdapter(cdata);
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        prepareLiveClassData();


    }

    //call the api to fetch Paid Livepackage
    private void prepareLiveClassData() {
        // The stored login token is read on each request and sent with the package-list call.
        token = Preference.getInstance(PaidLiveClassPackage.this).getToken();
        // Every branch of both callbacks below hides this progress dialog, or it would stay on
        // screen.
        Utility.showProgressDialog(PaidLiveClassPackage.this, "Loading...");

        // Queued asynchronously; Retrofit on Android runs the callbacks on the main thread, so
        // they can change cdata and the adapter directly.
        Call<Basedata> call3 = ApiClient.getClient().livepaidvediolist(token);
        call3.enqueue(new retrofit2.Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                Basedata basedata = response.body();
                // error responses carry no body
                if(basedata == null) {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                    return;
                }
                if (basedata.getStatus().equals("success")) {
                    List<PackageModel> listdata = basedata.getData().getPackageRecords();
                    // An empty result only shows a toast; cdata is not cleared, so any rows
                    // already shown stay.
                    if (listdata.size() == 0) {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "No Data Found", false);
                    } else {
                        Utility.hideProgressDialog();
                        // Clear then addAll keeps the list object the adapter holds, so a reload
                        // replaces rows instead of appending duplicates.
                        cdata.clear();
                        cdata.addAll(basedata.getData().getPackageRecords());
                        mAdapter.notifyDataSetChanged();
                        Log.d("cdata", String.valueOf(cdata));
                    }

                } else if (basedata.getStatus().equals("error")) {
                    // An expired token only shows a message here; the screen stays open with
                    // whatever rows it had.
                    if (basedata.getMessage().equals("token expired")) {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "Your token has been expired,Please login again", false);

                    } else {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "No Record Found", false);
                    }
                } else {
                    // Any status other than "success" or "error" ends here.
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Something went wrong", false);
                }

            }

            //handle api failure.
            @Override
            public void onFailure(Call<Basedata> call, Throwable t) {
                // Called when no HTTP response arrives or the body can't be converted, as opposed
                // to a server error.
                Utility.hideProgressDialog();
                MyToast.show(getApplicationContext(), "Server issue no internet connection", false);
            }
        });
        mAdapter.notifyDataSetChanged();

    }

    //OnclickListener
    interface OnCampaignListener {
        void onCampaignClick(int position);

        void onviewClick(int position);
    }

    //Adapter for Display the paid live Video list
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        String[] myDataset;
        String[] cDataset;
        /**
         * The same list instance as the activity's cdata, so getItemCount and binding always
         * reflect its latest contents.
         */
        List<PackageModel> cdata;
        /**
         * Captured from the parent in onCreateViewHolder and later used for Picasso and for
         * starting content screens.
         */
        Context context;

        public MyAdapter(List<PackageModel> cdata) {
            this.cdata = cdata;
        }


        // Create new views (invoked by the layout manager)
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
            context = parent.getContext();
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.packageadapter, parent, false);
            // A listener is made for each holder, and the position it receives is read at click
            // time, so it still points at the right row after the list has changed.
            MyAdapter.ViewHolder vh = new MyAdapter.ViewHolder(view, new OnCampaignListener() {
                @Override
                public void onCampaignClick(int position) {
                    // A null subscription id means the package is not yet bought, matching the
                    // "buy" icon chosen in onBindViewHolder.
                    if (cdata.get(position).getSpId() == null) {
                        purchaseplan(cdata.get(position).getPackageAmount(), cdata.get(position).getPackageId());
                    } else {
                        // Material type 2 opens the live-class content list and type 1 opens the
                        // video content list; any other type does nothing on tap.
                        if (cdata.get(position).getPackageMaterialType() == 2) {
                            if (cdata.get(position).getcPackageId() != null && !cdata.get(position).getcPackageId().equals("")) {
                                pkid = cdata.get(position).getcPackageId();
                            } else {
                                pkid = 0;
                            }
                            context.startActivity(new Intent(context, LiveClassContentList.class).putExtra("adpkid", pkid).putExtra("packageid", cdata.get(position).getPackageId()));
                        } else if (cdata.get(position).getPackageMaterialType() == 1) {
                            context.startActivity(new Intent(context, VedioContentList.class).putExtra("packageid", cdata.get(position).getPackageId()));
                        }

                    }


                }

                @Override
                public void onviewClick(int position) {

                }
            });


            return vh;

        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(final MyAdapter.ViewHolder holder, final int position) {
            // Each optional field falls back to an empty string or a hidden view, so a recycled
            // row doesn't keep text from the package it showed before.
            holder.packname1.setText(cdata.get(position).getPackageName());
            if (cdata.get(position).getPackageAmount() == null) {
                holder.packprice2.setText("");
            } else {
                // Shown as the amount followed by the rupee sign, e.g. an amount of 499 becomes
                // "499 ₹".
                holder.packprice2.setText(cdata.get(position).getPackageAmount() + " \u20B9");
            }
            if (cdata.get(position).getPackageRate() == null) {
                holder.packprice1.setText("");
            } else {
                holder.packprice1.setText(cdata.get(position).getPackageRate() + " \u20B9");
                // The rate is struck through so it reads as the price before discount, next to the
                // amount above.
                holder.packprice1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            if (cdata.get(position).getPackageDuration() == null) {
                holder.packstart1.setText("");
            } else {
                // No space is added, so a duration of 30 shows as "30Days".
                holder.packstart1.setText(cdata.get(position).getPackageDuration() + "Days");
            }
            if (cdata.get(position).getcPackageName() == null) {
                // INVISIBLE keeps the block's space; a non-null course name or description below
                // makes the block visible again even when this name is null.
                holder.layout11.setVisibility(View.INVISIBLE);
            } else {
                holder.layout11.setVisibility(View.VISIBLE);
                holder.c1.setText(cdata.get(position).getcPackageName());
            }
            if (cdata.get(position).getcCourseName() == null) {
                holder.c2.setText("");
            } else {
                holder.layout11.setVisibility(View.VISIBLE);
                holder.c2.setText(cdata.get(position).getcCourseName());
            }
            if (cdata.get(position).getcPackageDesc() == null) {
                holder.c3.setText("");
            } else {
                holder.layout11.setVisibility(View.VISIBLE);
                holder.c3.setText(cdata.get(position).getcPackageDesc());
            }
            holder.packdec.setText(cdata.get(position).getPackageDesc());
            // A null or empty photo name hides the image with GONE, which also removes its space;
            // otherwise the file name is appended to the fixed package-upload path.
            if (cdata.get(position).getPackagePhoto() == null || cdata.get(position).getPackagePhoto().equals("")) {
                holder.packimg.setVisibility(View.GONE);
            } else {
                holder.packimg.setVisibility(View.VISIBLE);
                Picasso.with(context).load("https://media-host.example/videomanager/uploads/package/" + cdata.get(position).getPackagePhoto()).into(holder.packimg);
            }
            if (cdata.get(position).getSpId() == null) {
                holder.packpurchasge1.setImageResource(R.drawable.buypack);
            } else {
                holder.packpurchasge1.setImageResource(R.drawable.imgvi);

            }
        }

        /**
         * Converts a date string from one format to another and returns null when parsing fails.
         */
        private String parseDate(String time, SimpleDateFormat fmtFrom, SimpleDateFormat fmtTo) {
            java.util.Date date = null;
            String outputText = null;
            try {
                date = fmtFrom.parse(time);
                outputText = fmtTo.format(date);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            return outputText;
        }
        @Override
        public int getItemCount() {
            return cdata.size();
        }

        // Provide a reference to the views for each data item
// Complex data items may need more than one view per item, and
// you provide access to all the view
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView mTextView;
            public LinearLayout layout, layout11;
            public TextView packname1, packstart1, packend, packprice1, packprice2, packdec, c1, c2, c3;
            public LinearLayout adaplayout;
            ImageView packpurchasge1, packimg;
            public Button payment;
            private final OnCampaignListener Listener;

            public ViewHolder(View v, OnCampaignListener listener) {
                super(v);
                layout = v.findViewById(R.id.lay);
                layout11 = v.findViewById(R.id.layout11);
                packname1 = v.findViewById(R.id.order_id1);
                packprice1 = v.findViewById(R.id.status1);
                packprice2 = v.findViewById(R.id.stat);
                packstart1 = v.findViewById(R.id.stdt);
                packend = v.findViewById(R.id.endd);
                packdec = v.findViewById(R.id.Total1);
                c1 = v.findViewById(R.id.c1);
                c2 = v.findViewById(R.id.c2);
                c3 = v.findViewById(R.id.c3);

                packpurchasge1 = v.findViewById(R.id.payment_method11);
                packimg = v.findViewById(R.id.packimg);
                this.Listener = listener;
                layout.setOnClickListener(this);
                packpurchasge1.setOnClickListener(this);
            }


            @Override
            public void onClick(View v) {
                // A click can arrive while the row is being removed or rebound; NO_POSITION is -1
                // and would break cdata.get.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (v.getId() == R.id.payment_method11) {
                    Listener.onCampaignClick(getAdapterPosition());
                }
                if (v.getId() == R.id.lay) {
                    Listener.onviewClick(getAdapterPosition());
                }


            }
        }

        /**
         * Posts the package amount and id as a multipart form to create an order; on success, the
         * server's new order amount and id go to dialogshow.
         */
        private void purchaseplan(String amount, Integer pkgid) {

            MultipartBody request = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("amount", amount)
                    .addFormDataPart("package", String.valueOf(pkgid))
                    .build();

            token = Preference.getInstance(PaidLiveClassPackage.this).getToken();
            Utility.showProgressDialog(PaidLiveClassPackage.this, "Loading...");

            Call<Basedata> call3 = ApiClient.getClient().buypackageplan(token, request);
            call3.enqueue(new retrofit2.Callback<Basedata>() {
                @Override
                public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                    Basedata basedata = response.body();
                    // error responses carry no body
                    if(basedata == null) {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "Something went wrong", false);
                        return;
                    }
                    if (basedata.getStatus().equals("success")) {
                        Utility.hideProgressDialog();
                        String amount = basedata.getData().getNewOrderRecord().getAmount();
                        // The order id is turned into a String here because it is passed on as a
                        // String extra, which Payment later parses back to an integer.
                        String orderid = basedata.getData().getNewOrderRecord().getOrderId().toString();

                        dialogshow(amount, orderid);

                    } else if (basedata.getStatus().equals("error")) {
                        if (basedata.getMessage().equals("token expired")) {
                            Utility.hideProgressDialog();
                            MyToast.show(getApplicationContext(), "Your token has been expired,Please login again", false);

                        } else {
                            Utility.hideProgressDialog();
                            MyToast.show(getApplicationContext(), "No Record Found", false);
                        }
                    } else {
                        Utility.hideProgressDialog();
                        MyToast.show(getApplicationContext(), "Something went wrong", false);
                    }

                }

                //handle api failure.
                @Override
                public void onFailure(Call<Basedata> call, Throwable t) {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Server issue no internet connection", false);

                }
            });
        }
        //show dialog
        private void dialogshow(final String amount,final String orderid) {

            // Builds the plan-details dialog on the shared dialog field; its button opens Payment
            // with the "amount" and "order_id" extras that Payment reads in onCreate.
            dialog = new Dialog(ctx);
            dialog.setContentView(R.layout.plandetail);
            dialog.setTitle("Plan Details");

            dialog.show();
            Button bt = dialog.findViewById(R.id.bt_go2);
            TextView orid = dialog.findViewById(R.id.txt1);
            TextView amt = dialog.findViewById(R.id.txt4);
            LinearLayout list = dialog.findViewById(R.id.list);
            orid.setText(orderid);
            amt.setText(amount);

            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed after the payment screen is started, so it is not
                    // left behind when the user returns.
                    startActivity(new Intent(PaidLiveClassPackage.this, Payment.class).putExtra("amount", amount).putExtra("order_id", orderid));
                    dialog.dismiss();


                }
            });
        }


    }
}
