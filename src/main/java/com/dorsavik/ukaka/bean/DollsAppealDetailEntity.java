/*
 * One appeal line with the doll's icon and name, a time, a status and whether to show that status.
 */
package com.dorsavik.ukaka.bean;

public class DollsAppealDetailEntity {
    public String icon;
    public String dollName;
    public long appealTime;
    public int appealStatus;
    public boolean showStatus;
}
