// Stand-in for the billing client library (the store service is not rebuilt): no network, answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

import f.b.a.a.d_2;
import f.b.a.a.g_2;

/** The store's purchase screen: the user pays nothing, so it answers USER_CANCELED and closes. */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always reports USER_CANCELED (1); the library reports the store's real purchase result.
        g_2 canceled = new g_2();
        canceled.a_4 = 1;
        canceled.b = "User canceled";
        d_2.launching.e(canceled);
        finish();
    }
}
