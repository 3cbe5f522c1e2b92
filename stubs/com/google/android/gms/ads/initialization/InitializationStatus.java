// Stand-in for the Google Mobile Ads SDK's InitializationStatus: there are no mediation adapters to report.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
