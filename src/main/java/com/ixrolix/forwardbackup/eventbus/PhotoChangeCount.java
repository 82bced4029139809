/*
 * Carries a single int count as an immutable event value.
 */
package com.ixrolix.forwardbackup.eventbus;

public class PhotoChangeCount {
    public final int count;

    public PhotoChangeCount(int count) {
        this.count = count;
    }
}
