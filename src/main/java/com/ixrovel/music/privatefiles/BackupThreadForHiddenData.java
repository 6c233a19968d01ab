/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.ixrovel.music.privatefiles;

public class BackupThreadForHiddenData {
}
