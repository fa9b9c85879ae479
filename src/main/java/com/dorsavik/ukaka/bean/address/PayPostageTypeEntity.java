/*
 * Carries a single postage type code, which reads 0 when unset.
 */
package com.dorsavik.ukaka.bean.address;

public class PayPostageTypeEntity {

    public int payPostageType;

}
