/*
 * Decides at launch whether to move straight on or to show a pager of text slides taken from a
 * string array. A pager adapter inflates one page per array entry, and a page listener relabels
 * the next button on the last page. Both buttons lead into launchHomeScreen, which clears the
 * first-launch flag, starts the next screen and finishes this one.
 */
package com.norvolia.classes.jaipur.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvolia.classes.jaipur.Common.PrefManager;
import com.norvolia.classes.jaipur.Common.Preference;
import com.norvolia.classes.jaipur.R;

/**
 * Intro slides, shown on the first launch only. Leaving them records the launch in PrefManager,
 * then Home opens for a logged-in student and Login for everyone else.
 */
public class Slide_Activity extends AppCompatActivity {
    ViewPager viewPager;
    Button btnSkip, btnNext;
    String[] slides;
    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = new PrefManager(this);
        if (!prefManager.isFirstTimeLaunch()) {
            // Returns before setContentView, so a repeat launch never inflates the slides;
            // launchHomeScreen finishes the activity.
            launchHomeScreen();
            return;
        }
        setContentView(R.layout.activity_slide);
        slides = getResources().getStringArray(R.array.intro_slides);
        viewPager = findViewById(R.id.view_pager);
        btnSkip = findViewById(R.id.btn_skip);
        btnNext = findViewById(R.id.btn_next);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return slides.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // attachToRoot is false because instantiateItem must add the page itself. The page
                // is also returned as the key that isViewFromObject compares by identity.
                View page = LayoutInflater.from(Slide_Activity.this).inflate(R.layout.intro_slide, container, false);
                ((TextView) page.findViewById(R.id.slide_text)).setText(slides[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three slides, position 2 shows the start label, and positions 0 and 1 show
                // the next label.
                btnNext.setText(position == slides.length - 1 ? R.string.start : R.string.next);
            }
        });
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchHomeScreen();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the last page, for example position 2 of 3, next is 3, which is not below
                // the count, so the button leaves the intro instead of paging.
                int next = viewPager.getCurrentItem() + 1;
                if (next < slides.length) {
                    viewPager.setCurrentItem(next);
                } else {
                    launchHomeScreen();
                }
            }
        });
    }

    private void launchHomeScreen() {
        // The flag is cleared before leaving, so Skip, Start and the early return all keep the
        // slides from showing again.
        prefManager.setFirstTimeLaunch(false);
        startActivity(new Intent(this, Preference.getInstance(this).getLogged() ? Home.class : Login.class));
        finish();
    }
}
