/*
 * Wraps a hold-machine update whose nested attributes are all read as text, numbers included, so
 * callers parse machineId, leftTime and amount themselves. The outer holdMachine field carries no
 * Simple annotation.
 */
package com.dorsavik.ukaka.bean.im;

import org.simpleframework.xml.Attribute;

public class HoldMachineContent {

    public HoldMachine holdMachine;


    public static class HoldMachine {
        @Attribute(required = false)
        public String username;
        @Attribute(required = false)
        public String machineId;
        @Attribute(required = false)
        public String leftTime;
        @Attribute(required = false)
        public String amount;
        @Attribute(required = false)
        public String effect;

        @Attribute(required = false)
        public boolean isHttpSend;

    }
}
