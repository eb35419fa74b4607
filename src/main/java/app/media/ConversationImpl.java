package app.media;

/** The endpoint configuration the verification URLs are chosen with. */
public class ConversationImpl implements Conversation {
}
