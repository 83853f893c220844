/*
 * Describes one media file by path and name, with video and checked flags and a selectOrder field.
 * Two items are equal when their paths match ignoring case, which PhotoAdapter's contains and
 * remove calls rely on.
 */
package com.bribeza.aiwalk.photopicker.model;

import java.io.Serializable;

public class PhotoItem implements Serializable{

    private static final long serialVersionUID = -2691996318422076210L;

    private int selectOrder;

    public long modifiedTime;
    /**
     * 图片保存路径
     */
    private String path;
    /**
     * 图片名称
     */
    private String name;

    /**
     * PhotoAdapter overwrites this with the 1-based pick number shown on the badge, whatever value
     * the constructor set.
     */
    private int size;

    private boolean video;

    private boolean checked;

    public int getSelectOrder() {
        return selectOrder;
    }

    public void setSelectOrder(int selectOrder) {
        this.selectOrder = selectOrder;
    }

    public PhotoItem(String path, String name, int size, boolean video) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.video = video;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        try {
            // An argument of another type fails the cast, so the result falls back to
            // Object.equals identity, which is false for it.
            PhotoItem other = (PhotoItem) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
            result = super.equals(o);
        }
        return result;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
