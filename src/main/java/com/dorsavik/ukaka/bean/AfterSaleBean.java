package com.dorsavik.ukaka.bean;

import java.util.List;

public class AfterSaleBean {
    public List<SaleInfo> list;

    public static class SaleInfo {
        public String orderId;
        public String image;
        public String name;
        /**
         * Starts as an empty string rather than null when nothing assigns it.
         */
        public String afterSalesOrderSn = "";
        //1:待处理, 2:待判定, 3:配货中, 4:已退货, 5:补发中, 6:补发成功, 7:已驳回
        public int afterSalesStatus;
        // 0：平台 1:用户
        public int afterSalesFromType;
    }
}
