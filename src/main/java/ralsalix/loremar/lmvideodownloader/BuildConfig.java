package ralsalix.loremar.lmvideodownloader;

public final class BuildConfig {
}
