package app.media;

/** The media that a load is for (a constructor argument of AssistantEnums). */
public interface MediaData {
}
