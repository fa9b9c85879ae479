/*
 * Empty abstract subclass of BaseActivity that adds no members.
 */
package com.dorsavik.ukaka.module.base;

public abstract class BaseActivity2 extends BaseActivity {
}
