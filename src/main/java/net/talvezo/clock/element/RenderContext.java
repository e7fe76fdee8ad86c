package net.talvezo.clock.element;

/**
 * Render/Display related information handed to each element's prepare.
 */
public class RenderContext {

}
