package com.sellavio.epfo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import java.util.function.Supplier;

/**
 * Loads every screen's ads through the Audience Network SDK. A loaded ad shows in its container
 * and its loading text goes away; a failed one hides both. The interstitial stands between a tile
 * and its screen, and the screen opens whether the ad shows or not.
 */
public class AdHelper {

    /**
     * Native ad in a RelativeLayout slot. The trailing flag picks the variant: false a native ad,
     * true a native banner.
     */
    public static void loadNativeAd(Activity activity, RelativeLayout container, TextView adText, String placementId, boolean nativeBanner) {
        if (nativeBanner) {
            loadNativeBannerAd(activity, container, adText, placementId);
        } else {
            NativeAd nativeAd = new NativeAd(activity, placementId);
            loadNative(nativeAd, container, adText, () -> NativeAdView.render(activity, nativeAd));
        }
    }

    public static void loadNativeBannerAd(Activity activity, ViewGroup container, TextView adText, String placementId) {
        NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, placementId);
        loadNative(nativeBannerAd, container, adText,
                () -> NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100));
    }

    public static void loadBannerAd(Activity activity, RelativeLayout container, TextView adText, String placementId) {
        AdView adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                hide(container, adText);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                adText.setVisibility(View.GONE);
            }
        }).build());
    }

    /**
     * Loads the interstitial and shows it once it is there. The destination starts when the ad
     * is dismissed, or at once when it fails, so a tile always opens its screen.
     */
    public static void showInterstitial(Activity activity, Intent destination, String placementId, boolean finish) {
        InterstitialAd interstitialAd = new InterstitialAd(activity, placementId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                open(activity, destination, finish);
                interstitialAd.destroy();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                open(activity, destination, finish);
                interstitialAd.destroy();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (!interstitialAd.show()) {
                    open(activity, destination, finish);
                }
            }
        }).build());
    }

    private static void loadNative(NativeAdBase nativeAd, ViewGroup container, TextView adText, Supplier<View> render) {
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                hide(container, adText);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                container.addView(render.get());
                adText.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    private static void hide(ViewGroup container, TextView adText) {
        container.setVisibility(View.GONE);
        adText.setVisibility(View.GONE);
    }

    private static void open(Activity activity, Intent destination, boolean finish) {
        activity.startActivity(destination);
        if (finish) {
            activity.finish();
        }
    }
}
