package com.dorsavik.ukaka.net;

/**
 * Reservation state of one doll for the user, with the room it belongs to.
 */
public class UserReserveInfo {

    public String dollId;
    public String dollName;
    public boolean hasReserved;
    public String roomId;

}
