/*
 * Displays a notes document in a WebView and offers a button that opens the same document in
 * another app. When the intent carries a direct link in docpath, that link is loaded as is.
 * Otherwise the file name from pdf is appended to the server's notes folder and shown through the
 * Google Docs viewer embed. A progress dialog is shown from each page start to its finish.
 */
package com.norvolia.classes.jaipur.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norvolia.classes.jaipur.R;

public class PDFActivity extends AppCompatActivity
{
    WebView webView;
    String fullpath;
    String path,diectpath;
    ImageButton dwnld;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
         dwnld=findViewById(R.id.dwn);

        Intent intent=getIntent();
        // Both extras are read here, so callers send an empty string for the one they do not use;
        // an empty value leaves its field null.
        if(!intent.getStringExtra("pdf").equals(""))
        {
            path = intent.getStringExtra("pdf");
        }
        if(!intent.getStringExtra("docpath").equals(""))
        {
            diectpath = intent.getStringExtra("docpath");
        }
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Data...");
        progressDialog.setCancelable(false);
        fullpath="https://classes.example/videomanager/uploads/notes/"+path;
        Log.d("pdfpath",fullpath);
        Log.d("directpath","pp"+diectpath);
        webView = findViewById(R.id.web21);
        webView.requestFocus();
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        // A null diectpath selects the viewer route built from the file name.
        if(diectpath==null)
        {
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+fullpath);
        }
        else {
            webView.loadUrl(diectpath);
        }
            webView.setWebViewClient(new WebViewClient()
            {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Shown on each page start and dismissed on finish; setCancelable(false) means
                    // the user cannot close it in between.
                    progressDialog.show();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    progressDialog.dismiss();
                }
            });

        dwnld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
               if(diectpath==null)
               {
                   // Opens the raw file address rather than the viewer wrapper, so an app or
                   // browser that can open PDFs handles it.
                   Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(fullpath));
                   startActivity(i);
               }
               else {
                   Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(diectpath));
                   startActivity(i);
               }
            }
        });
    }
}
