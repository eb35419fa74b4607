package app.media;

/** What is known of a media load (a constructor argument of AssistantEnums). */
public interface LoadInfo {
}
