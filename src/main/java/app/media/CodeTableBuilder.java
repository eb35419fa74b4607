package app.media;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Collects code/text pairs, then builds the writer's code table from them. */
public final class CodeTableBuilder {
    private final Map<Integer, String> codes = new LinkedHashMap<>();

    public CodeTableBuilder addCode(int code, String text) {
        codes.put(code, text);
        return this;
    }

    public HuffmanWriter build() {
        return new HuffmanWriter(Collections.unmodifiableMap(new LinkedHashMap<>(codes)));
    }
}
