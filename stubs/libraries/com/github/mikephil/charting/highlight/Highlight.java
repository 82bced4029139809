// Stand-in for MPAndroidChart's highlight, which no registry here serves: the stand-in chart
// highlights nothing.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
