package com.talrera.compose.bean;

import java.io.Serializable;

/**
 * The profile of a third-party login; the same bean as the common library's register one.
 */
public class ThirdPartyUser extends com.talrera.common.register.bean.ThirdPartyUser implements Serializable {
}
