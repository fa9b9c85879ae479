/*
 * Data holder grouping ChargeBean entries with a type code and three display flags.
 */
package com.dorsavik.ukaka.bean.pay;

import com.dorsavik.ukaka.bean.ChargeBean;

import java.util.List;

public class ChargeBaseBean {

    public List<ChargeBean> list;
    public int type;
    public boolean hasHot;
    public boolean showWhiteBottom;//是否显示背景，用于热门
    public boolean isFirstData;//是否是第一个数据
}
