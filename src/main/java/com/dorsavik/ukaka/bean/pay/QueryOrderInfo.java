/*
 * Order query result holding amount, remaining time, machine id, effect flag and name.
 */
package com.dorsavik.ukaka.bean.pay;

public class QueryOrderInfo {

    public String amount;
    public int leftTime;//到期多久
    public String machineId;
    public boolean effect;
    public String username;//姓名
}
