package com.m.ybetsportsexpression.Entity;

/**
 * EventBus message: "图片" when a made picture is saved, "隐藏" when a GIF is saved.
 */
public class MessageEvent1 {
    private String message;

    public MessageEvent1(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
