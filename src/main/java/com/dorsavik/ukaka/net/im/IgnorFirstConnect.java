package com.dorsavik.ukaka.net.im;

/**
 * 忽略首次建立的tcp链接
 */
public interface IgnorFirstConnect {
}
