package com.sysazo.asian.girls.hd.gallery;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
