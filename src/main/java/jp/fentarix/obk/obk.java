/*
 * Builds the launch screen from the main layout and wires in two pieces: the shared MyReceiver,
 * which calls back into showDialog, and an icon ad in the icon area fed by one IconLoader.
 */
package jp.fentarix.obk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import jp.maru.mrd.IconLoader;

/**
 * Root activity: binds MyReceiver to itself and shows one Asuta icon ad.
 */
public class obk extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Registering this activity lets the receiver's later reward checks open dialogs here.
        MyReceiver.getInstance(this, "").setRootActivity(this);

        IconLoader<Integer> iconLoader = new IconLoader<Integer>(getString(R.string.asuta_media_code), this);
        new AsutaIconAd(this, (LinearLayout) findViewById(R.id.icon_area), iconLoader);
        iconLoader.startLoading();
    }

    // MyReceiverから呼ばれるダイアログ表示
    public void showDialog(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }
}
