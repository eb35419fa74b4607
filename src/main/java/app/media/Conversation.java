/*
 * An interface with no methods; ConversationImpl implements it.
 */
package app.media;

public interface Conversation {
}
