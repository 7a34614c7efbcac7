/* Stand-in for the Audience Network SDK, which no registry serves: a plain native ad listener. */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
