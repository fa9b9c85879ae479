package com.dorsavik.ukaka.bean.pay;

/**
 * The whole answer of pay/queryOrder, for the H5 pay page: code, msg and the order's data.
 */
public class QueryOrderForH5 {
    public int code;
    public String msg;
    public QueryOrderInfo data;
}
