/*
 * Plain serializable bean with no checks on its setters; unlike MakeEntity, which keeps a file
 * path string, img_id here is an int, and collect_count stays 0 until it is set.
 */
package com.m.ybetsportsexpression.Entity;

import java.io.Serializable;

/**
 * One picture of the Popular and Make tabs: its resource, title and count.
 */
public class PopularEntity implements Serializable {
    private int img_id;
    private String title;
    private int collect_count;

    public int getImg_id() {
        return img_id;
    }

    public void setImg_id(int img_id) {
        this.img_id = img_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }
}
