/*
 * Carries one user's code, company name, email, key, password and uid as strings, each with a
 * getter and setter that do no checks, so any field may be null.
 */
package com.blueware.rpm.bean;

import java.io.Serializable;

/**
 * User informationBean
 */
public class UserBean implements Serializable {

    /**
     * Pins the serialized form, so altering it makes UserBean data serialized earlier fail to
     * load.
     */
    private static final long serialVersionUID = -5287835754810005384L;

    private String code;

    private String companyName;

    private String email;

    private String key;
    private String passWord;
    private String uid;

    public String getCode() {
        return code;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmail() {
        return email;
    }

    public String getKey() {
        return key;
    }

    public String getPassWord() {
        return passWord;
    }

    public String getUid() {
        return uid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
