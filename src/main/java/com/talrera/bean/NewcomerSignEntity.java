package com.talrera.bean;

/**
 * The newcomer sign-in activity and its days.
 */
public class NewcomerSignEntity {

    public static class DayList {
    }
}
