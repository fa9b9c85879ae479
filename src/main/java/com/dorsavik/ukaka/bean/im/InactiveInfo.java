/*
 * Both flags start false, so a fresh instance reports neither cause.
 */
package com.dorsavik.ukaka.bean.im;

public class InactiveInfo {
    public boolean isNoNetwork;//无网络后置true
    public boolean isKill;//线程推送的消息，堆杀进程置true 杀进程时收不到MQ断开的消息
}
