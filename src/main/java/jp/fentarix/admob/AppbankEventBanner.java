/*
 * Serves a nend banner through the ad mediation custom-event hook, parsing the server parameter as
 * "spot ID@API key". The first request builds one NendAdView inside an inflated ad_area parent and
 * starts its load. The view and parent are kept in static fields, so every later request, from any
 * instance, hands the same parent back to the listener.
 */
package jp.fentarix.admob;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

import jp.fentarix.obk.R;

import net.nend.android.NendAdView;

/**
 * AppBank(nend)で広告配信するクラス
 * serverParameter - "スポットID@APIキー" の形式
 */
public class AppbankEventBanner extends CustomAd {
    /**
     * Shared by all instances; once non-null, no further NendAdView is created or loaded.
     */
    private static NendAdView adView = null;

    private static ViewGroup adParentView;

    // 広告リクエスト時に呼ばれる
    @Override
    public void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label,
            String serverParameter, AdSize adSize, MediationAdRequest request, Object customEventExtra) {
        super.requestBannerAd(listener, activity, label, serverParameter, adSize, request, customEventExtra);

        // 生成済みのViewがあれば使いまわす
        if (adView != null) {
            onRecivedAd(listener);
            return;
        } else {
            try {
                // For "123@abc" this gives spot ID 123 and key "abc"; input with no "@" or a
                // non-numeric ID throws, and the catch below reports failure.
                String[] strs = serverParameter.split("@");

                adParentView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.ad_area, null);

                adView = new NendAdView(activity, Integer.valueOf(strs[0]), strs[1]);
                adView.loadAd();

                // adViewが次回使いまわせるようparentに登録
                adParentView.addView(adView);
            } catch (Exception e) {
                listener.onFailedToReceiveAd();
                return;
            }
            onRecivedAd(listener);
        }
    }

    /**
     * A listener exception here is turned into a failure report.
     */
    private void onRecivedAd(CustomEventBannerListener listener) {
        try {
            listener.onReceivedAd(adParentView);
        } catch (Exception e) {
            listener.onFailedToReceiveAd();
        }
    }
}
