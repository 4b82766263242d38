/*
 * Shows and hides one modal progress spinner through a shared static Dialog, so each show replaces
 * the previous spinner and each hide closes the latest one.
 */
package com.norvolia.classes.jaipur.Common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.norvolia.classes.jaipur.R;

public class Utility {

    public static Dialog dialog;

    public static void showProgressDialog(Context context, String message) {
        // Dismiss a progress dialog that is still showing before replacing it
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(context);
        // Android requires the title feature to be requested before setContentView, or the request
        // is rejected.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.prgress_bar_layout);
        dialog.setCancelable(true);

        dialog.show();
    }

    public static void hideProgressDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Nulling the field also covers a spinner the user cancelled, which is still non-null
            // but no longer showing.
            dialog = null;
        }
    }
}
