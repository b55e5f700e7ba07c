/*
 * Gives the custom-event banners a base with empty requestBannerAd and destroy methods. Subclasses
 * call super first, which does nothing, and because destroy does nothing, their static views stay
 * alive.
 */
package jp.fentarix.admob;

import android.app.Activity;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

public abstract class CustomAd implements CustomEventBanner {
    public void requestBannerAd(CustomEventBannerListener listener, Activity activity,
            String label, String serverParameter, AdSize adSize,
            MediationAdRequest request, Object customEventExtra) {}

    public void destroy() {}
}
