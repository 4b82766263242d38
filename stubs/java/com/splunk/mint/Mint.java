/*
 * Stand-in for the Splunk Mint crash-reporting SDK, which can't be had here. It only records that
 * a session was started; nothing is reported anywhere.
 */
package com.splunk.mint;

import android.app.Application;
import android.util.Log;

public class Mint {
    public static void initAndStartSession(Application application, String apiKey) {
        Log.d("Mint", "crash reporting stand-in: session not sent");
    }
}
