/*
 * Pairs one MachineBean with a list of MachineBean goods.
 */
package com.dorsavik.ukaka.bean;

import java.io.Serializable;
import java.util.List;

public class DollToDollVo implements Serializable {
    public List<MachineBean> goodsList;
    public MachineBean doll;
}
