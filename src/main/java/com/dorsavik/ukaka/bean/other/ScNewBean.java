/*
 * Wraps a single list of ShangChiBean items under one field.
 */
package com.dorsavik.ukaka.bean.other;

import com.dorsavik.ukaka.bean.ShangChiBean;

import java.util.List;

public class ScNewBean {

    public List<ShangChiBean> ichibanPoolVos;

}
