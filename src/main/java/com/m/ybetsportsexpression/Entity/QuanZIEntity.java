/*
 * Serializable holder for one item: two int values, a title, a content text and a time string,
 * each with a plain getter and setter. With no explicit serialVersionUID, Java derives one from
 * the class shape, so adding, removing or renaming a field makes copies serialized earlier
 * unreadable.
 */
package com.m.ybetsportsexpression.Entity;

import java.io.Serializable;

public class QuanZIEntity implements Serializable {
    /**
     * Both int fields default to 0 until set; the String fields default to null.
     */
    private int image_id;
    private int image_str;
    private String quanzi_title;
    private String quanzi_content;
    private String time_str;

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
}
