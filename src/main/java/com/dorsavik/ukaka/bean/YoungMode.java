/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.dorsavik.ukaka.bean;

public class YoungMode {

}
