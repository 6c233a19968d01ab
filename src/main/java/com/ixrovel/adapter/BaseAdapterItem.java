/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.ixrovel.adapter;

public abstract class BaseAdapterItem {

}
