package com.ixrolix.forwardbackup.objects;

/**
 * A phone item that the user ticks for the copy; only ticked items are sent.
 */
public interface SelectableObject {
    boolean isChecked();

    void setChecked(boolean checked);
}
