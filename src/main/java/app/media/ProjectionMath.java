/*
 * Static helpers for 2D projection through a 4x4 float matrix: an identity builder, a point
 * projector with a perspective divide, and a bounds mapper. The bounds mapper projects a
 * rectangle's four corners and overwrites the rectangle in place with their axis-aligned hull.
 * Points are passed as packed longs built by Vector2.of and read back with PackedCoords.
 */
package app.media;

import geometry.BoundingBox;
import geometry.PackedCoords;
import R.Vector2;

public final class ProjectionMath {

    public ProjectionMath() {}

    /**
     * Only indices 0, 5, 10 and 15 are 1, so the diagonal is set and the result is the identity
     * whether read row-major or column-major.
     */
    public static float[] identityMatrix() {
        float[] matrix = new float[16];
                matrix[3] = 0.0F;
                matrix[2] = 0.0F;
                matrix[1] = 0.0F;
                matrix[0] = 1.0F;
                matrix[7] = 0.0F;
                matrix[6] = 0.0F;
                matrix[5] = 1.0F;
                matrix[4] = 0.0F;
                matrix[11] = 0.0F;
                matrix[10] = 1.0F;
                matrix[9] = 0.0F;
                matrix[8] = 0.0F;
                matrix[15] = 1.0F;
                matrix[14] = 0.0F;
                matrix[13] = 0.0F;
                matrix[12] = 0.0F;
        return matrix;
    }

    // Maps a packed point through the 4x4 matrix with a perspective divide; a non-finite 1/w yields 0.
    public static final long projectToScreen(long point, float[] matrix) {
        float x = PackedCoords.unpackX(point);
        float y = PackedCoords.unpackY(point);
        // Reads the matrix column-major with z taken as 0: x uses indices 0, 1 and 3, y uses 4, 5
        // and 7, and translation comes from 12, 13 and 15. For example, the identity with
        // matrix[12] = 5 maps (1, 2) to (6, 2).
        float xCol0 = matrix[0] * x;
        float xCol1 = matrix[1] * x;
        float xCol3 = matrix[3] * x;
        float yCol0 = matrix[4] * y;
        float yCol1 = matrix[5] * y;
        float yCol3 = matrix[7] * y;
        float projectedX = yCol0 + xCol0 + matrix[12];
        float projectedY = yCol1 + xCol1 + matrix[13];
        float w = yCol3 + xCol3 + matrix[15];
        // For example, with matrix[3] = 1, matrix[15] = 1 and x = -1, w is 0, so the point
        // collapses to (0, 0).
        float inverseW = 1.0F / w;
        if (Float.isInfinite(inverseW) || Float.isNaN(inverseW)) {
            inverseW = 0.0F;
        }

        return Vector2.of(projectedX * inverseW, projectedY * inverseW);
    }

    /**
     * Projects all four corners because a rotation or perspective matrix can make any of them an
     * extreme. A 90-degree rotation, for instance, turns the top edge into a side.
     */
    public static final void computeScreenBounds(float[] matrix, BoundingBox rect) {
        long topLeft = Vector2.of(rect.left(), rect.top());
        long bottomLeft = Vector2.of(rect.left(), rect.bottom());
        long topRight = Vector2.of(rect.right(), rect.top());
        long bottomRight = Vector2.of(rect.right(), rect.bottom());
        topLeft = projectToScreen(topLeft, matrix);
        bottomLeft = projectToScreen(bottomLeft, matrix);
        topRight = projectToScreen(topRight, matrix);
        bottomRight = projectToScreen(bottomRight, matrix);
        // Each side takes the min or max over the four projected corners, so a flipping matrix
        // still leaves left <= right and top <= bottom.
        rect.setLeft(Math.min(Math.min(PackedCoords.unpackX(topLeft), PackedCoords.unpackX(bottomLeft)), Math.min(PackedCoords.unpackX(topRight), PackedCoords.unpackX(bottomRight))));
        rect.setTop(Math.min(Math.min(PackedCoords.unpackY(topLeft), PackedCoords.unpackY(bottomLeft)), Math.min(PackedCoords.unpackY(topRight), PackedCoords.unpackY(bottomRight))));
        rect.setRight(Math.max(Math.max(PackedCoords.unpackX(topLeft), PackedCoords.unpackX(bottomLeft)), Math.max(PackedCoords.unpackX(topRight), PackedCoords.unpackX(bottomRight))));
        rect.setBottom(Math.max(Math.max(PackedCoords.unpackY(topLeft), PackedCoords.unpackY(bottomLeft)), Math.max(PackedCoords.unpackY(topRight), PackedCoords.unpackY(bottomRight))));
    }

    public ProjectionMath(int i) {}

}
