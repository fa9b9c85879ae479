/*
 * Pairs a game flow text with whether the catch hit.
 */
package com.dorsavik.ukaka.bean.im;

public class GameResult {

    public String flow;
    public boolean hit;

}
