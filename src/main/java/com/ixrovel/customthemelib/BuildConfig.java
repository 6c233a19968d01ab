package com.ixrovel.customthemelib;

public final class BuildConfig {
}
