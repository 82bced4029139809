/*
 * Integer ids for bindable properties: _all is 0, and isCopy and isRecovering follow as 1 and 2.
 */
package com.ixrolix.forwardbackup;

public class BR {
  public static final int _all = 0;

  public static final int isCopy = 1;

  public static final int isRecovering = 2;
}
