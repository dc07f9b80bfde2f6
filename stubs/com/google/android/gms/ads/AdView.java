// Stand-in for Google Mobile Ads' banner view AdView (not served by any registry): shows a plain
// placeholder and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    /** The last request handed to the banner; nothing is loaded for it. */
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView placeholder = new TextView(context);
        placeholder.setText("Werbung");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void destroy() {
        request = null;
    }

    /** Keeps the request, loads nothing. */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /**
     * Does nothing here; the Mobile Ads AdView pauses its processing, such as ad refresh.
     */
    public void pause() {
    }

    public void resume() {
    }
}
