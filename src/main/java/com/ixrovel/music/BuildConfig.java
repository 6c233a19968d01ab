package com.ixrovel.music;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
