/*
 * Holds one album folder: its path, display name, cover photo and photo list; two folders are
 * equal when their paths match ignoring case.
 */
package com.bribeza.aiwalk.photopicker.model;

import java.util.List;

public class FolderItem {

    public String path;
    public String name;
    public PhotoItem cover;
    public List<PhotoItem> photos;

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        try {
            FolderItem other = (FolderItem) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
            result = super.equals(o);
        }
        return result;
    }


}
