package com.dorsavik.push;

public final class R {

    private R() {
    }

    public static final class layout {

        public static final int empty = 2131493112;

        private layout() {
        }
    }
}
