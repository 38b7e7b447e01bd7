package com.zalnorex.picedit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A manual repair order: the customer's name and phone and the picked picture paths.
 */
public class PeopleOrderInfoBean implements Serializable {

    private String name;
    private String phone;
    private List<String> picList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }
}
