/*
 * An empty class with no fields or methods, so an instance carries no data.
 */
package com.dorsavik.ukaka.bean.im;

public class OnePutWawa {
}
