package com.dorsavik.ukaka.bean.live;

/**
 * Same fields as EnterRoomBaseInfo.PlayConfigInfo, but as a standalone type.
 */
public class PlayTypeEntity {
    public int playTypeId;  //1:一爪一娃娃(默认方式) 2:混抓
    public String describe;//玩法描述
    public String bigGuideImg;//公众号大图片
    public String smallGuideImg;//小程序小图片
}
