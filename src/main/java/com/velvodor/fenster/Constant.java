/*
 * An empty public class with no fields or methods.
 */
package com.velvodor.fenster;

public class Constant {
}
