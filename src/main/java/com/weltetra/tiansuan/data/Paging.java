/*
 * Page wrapper for list replies: total count, page size, last page number and a typed payload.
 */
package com.weltetra.tiansuan.data;

public class Paging<T> {
    public int total;
    public int per_page;
    public int last_page;
    public T data;
}
