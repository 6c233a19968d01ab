/*
 * Serializable type with no fields or methods.
 */
package ralsalix.loremar.lmvideodownloader;

import java.io.Serializable;

public class DownloadVideo implements Serializable {
}
