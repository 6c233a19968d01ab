/*
 * Single no-argument callback, onComplete, that implementers supply and callers invoke without
 * passing any data.
 */
package ralsalix.loremar.lmvideodownloader;

public interface SimpleMessageCallback {
    void onComplete();
}
