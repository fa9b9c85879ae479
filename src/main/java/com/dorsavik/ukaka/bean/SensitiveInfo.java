/*
 * Holds a single text string, which is null until assigned.
 */
package com.dorsavik.ukaka.bean;

public class SensitiveInfo {
    public String text;
}
