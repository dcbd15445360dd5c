// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no ad server, no network.
package com.google.android.gms.ads.initialization;

/** The state of the ad service once it has started. */
public class InitializationStatus {
}
