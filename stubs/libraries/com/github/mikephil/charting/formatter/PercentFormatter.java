// Stand-in for MPAndroidChart's percent formatter, which no registry here serves: the stand-in
// chart draws no value labels to format.
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
