/*
 * Integer codes for catch types. The values are not consecutive.
 */
package com.dorsavik.ukaka.module.live;

public interface CatchType {

    int Normal=1;

    int CoinPacket=2;

    int GiftBox=3;

    int ChooseStyle=4;

    int Virtual=5;

    int Chip=7;

    int FanshangV2=14;

    int Fanshang=6;

    int Other=99;
}
