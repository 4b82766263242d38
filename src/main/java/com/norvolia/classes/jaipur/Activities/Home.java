/*
 * Runs the app's home screen. On create it places the home layout inside the navigation drawer,
 * links the tiles to other screens and to a contact dialog, and starts the slider request. A
 * successful reply stores profile, contact, payment and link settings in Preference, fills the
 * slider list and sets the scrolling announcement. It then calls init(), which binds the pager and
 * starts a timer that advances it. The contact dialog reads those stored settings, so it shows
 * whatever the last successful reply saved. A numeric version in the reply is compared with
 * currentVersion to offer a store update, and the back key asks before closing the task's
 * activities.
 */
package com.norvolia.classes.jaipur.Activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.norvolia.classes.jaipur.Adapter.MyAda;
import com.norvolia.classes.jaipur.Common.MyToast;
import com.norvolia.classes.jaipur.Common.Preference;
import com.norvolia.classes.jaipur.Common.Utility;
import com.norvolia.classes.jaipur.Model.Basedata;
import com.norvolia.classes.jaipur.Model.SliderRecord;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;
import com.splunk.mint.Mint;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home extends MainActivity
{
    /**
     * Kept so the anonymous click listeners can build the contact Dialog with this activity as its
     * context, because inside a listener "this" refers to the listener.
     */
    Context ctx=this;
    /**
     * Holds the most recently opened contact dialog so its close button can dismiss it. Each tap
     * on the contact tile replaces it with a new Dialog.
     */
    Dialog dialog;
    /**
     * This field is static, so the slider position is shared by all Home instances and survives
     * the activity being recreated. The auto-swipe Runnable in init both reads and advances it.
     */
    private static int currentPage = 0;
    TextView MarqueeText;
    /**
     * Filled by prepareData and passed by reference to the pager adapter in init, so the adapter
     * pages over whatever this list holds.
     */
    List<SliderRecord> cdata=new ArrayList<>();
    private ViewPager mPager;
    /**
     * Created in init and cancelled in onDestroy. It stays null until a successful slider reply
     * has arrived.
     */
    private Timer swipeTimer;
    private static final Integer[] XMEN = { R.drawable.ban2 };
    private ArrayList<Integer> XMENArray = new ArrayList<Integer>();
    Intent appIntent,webIntent,sendIntent;
    /**
     * The version this build reports. A larger version from the server triggers the update prompt
     * in VersionChecker.
     */
    Integer currentVersion=2;
    Uri uri;
    /**
     * Parsed from the slider reply. It is set only when the reply carries a non-empty version
     * string, and VersionChecker is called only after that.
     */
    Integer versionPlaystore;
    LinearLayout lay_P1,lay_P2,lay_P3,lay_P4,lay_P5,lay_P6,lay_P7,lay_P8,lay_P9,lay_P10;
    String text = "Get free access of notes on buying chapters and course videos||" +
            "You can buy all courses,chapters and single video here ||";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and attached by hand below.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_home, null, false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Index 0 makes the home layout the DrawerLayout's first child. DrawerLayout treats that
        // child as the main content and draws the drawer panels above it.
        drawer.addView(view,0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        MarqueeText=findViewById(R.id.MarqueeText);
        Mint.initAndStartSession(getApplication(), "YOUR_MINT_API_KEY");
        setSupportActionBar(toolbar);
        // The request is asynchronous, so the listeners below are attached before any reply
        // arrives. A tap on the contact tile before the reply shows the values stored by an
        // earlier run.
        prepareData();
        lay_P1=findViewById(R.id.layP1);
        lay_P2=findViewById(R.id.layP2);
        lay_P3=findViewById(R.id.layP3);
        lay_P4=findViewById(R.id.layP4);
        lay_P5=findViewById(R.id.layP15);
        lay_P6=findViewById(R.id.layP6);
        lay_P8=findViewById(R.id.layP8);
        lay_P9=findViewById(R.id.layP19);


        // Each tile opens its screen with the application context. Nothing is passed along except
        // the target class.
        lay_P1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),PackageC.class));

            }
        });

        lay_P2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Dialog is built on every tap, and its views are looked up only after
                // show().
                dialog = new Dialog(ctx);
                dialog.setContentView(R.layout.alertdialogfundtransfer);
                dialog.setTitle("Contact Us");
                dialog.show();
                ImageView youtubeicon=dialog.findViewById(R.id.youtube);
                ImageView fbicon=dialog.findViewById(R.id.fb);
                ImageView callicon=dialog.findViewById(R.id.call);
                final ImageView whatsicon=dialog.findViewById(R.id.wtap);
                ImageView tgicon=dialog.findViewById(R.id.telegram);
                final TextView web=dialog.findViewById(R.id.web);
                final TextView pname=dialog.findViewById(R.id.p_name);
                final TextView contect=dialog.findViewById(R.id.contect1);
                final TextView email=dialog.findViewById(R.id.email);
                final TextView address=dialog.findViewById(R.id.address);
                // Each text is filled only when the stored value is non-null, and it is trimmed
                // first.
                if(Preference.getInstance(Home.this).getProjectName() != null)
                {
                    pname.setText(Preference.getInstance(Home.this).getProjectName().trim());
                }
                if(Preference.getInstance(Home.this).getwebsite() != null)
                {
                    web.setText(Preference.getInstance(Home.this).getwebsite().trim());
                }
                if(Preference.getInstance(Home.this).getAdminMob() != null)
                {
                    contect.setText(Preference.getInstance(Home.this).getAdminMob().trim());
                }
                if(Preference.getInstance(Home.this).getAdminmail() != null)
                {
                    email.setText(Preference.getInstance(Home.this).getAdminmail().trim());
                }
                if(Preference.getInstance(Home.this).getaddress() != null)
                {
                    address.setText(Preference.getInstance(Home.this).getaddress().trim());
                }
                // These four fields are set again from the stored values as they are, so the text
                // that stays is the untrimmed stored string. A null value leaves the TextView
                // empty.
                web.setText(Preference.getInstance(Home.this).getwebsite());
                contect.setText(Preference.getInstance(Home.this).getAdminMob());
                email.setText(Preference.getInstance(Home.this).getAdminmail());
                address.setText(Preference.getInstance(Home.this).getaddress());
                Button acc_close=dialog.findViewById(R.id.trans_fund);
                youtubeicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing happens when no link is stored. Both intents carry the same URI:
                        // if the first start throws ActivityNotFoundException the second is tried,
                        // and a toast appears only if that also fails.
                        if(Preference.getInstance(Home.this).getytubeurl() != null) {
                            appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Preference.getInstance(Home.this).getytubeurl()));
                            webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Preference.getInstance(Home.this).getytubeurl()));

                            try {
                                startActivity(appIntent);
                            } catch (ActivityNotFoundException ex) {
                                try {
                                    startActivity(webIntent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(Home.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }

                    }
                });
                // Opens the stored website through any app that handles ACTION_VIEW for that URI.
                // There is no catch here, unlike the YouTube icon.
                web.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v)
                    {
                        if(Preference.getInstance(Home.this).getwebsite() != null)
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Preference.getInstance(Home.this).getwebsite()));
                            startActivity(intent);
                        }


                    }
                });
                acc_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();


                    }
                });
                // Views the stored Facebook URL only when one has been saved by a successful
                // slider reply.
                fbicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Preference.getInstance(Home.this).getfburl() != null) {
                            String url = Preference.getInstance(Home.this).getfburl();
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }

                    }
                });
                callicon.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v)
                    {
                        // The country prefix is added before the stored number. For example,
                        // stored "1234567890" becomes "tel:+911234567890". ACTION_DIAL only opens
                        // the dialer with the number filled in; the user still has to place the
                        // call.
                        if (Preference.getInstance(Home.this).getAdminMob() != null) {
                            String uri = "tel:" + "+91" + Preference.getInstance(Home.this).getAdminMob();
                            // trim only removes spaces at the two ends, so spaces inside the
                            // stored number stay in the URI.
                            uri = uri.trim();
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse(uri));
                            startActivity(intent);
                        }



                    }
                });
                tgicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Views the stored Telegram link. As with the other links, the icon does
                        // nothing until a link has been stored.
                        if (Preference.getInstance(Home.this).gettelegrm() != null) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(Preference.getInstance(Home.this).gettelegrm()));
                            startActivity(intent);
                        }
                    }
                });
                whatsicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(Preference.getInstance(Home.this).getwatsappno() != null) {
                            String contact = "91" + Preference.getInstance(Home.this).getwatsappno();

                            sendIntent = new Intent(Intent.ACTION_MAIN);
                            // An explicit component targets WhatsApp's conversation screen
                            // directly. If that app is absent, the ActivityNotFoundException below
                            // shows a toast.
                            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(contact) + "@s.whatsapp.net");

                            try {
                                startActivity(sendIntent);
                            }catch (ActivityNotFoundException e)
                            {
                                Toast.makeText(Home.this, "whatsapp not installed", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    }
                });



            }
        });
        lay_P8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),VideoqueryList.class));

            }
        });
        lay_P9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),NotificationList.class));

            }
        });
        lay_P3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),FreePackage.class));

            }
        });
        lay_P4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),OnlineExam.class));

            }
        });
        lay_P5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),Batchlist.class));

            }
        });
        lay_P6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), NotesCategory.class));

            }
        });

    }
    /**
     * This is called from the successful slider reply, after cdata has been refilled, so the
     * adapter and indicator start with the current records.
     */
    private void init() {
        for(int i=0;i<XMEN.length;i++)
            XMENArray.add(XMEN[i]);
        mPager = findViewById(R.id.pager);
        mPager.setAdapter(new MyAda(Home.this, cdata));
        CircleIndicator indicator = findViewById(R.id.indicator);
        // The indicator draws one dot per adapter page and follows the pager's position.
        indicator.setViewPager(mPager);
        // The Handler binds to the thread running init. Retrofit delivers Android callbacks on the
        // main thread, so Update runs on the main thread, where views may be changed.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // The position wraps once it reaches the list size. With 3 records the ticks show
                // pages 0, 1 and 2; then currentPage equals 3, is reset, and page 0 shows again.
                // With an empty list it stays at 0.
                if (currentPage == cdata.size()) {
                    currentPage = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        swipeTimer = new Timer();
        // The TimerTask runs on the Timer's own background thread, first after 2300 ms and then
        // every 2300 ms. It only posts Update to the handler and never touches views itself.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 2300, 2300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The slider's timer would otherwise keep running and hold this screen.
        if (swipeTimer != null) swipeTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        // Pressing back asks for confirmation instead of closing at once. setCancelable(false)
        // means only the two buttons close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Gracefully finishing activity

                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                // finishAffinity finishes this activity and the activities below
                                // it in the task that share its affinity. On versions older than
                                // JELLY_BEAN, "Yes" only closes the dialog.
                                finishAffinity();
                            }

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // "No" closes the dialog and leaves the screen as it was.
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }
    private void prepareData() {
        // Every path that follows, including onFailure, hides this progress dialog before showing
        // any message.
        Utility.showProgressDialog(Home.this, "Loading...");
        // multipart body with the token; built but not sent, slider() takes the token directly
        RequestBody formBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("token", Preference.getInstance(this).getToken())
                .build();
        // The stored token is read here and passed straight to slider(). The request is queued,
        // and its reply arrives later on the callback.
        token=Preference.getInstance(Home.this).getToken();
        ApiClient.getClient().slider(token).enqueue(new Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response)
            {
                Basedata baseDa = response.body();
                // error responses carry no body
                if(baseDa == null) {
                    Utility.hideProgressDialog();
                    MyToast.show(Home.this.getApplicationContext(), "Something went wrong", false);
                    return;
                }
                {
                    // Only a "success" status updates stored settings, the slider and the
                    // announcement. The other statuses only hide the progress dialog and show a
                    // toast.
                    if (baseDa.getStatus().equals("success")) {
                        Utility.hideProgressDialog();
                        // Profile fields are trimmed and stored only when present. A missing field
                        // keeps whatever an earlier reply stored.
                        if (baseDa.getData().getProfileDetails().getpLoginId() != null) {
                            Preference.getInstance(Home.this).setID(baseDa.getData().getProfileDetails().getpLoginId().trim());
                        }
                        if (baseDa.getData().getProfileDetails().getpLoginEmail() != null) {
                            Preference.getInstance(Home.this).setEmail(baseDa.getData().getProfileDetails().getpLoginEmail().trim());
                        }
                        if (baseDa.getData().getProfileDetails().getpLoginMobile() != null) {
                            Preference.getInstance(Home.this).setMobile(baseDa.getData().getProfileDetails().getpLoginMobile().trim());
                        }
                        // The config fields follow the same rule: a null value leaves the earlier
                        // stored setting in place, so the contact dialog can show values from an
                        // older reply.
                        if (baseDa.getData().getConfigData().getOnlineTestLink() != null) {
                            Preference.getInstance(Home.this).settestLink(baseDa.getData().getConfigData().getOnlineTestLink().trim());
                        }
                        if (baseDa.getData().getConfigData().getAdminMobile() != null) {
                            Preference.getInstance(Home.this).setAdminMob(baseDa.getData().getConfigData().getAdminMobile().trim());
                        }
                        if (baseDa.getData().getConfigData().getLogo() != null) {
                            Preference.getInstance(Home.this).setLogo(baseDa.getData().getConfigData().getLogo().trim());
                        }
                        if (baseDa.getData().getConfigData().getProjectName() != null) {
                            Preference.getInstance(Home.this).setProjectName(baseDa.getData().getConfigData().getProjectName().trim());
                        }
                        if (baseDa.getData().getConfigData().getAdminEmail() != null) {
                            Preference.getInstance(Home.this).setAdminmail(baseDa.getData().getConfigData().getAdminEmail().trim());
                        }
                        if (baseDa.getData().getConfigData().getWebsite() != null) {
                            Preference.getInstance(Home.this).setwebsite(baseDa.getData().getConfigData().getWebsite().trim());
                        }
                        if (baseDa.getData().getConfigData().getWhatsappNo() != null) {
                            Preference.getInstance(Home.this).setwatsappno(baseDa.getData().getConfigData().getWhatsappNo().trim());
                        }
                        if (baseDa.getData().getConfigData().getFacebookUrl() != null) {
                            Preference.getInstance(Home.this).setfburl(baseDa.getData().getConfigData().getFacebookUrl().trim());
                        }
                        if (baseDa.getData().getConfigData().getTelegram() != null) {
                            Preference.getInstance(Home.this).settelegrm(baseDa.getData().getConfigData().getTelegram().trim());
                        }
                        if (baseDa.getData().getConfigData().getYoutubeLink() != null) {
                            Preference.getInstance(Home.this).setytubeurl(baseDa.getData().getConfigData().getYoutubeLink().trim());
                        }
                        if (baseDa.getData().getConfigData().getAddress() != null) {
                            Preference.getInstance(Home.this).setaddress(baseDa.getData().getConfigData().getAddress().trim());
                        }
                        if (baseDa.getData().getConfigData().getAboutUs() != null) {
                            Preference.getInstance(Home.this).setAboutus(baseDa.getData().getConfigData().getAboutUs().trim());
                        }
                        // Only a non-blank announcement link is stored. A blank one leaves the
                        // previous link, which the marquee click below still opens.
                        if (baseDa.getData().getConfigData().getAnncoucementLink() != null && !baseDa.getData().getConfigData().getAnncoucementLink().trim().equals("")) {
                            Preference.getInstance(Home.this).setAnncoucementLink(baseDa.getData().getConfigData().getAnncoucementLink().trim());
                        }
                        else {
                            Log.d("testing","inlink");
                        }
                        if (baseDa.getData().getConfigData().getPaytmMID().trim() != null) {
                            Preference.getInstance(Home.this).setPayMID(baseDa.getData().getConfigData().getPaytmMID().trim());
                        }
                        if (baseDa.getData().getConfigData().getPaytmKEY().trim() != null) {
                            Preference.getInstance(Home.this).setPayKey(baseDa.getData().getConfigData().getPaytmKEY().trim());
                        }
                        if (baseDa.getData().getConfigData().getPaytmMODE().trim() != null) {
                            Preference.getInstance(Home.this).setPayMod(baseDa.getData().getConfigData().getPaytmMODE().trim());
                        }
                        if(baseDa.getData().getConfigData().getPaymentTermsConditions() != null)
                        {
                            Preference.getInstance(Home.this).setPTC(baseDa.getData().getConfigData().getPaymentTermsConditions().trim());
                        }
                        if(baseDa.getData().getConfigData().getPaymentPrivacyPolicy() != null)
                        {
                            Preference.getInstance(Home.this).setPPP(baseDa.getData().getConfigData().getPaymentPrivacyPolicy().trim());
                        }
                        if(baseDa.getData().getConfigData().getPaymentCheckout() != null)
                        {
                            Preference.getInstance(Home.this).setPC(baseDa.getData().getConfigData().getPaymentCheckout().trim());
                        }
                        if(baseDa.getData().getConfigData().getPaymentRefundCancellation() != null)
                        {
                            Preference.getInstance(Home.this).setPRC(baseDa.getData().getConfigData().getPaymentRefundCancellation().trim());
                        }

                        if(baseDa.getData().getConfigData().getVersion()!=null && !baseDa.getData().getConfigData().getVersion().equals(""))
                        {

                            // Integer.valueOf throws NumberFormatException for a value that is not
                            // an integer, such as "2.1". Nothing here catches it.
                            versionPlaystore=Integer.valueOf(baseDa.getData().getConfigData().getVersion());
                            VersionChecker();
                        }
                        // Clearing and then adding replaces the slider records in place, which
                        // keeps the same list object that init hands to the adapter.
                        cdata.clear();
                        cdata.addAll(baseDa.getData().getSliderRecords());
                        // The announcement bar is hidden when its text is null or blank. INVISIBLE
                        // keeps its space in the layout.
                        if (baseDa.getData().getConfigData().getAnncoucementText()==null || baseDa.getData().getConfigData().getAnncoucementText().trim().equals(""))
                        {
                            MarqueeText.setVisibility(View.INVISIBLE);
                        }
                        else {
                            MarqueeText.setVisibility(View.VISIBLE);
                            MarqueeText.setText(baseDa.getData().getConfigData().getAnncoucementText().trim());
                            // A marquee TextView scrolls only while it is selected, so this call
                            // starts the scrolling.
                            MarqueeText.setSelected(true);

                        }

                        // The click reads the stored link, not the link in this reply. It opens a
                        // page only when a non-blank link has been saved.
                        MarqueeText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(Preference.getInstance(Home.this).getAnnousmentLink() != null && !Preference.getInstance(Home.this).getAnnousmentLink().trim().equals("")) {
                                    String url = Preference.getInstance(Home.this).getAnnousmentLink().trim();
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    startActivity(intent);
                                }
                            }
                        });
                        // The pager is set up only after cdata holds this reply's records.
                        Home.this.init();



                    } else if (baseDa.getStatus().equals("error")) {
                        // The "token expired" message gets a re-login prompt, and any other error
                        // status reports no records.
                        if (baseDa.getMessage().equals("token expired")) {
                            Utility.hideProgressDialog();
                            MyToast.show(Home.this.getApplicationContext(),"Your token has been expired,"+"Please login again",false);
                        } else {
                            Utility.hideProgressDialog();
                            MyToast.show(Home.this.getApplicationContext(),"No Record Found",false);
                        }
                    } else {
                        Utility.hideProgressDialog();
                        MyToast.show(Home.this.getApplicationContext(),"Something went wrong",false);
                    }
                }

            }
            @Override
            public void onFailure(Call<Basedata> call, Throwable t) {
                // Network errors and replies that cannot be converted end up here. The slider and
                // the stored settings stay unchanged.
                Utility.hideProgressDialog();
                MyToast.show(Home.this.getApplicationContext(),"Server issue no internet connection",false);
            }
        });
    }
    /**
     * This is called from the successful slider reply after versionPlaystore has been set. It
     * compares that value with currentVersion and shows the update prompt when the server's number
     * is larger.
     */
    public void VersionChecker()
    {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // For example, a server version of 3 against currentVersion 2 shows the prompt, while 2 or
        // lower does nothing.
        if (versionPlaystore > currentVersion) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Home.this);
            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                public void onClick(DialogInterface dialog, int which) {
                    {
                        PackageInfo pInfo = null;
                        try {
                            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The market URI asks a store app to show this package's page. The package
                        // name comes from this app's own PackageInfo.
                        intent.setData(Uri.parse("market://details?id=" + pInfo.packageName));
                        startActivity(intent);
                    }
                    dialog.dismiss();
                }
            });
            // Cancel needs no body, because an AlertDialog button closes the dialog by itself
            // after its listener runs.
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            android.app.AlertDialog alertDialog = builder.create();
            alertDialog.setMessage("Update is available ! want to update");
            alertDialog.show();
        }
    }

}
