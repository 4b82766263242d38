/*
 * Shows the free packages from the freepackagelist endpoint as cards and opens VedioContentList
 * for the package whose image button is tapped. onCreate adds its layout to the inherited drawer,
 * attaches a static adapter over cdata and calls prepareFreepackageData. That callback copies the
 * package records into cdata in place and notifies the adapter, or shows a toast. onBindViewHolder
 * fills each card from a PackageModel: it blanks text fields whose value is null, strikes through
 * the rate and loads the photo with Picasso. Taps reach the adapter through the two methods of
 * OnCampaignListener, one for each clickable view.
 */
package com.norvolia.classes.jaipur.Activities;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DemoPackages extends MainActivity {
	RecyclerView.Adapter mAdapter;
	RecyclerView mRecyclerView;
	/**
	 * Shared by reference with the adapter; the network callback refills it with clear and addAll.
	 */
	List<PackageModel> cdata = new ArrayList<>();
	String token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.activity_demo_packages, null, false);
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		// Index 0 puts the content first in the DrawerLayout, the position it treats as main
		// content.
		drawer.addView(contentView, 0);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		mRecyclerView = findViewById(R.id.demopackrecycler);
		mAdapter = new DemoPackages.MyAdapter(cdata);
		mRecyclerView.setHasFixedSize(true);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setAdapter(mAdapter);
		// Called after setAdapter, so the callback's notify reaches an attached adapter.
		prepareFreepackageData();
	}

	private void prepareFreepackageData() {


		token = Preference.getInstance(this).getToken();
		Utility.showProgressDialog(this, "Loading...");


		// Sends only the saved token; on Android, Retrofit runs the callback on the main thread,
		// so it may update views.
		ApiClient.getClient().freepackagelist(token).enqueue(new Callback<Basedata>() {
			@Override
			public void onResponse(Call<Basedata> call, Response<Basedata> response) {
				Basedata basedata = response.body();
				// error responses carry no body
				if(basedata == null) {
					Utility.hideProgressDialog();
					MyToast.show(DemoPackages.this.getApplicationContext(), "Something went wrong", false);
					return;
				}
				if (basedata.getStatus().equals("success")) {
					// Reads getPackageRecords, not getRecords, because this endpoint returns
					// package entries.
					if (basedata.getData().getPackageRecords().size() == 0) {
						Utility.hideProgressDialog();
						MyToast.show(DemoPackages.this.getApplicationContext(), "No Data Found", false);
					} else {
						Utility.hideProgressDialog();
						cdata.clear();
						// Replaces the contents without replacing the list object the adapter
						// holds; for example, 2 returned packages leave exactly 2 cards.
						cdata.addAll(basedata.getData().getPackageRecords());
						mAdapter.notifyDataSetChanged();
						Log.d("cdata", String.valueOf(cdata));
					}

				} else if (basedata.getStatus().equals("error")) {
					// Only the exact message "token expired" gets the re-login toast; other error
					// messages show "No Record Found".
					if (basedata.getMessage().equals("token expired")) {

						Utility.hideProgressDialog();
						MyToast.show(DemoPackages.this.getApplicationContext(), "Your token has been expired,Please login again", false);
					} else {
						Utility.hideProgressDialog();
						MyToast.show(DemoPackages.this.getApplicationContext(), "No Record Found", false);
					}
				} else {
					// Any status other than "success" or "error" ends here.
					Utility.hideProgressDialog();
					MyToast.show(DemoPackages.this.getApplicationContext(), "Something went wrong", false);
				}
			}

			@Override
			public void onFailure(Call<Basedata> call, Throwable t) {
				// Reached on network or conversion failure; HTTP error codes instead give a null
				// body in onResponse.
				Utility.hideProgressDialog();
				MyToast.show(DemoPackages.this.getApplicationContext(), "Server issue no internet connection", false);
			}
		});

		// Runs immediately after queueing, before the reply, redrawing only what cdata holds at
		// that moment.
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Two callbacks, one per clickable view in a card; each receives the card's adapter position.
	 */
	interface OnCampaignListener {

		void onCampaignClick(int position);
		void onviewClick(int position);
	}

	/**
	 * Static, so it keeps no activity reference; it uses the context saved from the parent view
	 * for Picasso and for starting activities.
	 */
	public static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
		Context context;
		String[] myDataset;
		String[] cDataset;

		List<PackageModel> cdata;

		public MyAdapter(List<PackageModel> cdata) {
			this.cdata = cdata;
		}

		// Create new views (invoked by the layout manager)
		@Override
		public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
													   int viewType) {
			// Saved for onBindViewHolder's Picasso call and for the click listener below.
			context = parent.getContext();
			View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.packageadapter, parent, false);

			MyAdapter.ViewHolder vh = new MyAdapter.ViewHolder(v, new DemoPackages.OnCampaignListener() {

				@Override
				public void onCampaignClick(int position) {
					// Resolves the package id from cdata at tap time and passes it as the
					// "packageid" extra.
					context.startActivity(new Intent(context, VedioContentList.class).putExtra("packageid", cdata.get(position).getPackageId()));

				}

				@Override
				public void onviewClick(int position) {

				}
			});
			return vh;
		}

		// Replace the contents of a view (invoked by the layout manager)
		@Override
		public void onBindViewHolder(MyAdapter.ViewHolder holder,
									 int position) {
			holder.packname1.setText(cdata.get(position).getPackageName());

			// A null amount leaves the field empty; otherwise the rupee sign is appended, so an
			// amount of 499 shows as "499 ₹".
			if (cdata.get(position).getPackageAmount() == null) {
				holder.packprice2.setText("");
			} else {
				holder.packprice2.setText(cdata.get(position).getPackageAmount() + " ₹");
			}
			if (cdata.get(position).getPackageRate() == null) {
				holder.packprice1.setText("");
			} else {
				// The rate is the struck-through price. setPaintFlags sets the TextView's paint
				// flags to this single flag rather than adding it.
				holder.packprice1.setText(cdata.get(position).getPackageRate() + " ₹");
				holder.packprice1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			}

			if (cdata.get(position).getPackageDuration() == null) {
				holder.packstart1.setText("");
			} else {
				// No space is added before "Days", so a duration of 30 shows as "30Days".
				holder.packstart1.setText(cdata.get(position).getPackageDuration() + "Days");
			}

			holder.packdec.setText(cdata.get(position).getPackageDesc());

			// A null or empty photo name hides the image view, so no load is started for that
			// card.
			if (cdata.get(position).getPackagePhoto() == null || cdata.get(position).getPackagePhoto().equals("")) {
				holder.packimg.setVisibility(View.GONE);
			} else {
				holder.packimg.setVisibility(View.VISIBLE);
				// The photo name is appended to a fixed base path; Picasso loads it asynchronously
				// and fills packimg when the image arrives.
				Picasso.with(context).load("https://media.example/videomanager/uploads/package/" + cdata.get(position).getPackagePhoto()).into(holder.packimg);
			}


			// The same drawable is set on every bind, and this view is the one that opens the
			// package content.
			holder.packpurchasge1.setImageResource(R.drawable.imgvi);

		}

		/**
		 * Reformats time from inputFormat's pattern to outputFormat's. Returns null when parsing fails, after
		 * printing the stack trace.
		 */
		private String parseDate(String time, SimpleDateFormat inputFormat, SimpleDateFormat outputFormat) {
			// Stays null when parsing fails, so callers must handle a null result.
			String formatted;

			try {
				formatted = outputFormat.format(inputFormat.parse(time));
			} catch (ParseException e) {
				e.printStackTrace();
				formatted = null;
			}
			return formatted;
		}

		@Override
		public int getItemCount() {
			// Follows the shared list's size after each notify.
			return cdata.size();
		}

		public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
			public TextView mTextView;
			public Button payment;
			private final DemoPackages.OnCampaignListener Listener;
			public LinearLayout layout, adaplayout;
			public TextView packname1;
			public TextView packprice1;
			public TextView packprice2;
			public TextView packstart1;
			public TextView packend;
			public TextView packdec;
			ImageView packpurchasge1;
			ImageView packimg;

			public ViewHolder(View v, final OnCampaignListener listener) {
				super(v);
				// Both the card container and the image button send clicks to this holder; onClick
				// tells them apart by view id.
				layout = v.findViewById(R.id.lay);
				packname1 = v.findViewById(R.id.order_id1);
				packprice1 = v.findViewById(R.id.status1);
				packprice2 = v.findViewById(R.id.stat);
				packstart1 = v.findViewById(R.id.stdt);
				packend = v.findViewById(R.id.endd);
				packdec = v.findViewById(R.id.Total1);
				packpurchasge1 = v.findViewById(R.id.payment_method11);
				packimg = v.findViewById(R.id.packimg);

				Listener = listener;
				layout.setOnClickListener(this);
				packpurchasge1.setOnClickListener(this);
			}

			@Override
			public void onClick(View view) {
				// Drops taps on a card that has been removed or is mid-update, since -1 would make
				// cdata.get throw.
				if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

				// The image button leads to onCampaignClick, which opens the package content.
				if (view.getId() == R.id.payment_method11) {
					Listener.onCampaignClick(getAdapterPosition());

				}
				// A tap on the card body goes to onviewClick rather than opening the content.
				if (view.getId() == R.id.lay) {
					Listener.onviewClick(getAdapterPosition());

				}


			}
		}
	}
}
