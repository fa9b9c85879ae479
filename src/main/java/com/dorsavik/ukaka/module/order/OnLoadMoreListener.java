/*
 * Single-method callback interface; implementers receive onLoadMoreRequested with no arguments.
 */
package com.dorsavik.ukaka.module.order;

public interface OnLoadMoreListener {
  void onLoadMoreRequested();
}
