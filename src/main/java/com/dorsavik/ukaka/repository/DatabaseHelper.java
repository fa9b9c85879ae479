package com.dorsavik.ukaka.repository;

import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.repository.dao.UserDao;

public class DatabaseHelper {

    /**
     * The existence check uses the current account's userId, while the inserted row uses uid.
     */
    public static void checkUser(UserDao ud, String uid){
        if(ud.hasUser(App.myAccount.data.userId) < 1){
            User user = new User(uid);
            user.setUserId(uid);
            ud.insert(user);
        }
    }

}
