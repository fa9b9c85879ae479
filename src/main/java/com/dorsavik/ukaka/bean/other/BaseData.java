/*
 * Holds code and msg plus a data field typed as a plain String rather than a structured object.
 */
package com.dorsavik.ukaka.bean.other;

public class BaseData {
    public int code;
    public String msg;
    public String data;

    @Override
    public String toString() {
        return "BaseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
