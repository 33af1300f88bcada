/*
 * Serializable holder for one message's text and time, both plain strings; the setters store any
 * value given, null included, and nothing here parses the time.
 */
package com.m.ybetsportsexpression.Entity;

import java.io.Serializable;

public class MessageEntity implements Serializable {
    private String message_content;
    private String message_time;

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public String getMessage_time() {
        return message_time;
    }

    public void setMessage_time(String message_time) {
        this.message_time = message_time;
    }
}
