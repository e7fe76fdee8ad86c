/*
 * Declares an empty public class with no fields or methods.
 */
package net.talvezo.aw.intent_conn.client;

public class IntentConnection {

}
