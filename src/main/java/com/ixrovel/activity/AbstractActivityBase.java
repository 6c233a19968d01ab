/*
 * Empty abstract base type for activities; it declares no members.
 */
package com.ixrovel.activity;

public abstract class AbstractActivityBase {
}
