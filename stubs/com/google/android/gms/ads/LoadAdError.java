/* Stand-in for Google Mobile Ads, which no registry serves: a load error. */
package com.google.android.gms.ads;

public class LoadAdError {
}
