/*
 * Fixed set of three constants naming snackbar actions, with no fields or behaviour.
 */
package ralsalix.loremar.lmvideodownloader;

public enum SnackBarActions {
    FB_DOWNLOAD_NOTIFY,
    FB_DWN_INSTRUCTION,
    INSTA_DWN_INST
}
