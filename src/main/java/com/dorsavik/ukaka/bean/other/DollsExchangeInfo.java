/*
 * Holds one int count, which stays 0 until assigned.
 */
package com.dorsavik.ukaka.bean.other;

public class DollsExchangeInfo {
    public int count;
}
