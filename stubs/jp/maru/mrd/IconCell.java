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

    /** Takes an 0xAARRGGBB colour, as TextView does. */
    public void setTitleColor(int color) {
        setTextColor(color);
    }
}
