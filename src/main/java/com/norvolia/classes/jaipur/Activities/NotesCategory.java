/*
 * Shows the notes screen inside the drawer frame and turns a tap on either tile into a stored note
 * type, followed by the course list.
 */
package com.norvolia.classes.jaipur.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norvolia.classes.jaipur.Common.Preference;
import com.norvolia.classes.jaipur.R;

/**
 * Notes tile of Home: free or paid notes. The choice is stored as the note preference ("1" free,
 * "2" paid) that ExamList reads when a course is tapped.
 */
public class NotesCategory extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_notes_category, null, false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Index 0 keeps the content beneath the drawer panel; MainActivity's hierarchy listener
        // sets its top margin to the toolbar height when this add happens.
        drawer.addView(contentView, 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        findViewById(R.id.free_notes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCourses("1");
            }
        });
        findViewById(R.id.paid_notes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCourses("2");
            }
        });
    }

    private void openCourses(String note) {
        // Written before startActivity, so the stored value is already in place when ExamList
        // reads it.
        Preference.getInstance(this).setnote(note);
        startActivity(new Intent(this, ExamList.class));
    }
}
