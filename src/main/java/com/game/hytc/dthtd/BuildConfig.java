package com.game.hytc.dthtd;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
