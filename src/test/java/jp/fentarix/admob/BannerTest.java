/*
 * Drives two custom-event banners the way AdMob mediation would, recording their results through
 * one shared listener. The nend banner must fail on a parameter without "@" or with a non-numeric
 * spot. A later request, even from a new instance with other parameters, must hand back the same
 * wrapper and the same nend view. The Asuta banner must yield a row of six equal-width cells
 * sharing one loader.
 */
package jp.fentarix.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.mediation.customevent.CustomEventBannerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays AdMob mediation: requests banners and listens as the host would. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Holds the last view delivered. Failures accumulate over the whole test and are never reset.
     */
    private View received;
    private int failures;

    private final CustomEventBannerListener listener = new CustomEventBannerListener() {
        public void onReceivedAd(View view) {
            received = view;
        }

        public void onFailedToReceiveAd() {
            failures++;
        }
    };

    private ViewGroup request(CustomAd banner, String serverParameter) {
        // Cleared so that a failed request returns null rather than the previous view.
        received = null;
        banner.requestBannerAd(listener, activity, "label", serverParameter, null, null, null);
        return (ViewGroup) received;
    }

    @Test
    public void nendBanner() {
        assertNull(request(new AppbankEventBanner(), "12345"));
        assertNull(request(new AppbankEventBanner(), "spot@abcdef"));
        assertEquals(2, failures);

        ViewGroup wrapper = request(new AppbankEventBanner(), "12345@abcdef");
        assertEquals(1, wrapper.getChildCount());
        View nend = wrapper.getChildAt(0);
        assertEquals("nend 12345", ((TextView) nend).getText().toString());

        assertSame(wrapper, request(new AppbankEventBanner(), "999@other"));
        assertEquals(1, wrapper.getChildCount());
        assertSame(nend, wrapper.getChildAt(0));
        // Unchanged, so reuse counts as success, not failure.
        assertEquals(2, failures);
    }

    @Test
    public void asutaIconRow() {
        ViewGroup wrapper = request(new AsutaEventBanner(), "media1");
        LinearLayout row = (LinearLayout) wrapper.getChildAt(0);
        assertEquals(6, row.getChildCount());
        Object loader = row.getChildAt(0).getTag();
        for (int ii = 0; ii < 6; ii++) {
            TextView cell = (TextView) row.getChildAt(ii);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cell.getLayoutParams();
            // Zero width with weight 1 splits the row equally among the six cells.
            assertEquals(0, params.width);
            assertEquals(1.0f, params.weight, 0f);
            assertEquals(0xffffffff, cell.getCurrentTextColor());
            assertSame(loader, cell.getTag());
            // The loader titles cells with its media code, so this shows the parameter became the
            // media code and loading started.
            assertEquals("media1", cell.getText().toString());
        }
        assertSame(wrapper, request(new AsutaEventBanner(), "media2"));
        assertEquals(0, failures);
    }
}
