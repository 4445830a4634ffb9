/*
 * Stand-in for ExoPlayer 1's SubtitleView, which no registry here serves: a View that takes the
 * subtitle text to show. Only what the HDMI service calls is here.
 */
package com.google.android.exoplayer.text;

import android.content.Context;
import android.view.View;

public class SubtitleView extends View {
    private CharSequence mText;

    public SubtitleView(Context context) {
        super(context);
    }

    public void setText(CharSequence text) {
        mText = text;
        invalidate();
    }
}
