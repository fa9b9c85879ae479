/*
 * Holds an id, picture link, frequency, last time and pop picture, all as strings.
 */
package com.dorsavik.ukaka.bean;

public class GameDebutInfo {
    public String id;
    public String pictureLink;
    public String frequency;
    public String lastTime;
    public String popPicture;
}
