/*
 * Holds a server reply as a numeric code, a payload of type T and a message.
 */
package com.weltetra.tiansuan.data;

public class BaseResponse<T> {
    public int code;
    public T data;
    public String msg;
}
