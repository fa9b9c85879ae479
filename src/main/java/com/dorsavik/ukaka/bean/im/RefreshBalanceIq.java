/*
 * An empty Simple XML root with strict parsing off, so any content inside the matched element is
 * ignored.
 */
package com.dorsavik.ukaka.bean.im;

import org.simpleframework.xml.Root;

@Root(strict = false)
public class RefreshBalanceIq {
}
