package com.m.ybetsportsexpression.Entity;

import java.io.Serializable;

/**
 * One saved work; img_id is the picture file's path.
 */
public class MakeEntity implements Serializable {
    private String img_id;

    public String getImg_id() {
        return img_id;
    }

    public void setImg_id(String img_id) {
        this.img_id = img_id;
    }
}
