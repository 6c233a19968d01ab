package com.example.common_player;

public final class BuildConfig {
}
