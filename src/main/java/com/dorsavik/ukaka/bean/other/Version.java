/*
 * Carries an update check result: the newest version, download address, intro text and a
 * mustUpdate int. toString lists all four fields, with the string values quoted.
 */
package com.dorsavik.ukaka.bean.other;

import java.io.Serializable;

public class Version implements Serializable {

    public String newestVersion;

    public String downloadAddr;

    public String verIntro;

    public int mustUpdate;

    @Override
    public String toString() {
        return "Version{" +
                "newestVersion='" + newestVersion + '\'' +
                ", downloadAddr='" + downloadAddr + '\'' +
                ", verIntro='" + verIntro + '\'' +
                ", mustUpdate=" + mustUpdate +
                '}';
    }
}
