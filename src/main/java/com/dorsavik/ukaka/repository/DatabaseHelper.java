package com.dorsavik.ukaka.repository;

import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.repository.dao.UserDao;

public class DatabaseHelper {

    /**
     * The existence check and the inserted row both use uid.
     */
    public static void checkUser(UserDao ud, String uid){
        if(ud.hasUser(uid) < 1){
            User user = new User(uid);
            user.setUserId(uid);
            ud.insert(user);
        }
    }

}
