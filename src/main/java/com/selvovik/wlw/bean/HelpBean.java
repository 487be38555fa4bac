/*
 * Read-only topic name with its questions; children returns the stored list itself.
 */
package com.selvovik.wlw.bean;

import java.util.ArrayList;

/**
 * A help topic and its questions.
 */
public class HelpBean {
    private String typeName;
    private ArrayList<HelpDetailsBean> children;

    public String getTypeName() {
        return typeName;
    }

    public ArrayList<HelpDetailsBean> getChildren() {
        return children;
    }
}
