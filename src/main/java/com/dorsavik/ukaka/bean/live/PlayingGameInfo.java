/*
 * Holds a long time value and a keep flag.
 */
package com.dorsavik.ukaka.bean.live;

public class PlayingGameInfo {

    /**
     * time : 9
     * keep : true
     */
    public long time;
    public boolean keep;
}
