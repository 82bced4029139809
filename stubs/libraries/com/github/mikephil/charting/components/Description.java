// Stand-in for MPAndroidChart's chart description, which no registry here serves: only the
// members the app calls. The stand-in chart draws no description.
package com.github.mikephil.charting.components;

public class Description {

    public void setEnabled(boolean enabled) {
    }
}
