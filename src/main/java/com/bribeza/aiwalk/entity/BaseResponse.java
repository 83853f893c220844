/*
 * Base of the server reply types, holding the message text any reply can carry. It is
 * Serializable, so subclasses serialize together with desc.
 */
package com.bribeza.aiwalk.entity;

import java.io.Serializable;

/**
 * The status part of a server answer: the text to show (desc).
 */
public class BaseResponse implements Serializable {

    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
