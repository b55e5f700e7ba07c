// Stand-in for the Asuta icon ad SDK's icon cell: no ads; a placeholder whose title its loader sets.
package jp.maru.mrd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconCell extends TextView {
    public IconCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addToIconLoader(IconLoader loader) {
        loader.add(this);
    }

    /** Takes 0xRRGGBB as an opaque colour. */
    public void setTitleColor(int color) {
        setTextColor(0xff000000 | color);
    }
}
