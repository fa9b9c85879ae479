package com.dorsavik.ukaka.bean.live;

public class AppealListInfo {

    /**
     * reasonId : 原因ID
     * caption :  申诉描述
     * reasonName : 原因名称
     */
    public String reasonId;
    public String index;
    public String caption;
    public String reasonName;
    /**
     * Stays 0 when absent from the data.
     */
    public int wordMinNumber;
}
