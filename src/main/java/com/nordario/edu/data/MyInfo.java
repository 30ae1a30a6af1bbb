/*
 * Wraps a response as an int status, a message and a payload of type T; SettingActivity treats
 * status 1 as success.
 */
package com.nordario.edu.data;

public class MyInfo<T> {
    private int status;
    private T fields;


    /**
     * Stays null until set, which SettingActivity treats the same as an empty message.
     */
    private String msg = null;

    public T getFields() {
        return fields;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setFields(T fields) {
        this.fields = fields;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
