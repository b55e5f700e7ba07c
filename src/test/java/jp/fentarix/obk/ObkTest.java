/*
 * Starts the real activity under Robolectric and checks its launch wiring and MyReceiver's reward
 * flow. Points given to retrieve wait until checkPoints reports them in a dialog, worded by
 * default locale. A second check then finds none. balanceRules pins the balance arithmetic and
 * shows receivers are cached per key, each key with its own preferences file.
 */
package jp.fentarix.obk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.Locale;

import jp.maru.mrd.IconCell;
import net.metaps.sdk.Offer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ObkTest {
    private static obk startObk() {
        return Robolectric.buildActivity(obk.class).setup().get();
    }

    private static void assertDialog(String title, String message) {
        // Reads only the newest dialog, so each check sees what the last checkPoints showed.
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(title, dialog.getTitle().toString());
        assertEquals(message, dialog.getMessage().toString());
    }

    @Test
    public void start() {
        obk activity = startObk();
        // The package's launcher intent resolves to obk, making it the entry screen.
        assertEquals(obk.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage("jp.fentarix.obk").getComponent().getClassName());
        LinearLayout iconArea = activity.findViewById(R.id.icon_area);
        assertEquals(1, iconArea.getChildCount());
        IconCell cell = (IconCell) iconArea.getChildAt(0);
        assertEquals(0xffcceedd, cell.getCurrentTextColor());
        // Titled with the media code, so the cell was added before loading began.
        assertEquals(activity.getString(R.string.asuta_media_code), cell.getText().toString());
    }

    @Test
    public void pointsCheck() throws Exception {
        obk activity = startObk();
        MyReceiver receiver = MyReceiver.getInstance();
        assertSame(activity, receiver.rootActivity);
        receiver.retrieve(150, new Offer());
        receiver.checkPoints();
        assertDialog("Congratulations!", "Get 150 points!");
        receiver.checkPoints();
        assertDialog("", "Rewards are not found.");

        Locale locale = Locale.getDefault();
        // The Japanese texts follow the default locale. The finally block restores it for later
        // tests.
        Locale.setDefault(Locale.JAPAN);
        try {
            receiver.retrieve(20, new Offer());
            receiver.checkPoints();
            assertDialog("おめでとうございます！", "20 POINTゲットしました！");
            receiver.checkPoints();
            assertDialog("", "ゲットできるPOINTがありません");
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void balanceRules() throws Exception {
        obk activity = startObk();
        MyReceiver receiver = MyReceiver.getInstance(activity, "");
        assertSame(receiver, MyReceiver.getInstance());
        receiver.retrieve(100, new Offer());
        // Retrieved points wait apart from the balance. The expected returns are balance plus
        // pending: 50+100=150, then 50+130=180 once coverPoints adds 30.
        assertEquals(0, receiver.getPoints());
        assertEquals(150, receiver.addPoints(50));
        assertEquals(180, receiver.coverPoints(30));
        assertEquals(50, receiver.getPoints());
        assertTrue(receiver.finalizeOnError(new Offer()));
        // 50-300 leaves a balance of -250. Adding the 130 pending gives -120.
        assertEquals(-120, receiver.usePoints(300));
        assertEquals(-250, receiver.getPoints());
        receiver.checkPoints();
        // Settling folds the 130 pending into the balance: -250+130=-120, and that is also stored.
        assertDialog("Congratulations!", "Get 130 points!");
        assertEquals(-120, receiver.getPoints());
        assertEquals(-120, activity.getSharedPreferences("metaps_sds_user_points", Context.MODE_PRIVATE)
                .getInt("amount", 0));

        // A new key gives a distinct receiver, which later calls with that key reuse.
        MyReceiver other = MyReceiver.getInstance(activity, "x");
        assertNotSame(receiver, other);
        assertSame(other, MyReceiver.getInstance(activity, "x"));
        other.retrieve(7, new Offer());
        // Key "x" writes to a file whose name ends in the key.
        assertEquals(7, activity.getSharedPreferences("metaps_sds_user_pointsx", Context.MODE_PRIVATE)
                .getInt("amount", 0));
    }
}
