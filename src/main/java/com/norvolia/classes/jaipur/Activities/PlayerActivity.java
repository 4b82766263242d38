/*
 * Shows the layout activity_player and does nothing else; it has no fields, listeners or requests
 * of its own.
 */
package com.norvolia.classes.jaipur.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvolia.classes.jaipur.R;

public class PlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
    }
}
