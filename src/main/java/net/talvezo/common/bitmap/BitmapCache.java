/*
 * Declares an empty public class with no fields or methods.
 */
package net.talvezo.common.bitmap;

public class BitmapCache {

}
