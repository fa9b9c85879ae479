/*
 * A page of user dolls with a more flag, a total, a submit-capable count, and three separate lists
 * of UserDollsEntity.Dolls.
 */
package com.dorsavik.ukaka.bean;

import com.dorsavik.ukaka.bean.other.UserDollsEntity;

import java.io.Serializable;
import java.util.List;

public class DollWrap implements Serializable {
    public boolean more;
    public int totalCount;
    public List<UserDollsEntity.Dolls> dollList;
    public List<UserDollsEntity.Dolls> dolls;
    public int canSubmitCount;
    public List<UserDollsEntity.Dolls> chooseDollList;
}
