/*
 * Declares an empty public class with no fields or methods.
 */
package net.talvezo.base.style.element;

public class ElementStyle {

}
