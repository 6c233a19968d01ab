package lorrolia.app.com.xvideoplayer;

public final class BuildConfig {
}
