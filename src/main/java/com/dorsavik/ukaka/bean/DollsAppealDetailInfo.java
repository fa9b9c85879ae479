/*
 * Holds the list of associated appeals, each one a DollsAppealDetailEntity.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

public class DollsAppealDetailInfo {
    public List<DollsAppealDetailEntity> associatedAppeals;
}
