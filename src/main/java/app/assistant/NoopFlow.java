/*
 * Adds nothing to BaseAssistant; all its behavior is inherited unchanged.
 */
package app.assistant;

import app.lorvonia.BaseAssistant;

public final class NoopFlow extends BaseAssistant {
}
