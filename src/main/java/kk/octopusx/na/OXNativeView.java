/*
 * LinearLayout with only the inflation constructors, so it can be declared in XML; its focus
 * override only calls the superclass.
 */
package kk.octopusx.na;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class OXNativeView extends LinearLayout {
    public OXNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OXNativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }
}
