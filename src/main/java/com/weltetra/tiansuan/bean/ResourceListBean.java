package com.weltetra.tiansuan.bean;

/**
 * One resource row of a stock code; the field names match the reply's keys, so Gson can fill it.
 */
public class ResourceListBean {
    private String date;
    private String codes;
    private String content;

    /**
     * ResourceListActivity builds one bean per element of "data", reading all three keys with
     * getString.
     */
    public ResourceListBean(String date, String codes, String content) {
        this.date = date;
        this.codes = codes;
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public String getCodes() {
        return codes;
    }

    public String getContent() {
        return content;
    }
}
