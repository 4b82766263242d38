/*
 * Sets up the shared navigation frame for the screens that subclass it. onCreate builds the drawer
 * and the toolbar toggle, and arms a listener that pushes every drawer child added later below the
 * toolbar. The drawer field links onCreate to the menu handler. That handler closes the drawer and
 * starts the chosen screen, or on logout wipes stored data and restarts at Login in a fresh task.
 */
package com.norvolia.classes.jaipur.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.norvolia.classes.jaipur.Common.Preference;
import com.norvolia.classes.jaipur.R;

/**
 * The drawer screen that the app's list screens extend. Its layout holds the DrawerLayout, the
 * toolbar and the navigation menu; each screen adds its content at index 0 of the drawer, and
 * that content is placed below the toolbar.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    String token;
    Context ctx = this;
    Dialog dialog;
    /**
     * Assigned in onCreate; the menu handler needs it to close the drawer, so menu taps can only
     * be handled once onCreate has run.
     */
    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawer = findViewById(R.id.drawer_layout);
        final int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        // Registered after setContentView, so only views added later, such as a subclass's content
        // at index 0, get the toolbar-height top margin. The cast needs the child's layout params
        // to be margin params, which DrawerLayout's own params are.
        drawer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).topMargin = toolbarHeight;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Draws the toggle icon for the drawer's current open or closed state; the drawer listener
        // added above keeps it in step afterwards.
        toggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        drawer.closeDrawer(GravityCompat.START);
        if (id == R.id.nav_home) {
            startActivity(new Intent(this, Home.class));
        } else if (id == R.id.nav_profile) {
            startActivity(new Intent(this, Profile.class));
        } else if (id == R.id.nav_live_classes) {
            startActivity(new Intent(this, PaidLiveClassPackage.class));
        } else if (id == R.id.nav_enquiry) {
            startActivity(new Intent(this, Enquiry.class));
        } else if (id == R.id.nav_feedback) {
            startActivity(new Intent(this, VendorEnquiry.class));
        } else if (id == R.id.nav_logout) {
            Preference.getInstance(this).setClearData();
            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from Login cannot
            // return to screens of the cleared session.
            startActivity(new Intent(this, Login.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
        // Returning true marks the tapped item as selected, and this happens for logout too.
        return true;
    }
}
