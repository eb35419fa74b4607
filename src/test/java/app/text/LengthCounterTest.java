/*
 * Checks LengthCounter: a combining accent adds nothing, a link with or without a scheme counts as
 * 23 whatever its length, and other text counts per character.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LengthCounterTest {
    private final LengthCounter counter = new LengthCounter();

    @Test
    public void urlsCountAsTwentyThreeAndAccentsAsOneCharacter() {
        assertEquals(4, counter.countLength("cafe\u0301"));
        assertEquals(4 + 23, counter.countLength("see https://example.com/a/rather/long/path/to/a/page"));
        assertEquals(4 + 23, counter.countLength("see example.com"));
        assertEquals(11, counter.countLength("no link. ok"));
    }
}
