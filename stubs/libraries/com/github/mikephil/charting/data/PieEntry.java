// Stand-in for MPAndroidChart's pie entry, which no registry here serves: only the members the
// app calls.
package com.github.mikephil.charting.data;

public class PieEntry {

    private final float value;

    public PieEntry(float value, String label) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
