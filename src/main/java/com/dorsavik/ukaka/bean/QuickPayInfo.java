/*
 * Wraps a fastAmountPriceVo block that holds payment-method images, a picture, a notice image and
 * the list of PurchaseEntity price options.
 */
package com.dorsavik.ukaka.bean;

import com.dorsavik.ukaka.bean.other.PurchaseEntity;

import java.util.List;

public class QuickPayInfo {

    public FastData fastAmountPriceVo;

    public static class FastData {
        public String aliImage;
        public String huaWeiImage;
        public String smallImageAli;
        public String smallImageWeiXin;
        public String pic;
        public String noticeImg;
        public List<PurchaseEntity> amountPrice;
    }
}
