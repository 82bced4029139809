package com.ixrolix.forwardbackup.eventbus;

/**
 * Posted after each restored photo file; isLast marks the final one.
 */
public class PhotoDownloadEvent {
    public final boolean isLast;

    public PhotoDownloadEvent(boolean isLast) {
        this.isLast = isLast;
    }
}
