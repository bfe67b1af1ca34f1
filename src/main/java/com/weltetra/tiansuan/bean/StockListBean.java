/*
 * Holds one stock record as plain values: an integer pid and thirteen text fields, set all at once
 * through the constructor and then read or replaced one at a time through getters and setters.
 * Nothing here parses, checks or derives a value, so fields that look numeric stay as whatever
 * String the caller supplied, null included.
 */
package com.weltetra.tiansuan.bean;

public class StockListBean {
    private int _id;
    private int pid;
    private String name;
    private String codes;
    private String date;
    /**
     * The openPre through miniRes fields come in Pre/Res pairs for each prefix and are kept only
     * as text, so any comparison or arithmetic on them has to parse the String where it is used.
     */
    private String openPre;
    private String openRes;
    private String closPre;
    private String closRes;
    private String maxiPre;
    private String maxiRes;
    private String miniPre;
    private String miniRes;
    private String shortLine;
    private String middleLine;

    /**
     * Arguments are assigned strictly by position, and all thirteen String parameters follow pid
     * back to back, so swapping two of them (say closPre and closRes) still compiles and silently
     * stores each value in the other's field; callers must keep this exact order.
     */
    public StockListBean(int pid, String name, String codes, String date, String openPre,
                         String openRes, String closPre, String closRes, String maxiPre,
                         String maxiRes, String miniPre, String miniRes, String shortLine,
                         String middleLine) {
        this.pid = pid;
        this.name = name;
        this.codes = codes;
        this.date = date;
        this.openPre = openPre;
        this.openRes = openRes;
        this.closPre = closPre;
        this.closRes = closRes;
        this.maxiPre = maxiPre;
        this.maxiRes = maxiRes;
        this.miniPre = miniPre;
        this.miniRes = miniRes;
        this.shortLine = shortLine;
        this.middleLine = middleLine;
    }

    public int getPid() {
        return pid;
    }

    /**
     * Each setter replaces the stored value with no validation, so a null passed in is kept and
     * later returned unchanged by the matching getter.
     */
    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCodes() {
        return codes;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOpenPre() {
        return openPre;
    }

    public void setOpenPre(String openPre) {
        this.openPre = openPre;
    }

    public String getOpenRes() {
        return openRes;
    }

    public void setOpenRes(String openRes) {
        this.openRes = openRes;
    }

    public String getClosPre() {
        return closPre;
    }

    public void setClosPre(String closPre) {
        this.closPre = closPre;
    }

    public String getClosRes() {
        return closRes;
    }

    public void setClosRes(String closRes) {
        this.closRes = closRes;
    }

    public String getMaxiPre() {
        return maxiPre;
    }

    public void setMaxiPre(String maxiPre) {
        this.maxiPre = maxiPre;
    }

    public String getMaxiRes() {
        return maxiRes;
    }

    public void setMaxiRes(String maxiRes) {
        this.maxiRes = maxiRes;
    }

    public String getMiniPre() {
        return miniPre;
    }

    public void setMiniPre(String miniPre) {
        this.miniPre = miniPre;
    }

    public String getMiniRes() {
        return miniRes;
    }

    public void setMiniRes(String miniRes) {
        this.miniRes = miniRes;
    }

    public String getShortLine() {
        return shortLine;
    }

    public void setShortLine(String shortLine) {
        this.shortLine = shortLine;
    }

    public String getMiddleLine() {
        return middleLine;
    }

    public void setMiddleLine(String middleLine) {
        this.middleLine = middleLine;
    }
}
