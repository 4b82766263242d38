/*
 * Runs the payment for one order through the Paytm SDK and reports the result to the server.
 * onCreate reads the amount and order id passed by the package screen, along with the user's
 * stored details, then calls getChecksum. On success, that hands the server's hash to
 * paymentmethod, which builds the gateway parameters and starts the transaction. A successful
 * transaction goes to OrderStatus, which posts the gateway result and, on a "success" reply, shows
 * a dialog that leads back to Home. The string fields are filled in onCreate and read later by the
 * callbacks.
 */
package com.norvolia.classes.jaipur.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norvolia.classes.jaipur.Common.MyToast;
import com.norvolia.classes.jaipur.Common.Preference;
import com.norvolia.classes.jaipur.Common.Utility;
import com.norvolia.classes.jaipur.Model.Basedata;
import com.norvolia.classes.jaipur.R;
import com.norvolia.classes.jaipur.Rest.ApiClient;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

//Activity for Payment gateway
public class Payment extends AppCompatActivity  {
    static RequestBody request;
    /**
     * Set once in onCreate and read by paymentmethod when the gateway parameters are built.
     */
    String CUST_ID, M_ID, Checksumkey, ORDER_ID, TXN_AMOUNT, MOBILE_NO, EMAIL, ORDER_ID1;
    int id;
    String token;
    Dialog dialog;
    /**
     * Initialised when the activity object is constructed, and used as the context for the order
     * dialog.
     */
    Context ctx = this;
    /**
     * Fixed values sent with every transaction as WEBSITE, CHANNEL_ID and INDUSTRY_TYPE_ID.
     */
    public static final String WEBSITE = "DEFAULT";
    public static final String CHANNEL_ID = "WAP";
    public static final String INDUSTRY_TYPE_ID = "ECommerce";

    /**
     * Static, but rebuilt in each onCreate from that run's order id.
     */
    public static String CALLBACK_URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Random random = new Random(System.currentTimeMillis());
        M_ID = Preference.getInstance(Payment.this).getPayMID();
        MOBILE_NO = Preference.getInstance(Payment.this).getMobile().trim();
        EMAIL = Preference.getInstance(Payment.this).getEmail().trim();
        Intent s = getIntent();
        // Both extras must be present; a missing one makes trim throw, and a non-numeric order id
        // makes parseInt throw.
        TXN_AMOUNT = s.getStringExtra("amount").trim();
        ORDER_ID = s.getStringExtra("order_id").trim();
        id = Integer.parseInt(ORDER_ID);
        // Concatenation works left to right on strings, so nothing is added arithmetically: with
        // draws 0 and 42 and order id "7", the result is "ORDER" + "10000" + "42" + "7" =
        // "ORDER10000427".
        ORDER_ID1 = "ORDER" + (random.nextInt(2) + 1) * 10000 + random.nextInt(10000) + ORDER_ID;
        CUST_ID = Preference.getInstance(Payment.this).getID().trim();
        // The callback URL carries the server's order id as its ORDER_ID query parameter.
        CALLBACK_URL = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + ORDER_ID.trim();
        // Starts the chain: checksum request, then the gateway transaction, then the order-status
        // update.
        getChecksum();
    }

    //get the CheckSum for Payment gateway parameter
    private void getChecksum() {
        Utility.showProgressDialog(Payment.this, "Loading...");
        token = Preference.getInstance(Payment.this).getToken();
        // The server computes the checksum for the numeric order id; the token identifies the
        // user.
        Call<Basedata> call3 = ApiClient.getClient().checksum(token, id);
        call3.enqueue(new retrofit2.Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                Utility.hideProgressDialog();
                Basedata basedata = response.body();
                if (basedata.getStatus().equals("success")) {
                    Utility.hideProgressDialog();
                    // The hash is trimmed and passed straight on, because the gateway request is
                    // built only after it arrives.
                    Checksumkey = basedata.getData().getHashvalue().trim();
                    paymentmethod(Checksumkey);

                } else if (basedata.getStatus().equals("error")) {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "CheckSum Generation Failed", false);
                }
            }

            //handle api failure.
            @Override
            public void onFailure(Call<Basedata> call, Throwable t) {
                Utility.hideProgressDialog();
                MyToast.show(getApplicationContext(), "Server issue no internet connection", false);
                Log.d("server error", t.getMessage());
            }
        });
    }

    //Method to pass the paramer to the payment gate way
    private void paymentmethod(String checksum) {
        // Uses the SDK's production gateway, so transactions started here are real payments.
        PaytmPGService Service = PaytmPGService.getProductionService();

        final Map<String, String> paramMap = new HashMap<String, String>();
        // these are mandatory parameters

        paramMap.put("MID", M_ID.trim());
        // This is the server's order id, the same one the checksum was requested for.
        paramMap.put("ORDER_ID", ORDER_ID);
        paramMap.put("CUST_ID", CUST_ID.trim());
        paramMap.put("MOBILE_NO", MOBILE_NO.trim());
        paramMap.put("EMAIL", EMAIL.trim());
        paramMap.put("CHANNEL_ID", CHANNEL_ID.trim());
        paramMap.put("TXN_AMOUNT", TXN_AMOUNT.trim());
        paramMap.put("WEBSITE", WEBSITE.trim());

        paramMap.put("CALLBACK_URL", CALLBACK_URL.trim());
        paramMap.put("CHECKSUMHASH", checksum.trim());
        paramMap.put("INDUSTRY_TYPE_ID", INDUSTRY_TYPE_ID.trim());

        Log.d("request", String.valueOf(paramMap));
        // The cast holds because paramMap is created as a HashMap above.
        PaytmOrder order = new PaytmOrder((HashMap<String, String>) paramMap);
        Service.initialize(order, null);
        // The progress dialog is hidden before the gateway's own screen takes over.
        Utility.hideProgressDialog();
// start payment service call here
        Service.startPaymentTransaction(this, true, true, new PaytmPaymentTransactionCallback() {
            @Override
            public void onTransactionResponse(Bundle inResponse) {
                // A substring match, so any STATUS value containing "TXN_SUCCESS" counts as a
                // success.
                if (inResponse.getString("STATUS").contains("TXN_SUCCESS")) {
                    MyToast.show(getApplicationContext(), "Payment Success", false);
                    String tran_id = inResponse.getString("TXNID");
                    String bankTxnId = inResponse.getString("BANKTXNID");
                    String st = inResponse.getString("STATUS");
                    String respcode = inResponse.getString("RESPCODE");
                    String gatway = inResponse.getString("GATEWAYNAME");
                    String bankname = inResponse.getString("BANKNAME");
                    String amount = inResponse.getString("TXNAMOUNT");
                    String pay_mode = inResponse.getString("PAYMENTMODE");
                    String order_id = inResponse.getString("ORDERID");
                    String currency_id = inResponse.getString("CURRENCY");
                    String response_message = inResponse.getString("RESPMSG");
                    String date_Time = inResponse.getString("TXNDATE");
                    String Checksumhash = inResponse.getString("CHECKSUMHASH");
                    String merchantid = inResponse.getString("MID");
                    // Each gateway response field is read by its key and passed on unchanged to be
                    // sent to the server.
                    OrderStatus(tran_id, bankTxnId, st, respcode, gatway, bankname, amount, pay_mode, order_id, currency_id, response_message, date_Time, Checksumhash, merchantid);
                } else {
                    Log.i("LOG123444", inResponse.getString("STATUS"));
                    // The failure toast includes the gateway's RESPMSG text.
                    MyToast.show(getApplicationContext(), "Payment Fail ! " + inResponse.getString("RESPMSG"), false);
                }
                Log.d("Response", String.valueOf(inResponse));
            }

            @Override
            public void networkNotAvailable() {
                // This and the handlers below only show a toast; the server is told about the
                // order only on success.
                MyToast.show(getApplicationContext(), "Network Error", false);
            }

            @Override
            public void clientAuthenticationFailed(String inErrorMessage) {
                MyToast.show(getApplicationContext(), "Client Authentication Faild", false);
            }

            @Override
            public void someUIErrorOccurred(String inErrorMessage) {
                MyToast.show(getApplicationContext(), "UI Error Occured", false);
            }

            @Override
            public void onErrorLoadingWebPage(int iniErrorCode,
                                              String inErrorMessage, String inFailingUrl) {
                MyToast.show(getApplicationContext(), "Error in webpage loading", false);
            }

            @Override
            public void onBackPressedCancelTransaction() {
                MyToast.show(getApplicationContext(), "Transaction Cancel on back pressed", false);
            }

            @Override
            public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                MyToast.show(getApplicationContext(), "Transaction Cancel", false);
            }
        });
    }

    //After Payment done update payment Status.
    private void OrderStatus(String tran_id, String bankTxnId, String st, String respcode, String gatway, String bankname, String amount, String pay_mode, String order_id, String currency_id, String response_message, String date_Time, String Checksumhash, String merchantid) {
        // Collects the gateway fields into one JSON object; if put throws, the exception is logged
        // and the request is still sent with the fields gathered so far.
        JSONObject json = new JSONObject();
        try {
            json.put("TXNID", tran_id);
            json.put("BANKTXNID", bankTxnId);
            json.put("STATUS", st);
            json.put("RESPCODE", respcode);
            json.put("GATEWAYNAME", gatway);
            json.put("BANKNAME", bankname);
            json.put("TXNAMOUNT", amount);
            json.put("PAYMENTMODE", pay_mode);
            json.put("ORDERID", order_id);
            json.put("CURRENCY", currency_id);
            json.put("RESPMSG", response_message);
            json.put("TXNDATE", date_Time);
            json.put("CHECKSUMHASH", Checksumhash);
            json.put("MID", merchantid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The amount, order id and status are sent as separate form fields, and the whole JSON
        // object as text in gateway_full_json.
        MultipartBody request = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("amount", amount)
                .addFormDataPart("order_id", order_id)
                .addFormDataPart("status", st)
                .addFormDataPart("gateway_full_json", String.valueOf(json))

                .build();


        // A fresh token is read because this call can come long after onCreate, once the gateway
        // returns.
        token = Preference.getInstance(Payment.this).getToken();
        Call<Basedata> call3 = ApiClient.getClient().orderstatus(token, request);
        call3.enqueue(new retrofit2.Callback<Basedata>() {
            @Override
            public void onResponse(Call<Basedata> call, Response<Basedata> response) {
                Utility.hideProgressDialog();
                Basedata basedata = response.body();
                if (basedata.getStatus().equals("success")) {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Order Successfully generated", false);
                    // The server's message is passed on as the order id, but the dialog shows
                    // fixed text only.
                    String orderid = basedata.getMessage();
                    dialogshow(orderid);

                } else if (basedata.getStatus().equals("error")) {
                    Utility.hideProgressDialog();
                    MyToast.show(getApplicationContext(), "Your order is failed!", false);
                }
            }

            //handle api failure.
            @Override
            public void onFailure(Call<Basedata> call, Throwable t) {
                Utility.hideProgressDialog();
                MyToast.show(getApplicationContext(), "Server issue no internet connection", false);
                Log.d("server error", t.getMessage());
            }
        });
    }

    //Show Order Detail dialog.
    private void dialogshow(String orderid) {

        // Shows a fixed thank-you dialog; its button dismisses it and opens Home.
        dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.orderdetails);
        dialog.setTitle("Plan Details");

        dialog.show();
        Button bt = dialog.findViewById(R.id.bt_go3);
        TextView msg = dialog.findViewById(R.id.tt);
        TextView t = dialog.findViewById(R.id.txt1);
        msg.setText("Thanks and Enjoy the services");
        t.setText("Welcome ");

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(Payment.this, Home.class));
            }
        });
    }
}
