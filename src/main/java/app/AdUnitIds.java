/*
 * Process-wide static holders for ad unit ids and promo icon and link pairs. Each screen reads
 * them at the moment it builds its ads, so a value written once applies to every screen created
 * later. The tests write them directly before opening a screen.
 */
package app;

/**
 * Ad unit ids and promo links of the app. ConfigResponseListener fills them from the remote
 * config; until then (and offline) they are empty, so no ad fills.
 */
public class AdUnitIds {
    public static String nativeAd1 = "";
    public static String nativeAd2 = "";
    public static String nativeAd3 = "";

    public static String nativeBannerAd1 = "";
    public static String nativeBannerAd2 = "";
    public static String nativeBannerAd3 = "";

    public static String interstitialAd1 = "";
    public static String interstitialAd2 = "";
    public static String admobAppId = "";

    public static String admobBanner1 = "";
    public static String admobBanner2 = "";
    public static String admobNative1 = "";
    public static String admobNative2 = "";

    public static String appIcon1 = "";
    public static String appUrl1 = "";

    public static String appIcon2 = "";
    public static String appUrl2 = "";
}
