package com.velvodor.fenster;

public final class BuildConfig {
}
