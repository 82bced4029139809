package com.ixrolix.forwardbackup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.orhanobut.hawk.Hawk;

/**
 * Scales layouts drawn in px of a 1080x1920 design to the display size stored in Hawk: the
 * positive widths, heights and margins of the given layout's direct children, horizontally by
 * width/1080 and vertically by height/1920. With no stored size nothing changes.
 */
public class Optimization {

    public void scaleFrame(FrameLayout layout) {
        scaleChildren(layout);
    }

    public void scaleLinear(LinearLayout layout) {
        scaleChildren(layout);
    }

    private void scaleChildren(ViewGroup layout) {
        int width = Hawk.get("width", 0);
        int height = Hawk.get("height", 0);
        if (width == 0 || height == 0) {
            return;
        }
        float scaleX = width / 1080f;
        float scaleY = height / 1920f;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params.width > 0) params.width = Math.round(params.width * scaleX);
            if (params.height > 0) params.height = Math.round(params.height * scaleY);
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins(Math.round(margins.leftMargin * scaleX), Math.round(margins.topMargin * scaleY),
                        Math.round(margins.rightMargin * scaleX), Math.round(margins.bottomMargin * scaleY));
            }
            child.setLayoutParams(params);
        }
    }
}
