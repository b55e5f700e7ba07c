// Stand-in for the Asuta icon ad SDK's loader: no network, no ads; started, it titles its cells with its media code.
package jp.maru.mrd;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class IconLoader<T> {
    private final String mediaCode;
    private final List<IconCell> cells = new ArrayList<IconCell>();

    public IconLoader(String mediaCode, Context context) {
        this.mediaCode = mediaCode;
    }

    public void setRefreshInterval(int interval) {
    }

    void add(IconCell cell) {
        cells.add(cell);
        cell.setTag(this);
    }

    public void startLoading() {
        for (IconCell cell : cells) {
            cell.setText(mediaCode);
        }
    }
}
