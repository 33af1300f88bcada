/*
 * Serializable holder with the same five fields as QuanZIEntity plus an int downLoad, each with a
 * plain getter and setter. The two classes share no parent type, so a field change must be made in
 * both. With no explicit serialVersionUID, any change to the fields changes the derived serial ID.
 */
package com.m.ybetsportsexpression.Entity;

import java.io.Serializable;

public class QuanZIReleaseEntity implements Serializable  {
    private int image_id;
    private int image_str;
    private String quanzi_title;
    private String quanzi_content;
    private String time_str;
    /**
     * Defaults to 0 until setDownLoad is called.
     */
    private int downLoad;


    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public String getQuanzi_title() {
        return quanzi_title;
    }

    public void setQuanzi_title(String quanzi_title) {
        this.quanzi_title = quanzi_title;
    }

    public String getQuanzi_content() {
        return quanzi_content;
    }

    public void setQuanzi_content(String quanzi_content) {
        this.quanzi_content = quanzi_content;
    }

    public int getImage_str() {
        return image_str;
    }

    public void setImage_str(int image_str) {
        this.image_str = image_str;
    }

    public String getTime_str() {
        return time_str;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }

    public int getDownLoad() {
        return downLoad;
    }

    public void setDownLoad(int downLoad) {
        this.downLoad = downLoad;
    }
}
