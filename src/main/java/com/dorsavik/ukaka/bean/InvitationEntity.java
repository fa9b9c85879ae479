/*
 * Holds a single int count named invited, which reads 0 until assigned.
 */
package com.dorsavik.ukaka.bean;

public class InvitationEntity {
    public int invited;
}
