package com.dorsavik.ukaka.util;

/**
 * Runs conditionRun() once, after a given number of conditions are met. Each add() gives a
 * Runnable that marks one condition met when it runs, so it can be posted once the condition
 * holds (an image loaded, an animation prepared...).
 */
public abstract class ConditionRunner {

    private final int count;
    private int met;

    public ConditionRunner(int count) {
        this.count = count;
    }

    public abstract void conditionRun();

    public Runnable add() {
        return () -> {
            met++;
            if (met == count) {
                conditionRun();
            }
        };
    }
}
