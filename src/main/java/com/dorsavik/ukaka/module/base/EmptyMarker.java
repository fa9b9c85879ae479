package com.dorsavik.ukaka.module.base;

/**
 * 空的标记接口
 */
public interface EmptyMarker {
}
