/*
 * Single-method callback that tells an implementer when some work has finished.
 */
package com.dorsavik.ukaka.module.chipCompose;

public interface IChipComposeListener {
    public void finished();
}
