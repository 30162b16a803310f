/*
 * Plain mutable holder for one idiom's details: a name, a pinyin, two text fields and four string
 * lists, each with a getter and setter. The setters do no checks or copying, so a stored list is
 * the caller's own reference, and later changes to it show through the getters. A field that was
 * never set reads as null.
 */
package qqh.zhl.idiom.myui;

import java.util.List;

/**
 * 成语详情数据
 */
public class Result {
    private String name;
    private String pinyin;
    private String chuchu;
    private String liju;
    private List<String> jbsy;
    private List<String> xxsy;
    private List<String> jyc;
    private List<String> fyc;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setJbsy(List<String> jbsy) {
        this.jbsy = jbsy;
    }

    public List<String> getJbsy() {
        return jbsy;
    }

    public void setXxsy(List<String> xxsy) {
        this.xxsy = xxsy;
    }

    public List<String> getXxsy() {
        return xxsy;
    }

    public void setChuchu(String chuchu) {
        this.chuchu = chuchu;
    }

    public String getChuchu() {
        return chuchu;
    }

    public void setLiju(String liju) {
        this.liju = liju;
    }

    public String getLiju() {
        return liju;
    }

    public void setJyc(List<String> jyc) {
        this.jyc = jyc;
    }

    public List<String> getJyc() {
        return jyc;
    }

    public void setFyc(List<String> fyc) {
        this.fyc = fyc;
    }

    public List<String> getFyc() {
        return fyc;
    }
}
