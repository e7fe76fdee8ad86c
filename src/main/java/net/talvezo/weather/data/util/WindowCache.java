/*
 * Declares an empty public class with no fields or methods.
 */
package net.talvezo.weather.data.util;

public class WindowCache {

}
