package com.talrera.compose.bean;

/**
 * Why IM is not connected: the network was lost (isNoNetwork) or the app closed it (isKill).
 */
public class InactiveInfo {
    public volatile boolean isNoNetwork;
    public volatile boolean isKill;
}
