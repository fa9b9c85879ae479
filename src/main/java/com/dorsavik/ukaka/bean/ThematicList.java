/*
 * Describes one themed section: type, slogen and banner, a title and its color, a countdown flag
 * with endTime, and a page of MachineBean dolls with a more flag.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

public class ThematicList {

    /**
     * type : 1
     * slogen :
     * banner :
     * thematicDollList:[]
     * more:false
     */

    public int type;
    public String slogen;
    public String banner;
    public String title;
    public String titleColor;
    public boolean countDown;
    public long endTime;
    public boolean more;
    public List<MachineBean> thematicDollList;
}
