package jp.fentarix.obk;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconLoader;

/**
 * Adds one Asuta icon cell to a caller's LinearLayout. The constructor stores the activity, layout
 * and shared IconLoader, then builds the cell at once. It registers the cell with the loader but
 * does not call startLoading itself.
 */
public class AsutaIconAd {
    // メインアクティビティ
    private Activity mActivity;
    // 広告を配信する親 LinearLayout
    private LinearLayout mLayout;

    private IconLoader<Integer> mIconLoader;

    public AsutaIconAd(Activity act, LinearLayout layout, IconLoader<Integer> iconLoader) {
        this.mActivity = act;
        this.mLayout = layout;
        this.mIconLoader = iconLoader;

        adInit();
    }

    private void adInit() {
        try {
            View v = mActivity.getLayoutInflater().inflate(R.layout.activity_asutaicon, null);

            if (v instanceof IconCell) {
                ((IconCell) v).addToIconLoader(mIconLoader);
            }

            // タイトルの文字色を設定
            ((IconCell) v).setTitleColor(0xffcceedd);

            // Any failure, including a root that is not an IconCell, is only printed, so the
            // layout may stay empty.
            mLayout.addView(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
