/*
 * Carries a response code and msg, and toString renders both inside a BaseBean{...} string.
 */
package com.dorsavik.ukaka.bean.other;

public class BaseBean {
    public int code;
    public String msg;

    @Override
    public String toString() {
        return "BaseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
