/*
 * Declares an empty class with no fields or methods.
 */
package com.galvovio.luobo;

public class DataBindingInfo {
}
