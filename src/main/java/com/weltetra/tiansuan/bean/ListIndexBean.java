package com.weltetra.tiansuan.bean;

/**
 * One row of the index list: a title and the drawable resource id of its icon.
 */
public class ListIndexBean {
    /**
     * id is stored but has no getter, so only title and icon reach the list.
     */
    private int id;
    private String title;
    private int icon;

    public ListIndexBean(int id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
