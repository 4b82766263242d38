/*
 * Opens the online test link saved in preferences in a WebView with JavaScript on, and keeps every
 * followed link inside that view. A progress dialog that cannot be cancelled is shown while page
 * progress is below 100 and dismissed when it reaches 100.
 */
package com.norvolia.classes.jaipur.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norvolia.classes.jaipur.Common.Preference;
import com.norvolia.classes.jaipur.R;

public class OnlineExam extends AppCompatActivity
{
    WebView webView;
    String fullpath;
    String path;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exam);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Data...");
        progressDialog.setCancelable(false);
        // Trimmed so whitespace around the stored link does not end up in the URL.
        fullpath = (Preference.getInstance(this).gettestLink()).trim();
        Log.d("pdfpath", fullpath);
        webView = findViewById(R.id.web);
        webView.requestFocus();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(fullpath);
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Loading the URL here and returning true keeps navigation in this WebView instead
                // of handing it to a browser.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView webView, int progress)
            {
                // Called many times during a load; because the dialog cannot be cancelled, only
                // reaching 100 closes it.
                if(progress<100)
                    progressDialog.show();
                if(progress==100)
                    progressDialog.dismiss();
            }
        });
    }
}
