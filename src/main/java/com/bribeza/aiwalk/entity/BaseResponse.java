package com.bribeza.aiwalk.entity;

import java.io.Serializable;

/**
 * The status part of a server answer: a code and the text to show (desc).
 */
public class BaseResponse implements Serializable {

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
