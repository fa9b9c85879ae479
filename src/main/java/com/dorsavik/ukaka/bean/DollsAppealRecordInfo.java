/*
 * A list of appeal records with a total count and a remaining count.
 */
package com.dorsavik.ukaka.bean;

import java.io.Serializable;
import java.util.List;

public class DollsAppealRecordInfo implements Serializable {
    public List<DollsAppealRecordIEntity> records;
    public int totalNum;
    public int leftNum;
}
