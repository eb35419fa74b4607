package app.assistant;

/** A filter that the user asked for, such as "brand" = "Amul". */
public final class SearchFilter {
    public final String name;
    public final String value;

    public SearchFilter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + ":" + value;
    }
}
