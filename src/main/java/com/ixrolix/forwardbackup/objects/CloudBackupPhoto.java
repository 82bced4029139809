/*
 * Holds a photo name and two int identifiers, with no Gson annotations.
 */
package com.ixrolix.forwardbackup.objects;

public class CloudBackupPhoto {
    public String name;
    public int uid;
    public int id;
}
