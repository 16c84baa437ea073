package com.example.actionbardemo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
