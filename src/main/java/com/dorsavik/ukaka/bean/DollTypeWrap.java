/*
 * Wraps a list of DollTypeBean entries in one public field.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

public class DollTypeWrap {
    public List<DollTypeBean> list;
}
