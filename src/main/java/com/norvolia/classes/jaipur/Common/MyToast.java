/*
 * Shows a long-duration toast with a custom layout that holds the launcher icon and the given
 * text, placed near the bottom of the screen.
 */
package com.norvolia.classes.jaipur.Common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvolia.classes.jaipur.R;

public class MyToast {
    public static void show(Context context, String toastText, boolean isError) {
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        ((ImageView) layout.findViewById(R.id.toast_image)).setImageResource(R.mipmap.ic_launcher);
        ((TextView) layout.findViewById(R.id.toast_text)).setText(toastText);
        Toast toast = new Toast(context);
        // The bottom gravity with a y offset of 100 lifts the toast 100 pixels above the bottom
        // edge.
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

}
