/*
 * Holds the submit and order ids, a totalLebei string and addrTime as a long.
 */
package com.dorsavik.ukaka.bean;

public class OrderEntity {
    public String submitId;
    public String orderId;
    public String totalLebei;
    public long addrTime;
}
