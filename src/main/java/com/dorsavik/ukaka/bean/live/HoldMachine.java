/*
 * Wraps a list of PurchaseEntity items.
 */
package com.dorsavik.ukaka.bean.live;

import com.dorsavik.ukaka.bean.other.PurchaseEntity;

import java.util.List;

public class HoldMachine {
    public List<PurchaseEntity> list;
}
