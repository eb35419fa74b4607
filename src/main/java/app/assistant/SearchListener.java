package app.assistant;

/** A host data source that answers searches (AssistantSdk.setDataSource). */
public interface SearchListener {
}
