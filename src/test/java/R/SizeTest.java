package R;

import static org.junit.Assert.assertEquals;

import app.widget.HitTester;

import ui.styles.StyleAttrs;

import org.junit.Test;

/** L (R/Size*, ui/styles): packed sizes (StyleAttrs packs as SizeFactory does) print rounded, Unspecified by name, and become a rectangle at the origin. */
public class SizeTest {
    @Test
    public void packedSizesPrintAndBecomeRectangles() {
        long size = SizeFactory.packFloats(1.25f, -2f);
        assertEquals(size, StyleAttrs.packFloats(1.25f, -2f));
        assertEquals("Size(1.3, -2.0)", Size.packedToString(size));
        assertEquals("Size.Unspecified", Size.packedToString(SizeFactory.packFloats(Float.NaN, Float.NaN)));
        HitTester rect = SizeFactory.toOffset(SizeFactory.packFloats(3f, 4f));
        assertEquals(0f, rect.left, 0f);
        assertEquals(4f, rect.bottom, 0f);
    }
}
