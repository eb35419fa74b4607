/*
 * Declares the host type passed to the ActionRunner constructor, adding no members of its own.
 */
package app.voice;

public interface ActionHost extends LifecycleCallbacks2 {
}
