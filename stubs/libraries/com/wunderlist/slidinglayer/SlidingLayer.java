// Stand-in for the SlidingLayer library, which no registry here serves: only the members the
// app calls. A layer that is hidden while closed and shown while opened.
package com.wunderlist.slidinglayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlidingLayer extends FrameLayout {

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isOpened() {
        return getVisibility() == VISIBLE;
    }

    public void openLayer(boolean smoothAnimation) {
        setVisibility(VISIBLE);
    }

    public void closeLayer(boolean smoothAnimation) {
        setVisibility(GONE);
    }
}
