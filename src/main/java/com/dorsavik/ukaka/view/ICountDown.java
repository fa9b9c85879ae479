/*
 * Declares start, stop, pause and resume controls for a countdown.
 */
package com.dorsavik.ukaka.view;

interface ICountDown {
    void start();

    void stop();

    void pause();

    void resume();
}
