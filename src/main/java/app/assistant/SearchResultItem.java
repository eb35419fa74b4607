package app.assistant;

/** One entry of the search results the user refers to: its title and the host's id for it. */
public final class SearchResultItem {
    public final String value;
    public final String id;

    public SearchResultItem(String value, String id) {
        this.value = value;
        this.id = id;
    }

    @Override
    public String toString() {
        return "Value:" + value + ", Id:" + id;
    }
}
