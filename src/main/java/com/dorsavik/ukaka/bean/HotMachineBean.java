/*
 * Pairs a MachineBean doll with an activity type, link, icons, description text and a fakeDoll
 * flag.
 */
package com.dorsavik.ukaka.bean;

public class HotMachineBean {
    public String activityType;
    public String url;
    public String icon;
    public String marketingIcon;
    public String desci;
    public boolean fakeDoll;
    public MachineBean doll;
}
