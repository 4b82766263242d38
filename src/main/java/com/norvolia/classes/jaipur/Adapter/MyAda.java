/*
 * Feeds a ViewPager one slide per SliderRecord. instantiateItem inflates the slide layout, has
 * Picasso load the record's photo from a fixed upload folder plus its file name, and adds the view
 * to the pager's container. The inflated view is also the key the pager keeps, so isViewFromObject
 * compares by equals and destroyItem casts the key back to a View.
 */
package com.norvolia.classes.jaipur.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.norvolia.classes.jaipur.Model.SliderRecord;
import com.norvolia.classes.jaipur.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyAda extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<SliderRecord> images;

    public MyAda(Context context, List<SliderRecord> list) {
        this.context = context;
        this.images = list;
        this.inflater = LayoutInflater.from(context);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * The page count follows the list size, so an empty list shows no pages.
     */
    public int getCount() {
        return this.images.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        View view = this.inflater.inflate(R.layout.slide, container, false);
        // Picasso loads the image asynchronously, so the page is shown first and the photo appears
        // once the download completes.
        Picasso.with(this.context).load("https://uploads.example/videomanager/uploads/slider/" + images.get(position).getSliderPhoto()).into((ImageView) view.findViewById(R.id.image));
        container.addView(view, 0);
        return view;
    }

    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
