// Stand-in for the nend SDK's ad view: no network, no ads; loaded, it shows a placeholder naming its spot.
package net.nend.android;

import android.content.Context;
import android.widget.TextView;

public class NendAdView extends TextView {
    private final int spotId;

    public NendAdView(Context context, int spotId, String apiKey) {
        super(context);
        this.spotId = spotId;
    }

    public void loadAd() {
        setBackgroundColor(0xff224466);
        setTextColor(0xffffffff);
        setText("nend " + spotId);
    }
}
