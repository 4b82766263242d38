/*
 * Lists the courses returned by the classlist endpoint and opens ExamPackage for the course that
 * is tapped. onCreate adds its layout to the inherited drawer, attaches a static adapter over
 * cdata and calls prepareData. The Retrofit callback in prepareData replaces the list contents in
 * place and notifies the adapter. It shows a toast instead for an empty list, an expired token,
 * another error status or a network failure. A row tap travels from ViewHolder.onClick through
 * OnCampaignListener to the adapter, which looks up that row's course id and starts the next
 * screen.
 */
package com.norvolia.classes.jaipur.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.norvolia.classes.jaipur.Model.ModelSubject;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Courses extends MainActivity {
	RecyclerView.Adapter mAdapter;
	RecyclerView mRecyclerView;
	LinearLayout cmplist;
	/**
	 * The same list object is handed to MyAdapter, so it must be updated in place and not
	 * reassigned.
	 */
	List<ModelSubject> cdata = new ArrayList<>();
	String token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.activity_courses, null, false);
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		// Index 0 makes the content the DrawerLayout's first child, the slot used as main content
		// under the drawer panel.
		drawer.addView(contentView, 0);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		cmplist = findViewById(R.id.cmplist);
		mRecyclerView = findViewById(R.id.cmprecycler);
		mAdapter = new MyAdapter(cdata);
		mRecyclerView.setHasFixedSize(true);
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setAdapter(mAdapter);

		prepareData();
	}

	private void prepareData() {

		Utility.showProgressDialog(this, "Loading...");
		MultipartBody requestBody = new MultipartBody.Builder()
				.setType(MultipartBody.FORM)
				.addFormDataPart("token", Preference.getInstance(this).getToken())

				.build();

		// The token is read from preferences on each call, so a newer login is picked up when this
		// screen loads.
		token = Preference.getInstance(this).getToken();


		ApiClient.getClient().classlist(token).enqueue(new Callback<Basedata>() {
			@Override

			public void onResponse(Call<Basedata> call, Response<Basedata> response) {
				Basedata basedata = response.body();
				// error responses carry no body
				if(basedata == null) {
					Utility.hideProgressDialog();
					MyToast.show(Courses.this.getApplicationContext(), "Something went wrong", false);
					return;
				}
				if (basedata.getStatus().equals("success")) {
					// An empty records list keeps the rows already shown and only shows a toast.
					if (basedata.getData().getRecords().size() == 0) {
						Utility.hideProgressDialog();
						MyToast.show(Courses.this.getApplicationContext(), "No Data Found", false);
					} else {
						Utility.hideProgressDialog();
						cdata.clear();
						// clear plus addAll keeps the list object the adapter reads; for example,
						// 4 returned records give 4 rows once notified.
						cdata.addAll(basedata.getData().getRecords());
						mAdapter.notifyDataSetChanged();
						Log.d("cdata", String.valueOf(cdata));
					}
				} else if (basedata.getStatus().equals("error")) {
					// Only the exact message "token expired" gets the re-login toast; every other
					// error message shows "No Record Found".
					if (basedata.getMessage().equals("token expired")) {
						Utility.hideProgressDialog();
						MyToast.show(Courses.this.getApplicationContext(), "Your token has been expired,Please login again", false);
					} else {
						Utility.hideProgressDialog();
						MyToast.show(Courses.this.getApplicationContext(), "No Record Found", false);
					}
				} else {
					// Covers a status that is neither "success" nor "error".
					Utility.hideProgressDialog();
					MyToast.show(Courses.this.getApplicationContext(), "Something went wrong", false);
				}
			}

			@Override
			public void onFailure(Call<Basedata> call, Throwable t) {
				Utility.hideProgressDialog();
				MyToast.show(Courses.this.getApplicationContext(), "Server issue no internet connection", false);
			}
		});
		// Runs right after the request is queued, before any reply, so it redraws only what cdata
		// already holds.
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Carries a tapped row's adapter position from a ViewHolder to the listener that the adapter
	 * creates.
	 */
	interface OnCampaignListener {

		void onCampaignClick(int position);
	}

	/**
	 * Static, so it holds no reference to the activity; it starts activities through the context
	 * saved from the RecyclerView.
	 */
	public static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
		Context context;

		String[] myDataset;
		String[] cDataset;

		List<ModelSubject> cdata;

		// Provide a suitable constructor (depends on the kind of dataset)
		public MyAdapter(List<ModelSubject> cdata) {
			this.cdata = cdata;
		}

		// Create new views (invoked by the layout manager)
		@Override
		public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
													   int viewType) {
			// Saved so that the click listener built below has a context to start ExamPackage
			// with; it is taken from the RecyclerView that hosts the rows.
			context = parent.getContext();

			// create a new view
			View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.classlistadapter, parent, false);

			// Each holder gets its own listener, which resolves the position against the adapter's
			// current cdata when the tap happens, not when the row is bound.
			MyAdapter.ViewHolder vh = new MyAdapter.ViewHolder(v, new OnCampaignListener() {

				@Override
				public void onCampaignClick(int position) {
					Log.d("value is", cdata.get(position).getCourseId());
					// The course id travels as the "classid" extra.
					context.startActivity(new Intent(context, ExamPackage.class).putExtra("classid", cdata.get(position).getCourseId()));

				}
			});
			return vh;
		}

		// Replace the contents of a view (invoked by the layout manager)
		@Override
		public void onBindViewHolder(MyAdapter.ViewHolder holder,
									 final int position) {

			// Each row shows only the course name; the course id is looked up again from cdata
			// when the row is tapped.
			holder.mTextView.setText(cdata.get(position).getCourseName());

		}

		@Override
		public int getItemCount() {
			// Tracks the shared list's size, so it changes after the callback refills cdata and
			// notifies.
			return cdata.size();
		}



		// Provide a reference to the views for each data item
		// Complex data items may need more than one view per item, and
		// you provide access to all the views for a data item in a view holder
		public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
			public TextView mTextView;
			public Button payment;
			private final OnCampaignListener Listener;
			public LinearLayout layout, adaplayout;

			public ViewHolder(View v, OnCampaignListener listener) {
				super(v);

				mTextView = v.findViewById(R.id.campname);
				layout = v.findViewById(R.id.cmplinear);
				adaplayout = v.findViewById(R.id.adaplayout);

				Listener = listener;
				// Only the cmplinear container listens, which the id check in onClick relies on.
				layout.setOnClickListener(this);

			}

			@Override
			public void onClick(View view) {
				// A tap can arrive after the row was removed or while the adapter is updating;
				// NO_POSITION (-1) would make cdata.get throw, so such taps are dropped.
				if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

				if (view.getId() == R.id.cmplinear) {
					Listener.onCampaignClick(getAdapterPosition());

				}


			}
		}
	}
}
