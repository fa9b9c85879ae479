package com.talrera.compose.bean;

/**
 * Posted on the EventBus when the Alipay H5 cashier returns, so the order is queried.
 */
public class AliPayH5Resp {
}
