/*
 * Holds an IP address string and a flag telling whether it is IPv6.
 */
package com.dorsavik.ukaka.bean;

public class IPV6Info {
    public String ip;
    public boolean ipv6;
}
