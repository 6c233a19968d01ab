/*
 * Declares an empty class with no fields or methods.
 */
package com.ixrovel.themelibrary.ad;

public class AdModel {
}
