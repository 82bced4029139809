/*
 * Carries a single checked or unchecked state as an immutable event value.
 */
package com.ixrolix.forwardbackup.eventbus;

public class PhotoListCheckEvent {
    public final boolean isChecked;

    public PhotoListCheckEvent(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
