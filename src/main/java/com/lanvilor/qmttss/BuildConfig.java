package com.lanvilor.qmttss;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
