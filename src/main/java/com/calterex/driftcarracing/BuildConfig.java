package com.calterex.driftcarracing;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
