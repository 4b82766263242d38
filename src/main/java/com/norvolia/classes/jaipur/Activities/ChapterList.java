/*
 * Shows the chapters of one subject as a scrolling list inside the drawer that MainActivity
 * provides. onCreate adds this screen's layout to the inherited drawer and wires a RecyclerView to
 * an adapter that shares the cdata list. It then reads the subject id from the launching Intent
 * and calls prepareData. prepareData sends the saved token and that id to the chapterlist
 * endpoint, and its callback either refills cdata in place and notifies the adapter or shows a
 * toast for the failure. The adapter holds the same list object, so replacing cdata with a new
 * list would leave the screen showing the old one.
 */
package com.norvolia.classes.jaipur.Activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.norvolia.classes.jaipur.Model.ModelSubject;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChapterList extends MainActivity {
	RecyclerView.Adapter mAdapter;
	RecyclerView mRecyclerView;
	LinearLayout cmplist;
	/**
	 * Backing list shared by reference with MyAdapter; only the network callback fills it.
	 */
	List<ModelSubject> cdata = new ArrayList<>();
	Context ctx = this;
	static RequestBody request;
	Dialog dialog;
	String subid;
	String token;
	Integer id;
	String classid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent so it can be inserted into the drawer on the next lines.
		View contentView = inflater.inflate(R.layout.activity_chapter_list, null, false);
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		// Index 0 makes this the first child of the DrawerLayout, the slot it treats as main
		// content, so the navigation panel stays a later child drawn above it.
		drawer.addView(contentView, 0);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		cmplist = findViewById(R.id.cmplist);
		mRecyclerView = findViewById(R.id.chaprecycler);
		mAdapter = new MyAdapter(cdata);
		mRecyclerView.setHasFixedSize(true);
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setAdapter(mAdapter);
		// Read as an int; if the "subid" extra is missing, the value is 0, and 0 is still sent to
		// the server.
		id = getIntent().getIntExtra("subid",0);

		// Runs after the adapter is attached, so the callback's notifyDataSetChanged reaches a
		// list that is already on screen.
		prepareData();
	}

	private void prepareData() {
		Preference.getInstance(this).getID();
		token = Preference.getInstance(this).getToken();
		Utility.showProgressDialog(this, "Loading...");

		// enqueue runs the request off the main thread, and on Android Retrofit delivers the
		// callback on the main thread, which is why the callback can touch views directly.
		ApiClient.getClient().chapterlist(token,id).enqueue(new Callback<Basedata>() {
			@Override

			public void onResponse(Call<Basedata> call, Response<Basedata> response) {
				Basedata basedata = response.body();
				// error responses carry no body
				if(basedata == null) {
					Utility.hideProgressDialog();
					MyToast.show(ChapterList.this.getApplicationContext(), "Something went wrong", false);
					return;
				}
				// Calls equals on the returned status, so the status must be non-null here.
				if (basedata.getStatus().equals("success")) {
					// An empty records list leaves cdata and the rows already shown unchanged and
					// only shows a toast.
					if (basedata.getData().getRecords().size() == 0) {
						Utility.hideProgressDialog();
						MyToast.show(ChapterList.this.getApplicationContext(), "No Data Found", false);
					} else {
						Utility.hideProgressDialog();
						// clear then addAll keeps the same list object that the adapter holds. For
						// example, if 5 rows are shown and 3 records come back, exactly 3 rows
						// remain after the notify.
						cdata.clear();
						cdata.addAll(basedata.getData().getRecords());
						mAdapter.notifyDataSetChanged();
						Log.d("cdata", String.valueOf(cdata));
					}

				} else if (basedata.getStatus().equals("error")) {
					// Only the exact message "token expired" gets the re-login toast; any other
					// error message is reported as no data.
					if (basedata.getMessage().equals("token expired")) {
						Utility.hideProgressDialog();
						MyToast.show(ChapterList.this.getApplicationContext(), "Your token has been expired,Please login again", false);
					} else {
						Utility.hideProgressDialog();
						MyToast.show(ChapterList.this.getApplicationContext(), "No Data Found", false);

					}

				} else {
					// Reached for any status other than "success" or "error".
					Utility.hideProgressDialog();
					MyToast.show(ChapterList.this.getApplicationContext(), "Something went wrong", false);
				}

			}

			@Override
			public void onFailure(Call<Basedata> call, Throwable t) {
				Utility.hideProgressDialog();
				MyToast.show(ChapterList.this.getApplicationContext(), "Server issue no internet connection", false);
			}
		});
		// Runs as soon as the request is queued, before any reply, so it only redraws whatever
		// cdata already holds.
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Non-static inner class, so each adapter keeps a reference to its ChapterList, but it reads
	 * rows only from the list passed to its constructor.
	 */
	public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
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
			context = parent.getContext();

			// create a new view
			View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.campignadapter, parent, false);

			MyAdapter.ViewHolder vh = new MyAdapter.ViewHolder(v, new OnCampaignListener() {

				@Override
				public void onCampaignClick(int position) {



				}
			});
			return vh;
		}

		// Replace the contents of a view (invoked by the layout manager)
		@Override
		public void onBindViewHolder(MyAdapter.ViewHolder holder,
									 final int position) {

			// The position indexes cdata directly, so the list must not change without a following
			// notify call.
			holder.mTextView.setText(cdata.get(position).getFullTopicName());

		}

		@Override
		public int getItemCount() {
			// The count comes straight from the shared list, so it follows clear and addAll once
			// the adapter is notified.
			return cdata.size();
		}


		// Provide a reference to the views for each data item
		// Complex data items may need more than one view per item, and
		// you provide access to all the views for a data item in a view holder
		public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
			public TextView mTextView;
			public TextView purchase;
			private final OnCampaignListener Listener;
			public LinearLayout layout, adaplayout;
			public CheckBox checkBox;
			ImageView imageView;

			public ViewHolder(View v, OnCampaignListener listener) {
				super(v);

				mTextView = v.findViewById(R.id.campname);
				purchase = v.findViewById(R.id.pur);
				layout = v.findViewById(R.id.cmplinear);
				adaplayout = v.findViewById(R.id.adaplayout);

				Listener = listener;
				layout.setOnClickListener(this);

			}

			@Override
			public void onClick(View view) {

				if (view.getId() == R.id.cmplinear) {
					Listener.onCampaignClick(getAdapterPosition());

				}


			}
		}
	}

	/**
	 * Callback from a ViewHolder back to the code that built it, carrying the clicked row's
	 * adapter position.
	 */
	interface OnCampaignListener {

		void onCampaignClick(int position);
	}
}
