/*
 * Holds the business logo and business name strings tied to an invite user code.
 */
package com.dorsavik.ukaka.bean;

public class InviteUserCodeData {
    public String businessLogo;
    public String businessName;
}
