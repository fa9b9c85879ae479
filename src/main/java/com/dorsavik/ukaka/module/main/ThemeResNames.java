/*
 * Resolves a named theme folder inside the app's private "theme_res" directory and builds absolute
 * paths to nine fixed image file names in it. containsAllFiles confirms that all nine are present
 * before the path getters are relied on.
 */
package com.dorsavik.ukaka.module.main;

import android.content.Context;

import com.dorsavik.ukaka.module.app.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ThemeResNames {

    public String themeDirPath;
    public File themeDir;

    public ThemeResNames(String name){
        themeDir = new File(App.mContext.getDir("theme_res", Context.MODE_PRIVATE), name);
        // The trailing slash lets every getter append a bare file name.
        themeDirPath = themeDir.getAbsolutePath() + "/";
    }

    /**
     * Returns false if the folder is missing, cannot be listed, is empty, or lacks any of the nine
     * names. It checks names only, not whether the files can be read or decoded.
     */
    public boolean containsAllFiles() {
        if(!themeDir.isDirectory()) return false;
        String[] files = themeDir.list();
        if(files == null || files.length < 1) return false;
        String[] keys = new String[]{ "ww_home_select.png", "ww_home_unselect.png", "ww_doll_select.png","ww_doll_unselect.png",
                "ww_person_select.png","ww_person_unselect.png","ww_navigation_bgv2.png","ww_home_bg.png","ww_person_bg.png"};

        List<String> filesArray = new ArrayList<>();
        Collections.addAll(filesArray, files);
        for(String key : keys){
            if(!filesArray.contains(key)) return false;
        }
        return true;
    }

    /**
     * The getters only build paths; they do not check that the file exists.
     */
    public String getHomeSel(){
        return themeDirPath + "ww_home_select.png";
    }
    public String getHomeNor(){
        return themeDirPath + "ww_home_unselect.png";
    }
    public String getDollSel(){
        return themeDirPath + "ww_doll_select.png";
    }
    public String getDollNor(){
        return themeDirPath + "ww_doll_unselect.png";
    }
    public String getPersonSel(){
        return themeDirPath + "ww_person_select.png";
    }
    public String getPersonNor(){
        return themeDirPath + "ww_person_unselect.png";
    }
    public String getTopBg(){
        return themeDirPath + "ww_navigation_bgv2.png";
    }
    /**
     * 首页bg
     **/
    public  String getHomeBg() {
        return themeDirPath + "ww_home_bg.png";

    }
    /**
     * 个人中心bg
     **/
    public  String getPersonBg() {
        return  themeDirPath + "ww_person_bg.png";
    }
}
