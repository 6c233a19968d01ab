/*
 * Empty abstract base type with no members, state or behavior.
 */
package com.ixrovel.music.directory;

public abstract class DirectoryBase {
}
