package app.media;

import java.util.Map;

/** A writer's code table: the text that each code stands for. */
public final class HuffmanWriter {
    public final Map<Integer, String> codes;

    HuffmanWriter(Map<Integer, String> codes) {
        this.codes = codes;
    }
}
