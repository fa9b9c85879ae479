package com.talrera.compose.bean;

/**
 * A line for the app's log file, posted on the EventBus.
 */
public class LogInfo {
    public String message;
}
