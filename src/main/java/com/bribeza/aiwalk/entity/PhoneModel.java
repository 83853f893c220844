/*
 * Collects one contact's numbers in the order they are added, and lets a later lookup attach its
 * match through tag.
 */
package com.bribeza.aiwalk.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A phone contact: its name, its numbers, and the matching friend (tag) once one is found.
 */
public class PhoneModel {

    private String name;
    /**
     * Starts empty and is never null. getPhone returns this list itself, so changes made by
     * callers show up here.
     */
    private List<String> phone = new ArrayList<>();
    /**
     * Untyped and null until a match is set, so a reader must check it and cast it.
     */
    private Object tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getPhone() {
        return phone;
    }

    public void addNumber(String number) {
        phone.add(number);
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
