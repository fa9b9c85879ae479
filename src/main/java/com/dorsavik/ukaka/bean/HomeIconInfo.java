/*
 * Wraps a list of HomeAction entries, each with a description, icon, link and marketing icon.
 */
package com.dorsavik.ukaka.bean;

import java.io.Serializable;
import java.util.List;

public class HomeIconInfo implements Serializable {
    public List<HomeAction> list;
}
