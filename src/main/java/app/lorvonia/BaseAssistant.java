package app.lorvonia;

/** The base of the assistant's idle flow (app.assistant.NoopFlow), which does nothing. */
public class BaseAssistant {
}
