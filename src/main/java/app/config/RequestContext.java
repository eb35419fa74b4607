package app.config;

import java.util.ArrayList;
import java.util.List;

/** What the host asks recommendations for: the keywords the user searched with. */
public final class RequestContext {
    public final List<String> keywords;

    public RequestContext(List<String> keywords) {
        this.keywords = keywords != null ? new ArrayList<>(keywords) : new ArrayList<String>();
    }
}
