package com.telvavik.ramezan;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
