/*
 * Pairs a task id with taskLeftTime as an int; the time unit is not stated.
 */
package com.dorsavik.ukaka.bean;

public class TaskCountDownInfo {
    public String taskId;
    public int taskLeftTime;
}
