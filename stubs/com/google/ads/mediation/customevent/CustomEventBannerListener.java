// Stand-in for the AdMob SDK's banner listener: AdMob mediation hands it in; no ads here.
package com.google.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener {
    void onReceivedAd(View view);

    void onFailedToReceiveAd();
}
