/*
 * Lists cache value kinds, of which STRING is the only one.
 */
package net.talvezo.cache;

/**
 * The kind of value a cache item holds.
 */
public enum Codec {

	STRING

}
