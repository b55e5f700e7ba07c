/*
 * Serves a row of Asuta icon ads through the ad mediation custom-event hook. The first request
 * inflates an ad_area parent, builds a horizontal row of six IconCell views, registers each with
 * one shared IconLoader built from the server parameter, and starts loading. Every view and the
 * loader live in static fields, so later requests from any instance reuse the same parent.
 */
package jp.fentarix.admob;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

import jp.fentarix.obk.R;
import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconLoader;

/**
 * Asutaでアイコン広告表示するクラス
 * 
 *  layout/activity_asutaicon.xml
 *  layout/ad_area.xml
 */
public class AsutaEventBanner extends CustomAd {
    /**
     * Non-null means the row was already built; requests then skip straight to reporting it.
     */
    private static LinearLayout asutaIconAdView = null;

    private static ViewGroup adParentView;

    /**
     * One loader feeds all six cells; it is created with the server parameter as its ID.
     */
    private static IconLoader<Integer> _iconLoader;

    // 広告リクエスト時に呼ばれる
    @Override
    public void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label,
            String serverParameter, AdSize adSize, MediationAdRequest request, Object customEventExtra) {
        super.requestBannerAd(listener, activity, label, serverParameter, adSize, request, customEventExtra);

        // 生成済みのViewがあれば使いまわす
        if (asutaIconAdView != null) {
            onRecivedAd(listener);
            return;
        } else {
            try {
                adParentView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.ad_area, null);

                // このViewが全体をラップ
                asutaIconAdView = new LinearLayout(activity);
                // Fills the parent's width, so the weighted cells below split that width.
                asutaIconAdView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // Width 0 with weight 1 gives each of the six cells an equal share, one sixth of
                // the row.
                LinearLayout.LayoutParams iparams = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

                _iconLoader = new IconLoader<Integer>(serverParameter, activity);
                // Passes 15 as the refresh interval before loading starts.
                _iconLoader.setRefreshInterval(15);

                // アイコンの数
                int count = 6;

                for (int ii = 0; ii < count; ii++) {
                    // If the inflated root is not an IconCell, the cast below throws and the catch
                    // reports failure.
                    View v = activity.getLayoutInflater().inflate(R.layout.activity_asutaicon, null);
                    if (v instanceof IconCell) {
                        ((IconCell) v).addToIconLoader(_iconLoader);
                    }

                    ((IconCell) v).setTitleColor(Color.WHITE);

                    // The same params object is reused for every cell.
                    asutaIconAdView.addView(v, iparams);
                }

                // Called only after all six cells are registered, so the loader fills each of
                // them.
                _iconLoader.startLoading();

                // adViewが次回使いまわせるようparentに登録
                adParentView.addView(asutaIconAdView);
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
