/*
 * Gathers a registration one value at a time through plain setters and hands the values back
 * through getters. All thirteen fields are Strings, so a setter never parses or checks its input,
 * and null or empty values are kept as given. Because String is Serializable, the whole object can
 * be written out with ObjectOutputStream or passed in an Intent extra.
 */
package com.peltanix.jianyue.models.response;

import java.io.Serializable;

/**
 * A woman's registration, filled in screen by screen and passed along as a Serializable.
 */
public class RegNvBean implements Serializable {

    /**
     * logo1 to logo4 are four separate slots with no list. A screen that fills pictures must pick
     * the slot, and any slot not yet set reads null.
     */
    private String logo1;
    private String logo2;
    private String logo3;
    private String logo4;
    private String nickname;
    /**
     * Text, even though it is an age. Checking a range needs Integer.parseInt, which throws on
     * null or non-digit text.
     */
    private String age;
    private String city;
    private String shenfen;
    /**
     * shengao and tizhong are Strings, so any units or number format stay exactly as the setter
     * received them.
     */
    private String shengao;
    private String tizhong;
    private String qinggan;
    /**
     * One String. More than one choice must be joined into it by the caller, for example with a
     * separator.
     */
    private String biaoqian;
    /**
     * Set like the other fields, and it may still be null when the object is passed on.
     */
    private String wx;

    public String getLogo1() {
        return logo1;
    }

    public void setLogo1(String logo1) {
        this.logo1 = logo1;
    }

    public String getLogo2() {
        return logo2;
    }

    public void setLogo2(String logo2) {
        this.logo2 = logo2;
    }

    public String getLogo3() {
        return logo3;
    }

    public void setLogo3(String logo3) {
        this.logo3 = logo3;
    }

    public String getLogo4() {
        return logo4;
    }

    public void setLogo4(String logo4) {
        this.logo4 = logo4;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getShenfen() {
        return shenfen;
    }

    public void setShenfen(String shenfen) {
        this.shenfen = shenfen;
    }

    public String getShengao() {
        return shengao;
    }

    public void setShengao(String shengao) {
        this.shengao = shengao;
    }

    public String getTizhong() {
        return tizhong;
    }

    public void setTizhong(String tizhong) {
        this.tizhong = tizhong;
    }

    public String getQinggan() {
        return qinggan;
    }

    public void setQinggan(String qinggan) {
        this.qinggan = qinggan;
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
