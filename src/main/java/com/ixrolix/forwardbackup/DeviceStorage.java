package com.ixrolix.forwardbackup;

import android.os.Environment;
import android.os.StatFs;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows how full the phone's storage is, as a bar and as "used of total" in GB.
 */
public class DeviceStorage {

    private static final float GB = 1024f * 1024f * 1024f;

    public static void show(ProgressBar progress, TextView text) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long total = stat.getTotalBytes();
        long used = total - stat.getAvailableBytes();
        progress.setProgress(total == 0 ? 0 : (int) (used * 100 / total));
        text.setText(String.format(Locale.US, "%.1f ГБ из %.1f ГБ", used / GB, total / GB));
    }
}
