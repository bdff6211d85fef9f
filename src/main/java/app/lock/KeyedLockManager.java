/*
 * Geometry helpers for scanning a bit grid: nudging a point one unit outward from a centre,
 * finding a point a fraction of the way between two others, testing bounds, and counting how often
 * the bit value changes along a straight line. The line count walks the grid cell by cell with
 * integer error stepping and reads cells through the stored grid.
 */
package app.lock;

import android.content.Context;

import java.util.HashMap;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;



import com.google.zxing.common.detector.WhiteRectangleDetector;

import com.google.zxing.common.BitMatrix;





/**
 * The two fields change meaning with the constructor: bit grid and detector, or context and cache
 * name. Each method casts them, so call only the methods that match the constructor used.
 */
public final class KeyedLockManager {
    public final Object grid;
    public final Object detector;

    public KeyedLockManager(Context context) {
        this.detector = "image_manager_disk_cache";
        this.grid = context;
    }

    /**
     * A NotFoundException from the detector's constructor reaches the caller, and no instance is
     * built.
     */
    public KeyedLockManager(BitMatrix grid) throws NotFoundException {
        this.grid = grid;
        this.detector = new WhiteRectangleDetector(grid);
    }

    /**
     * Moves each axis one unit away from the centre, so point (3,7) with centre (5,5) becomes
     * (2,8); a coordinate equal to the centre moves in the positive direction.
     */
    public static ResultPoint offsetPointOutward(ResultPoint point, float centerX, float centerY) {
        float newX;
        float x = point.getX();
        if (x < centerX) {
            newX = x - 1.0f;
        } else {
            newX = x + 1.0f;
        }
        float y = point.getY();
        return new ResultPoint(newX, y < centerY ? y - 1.0f : y + 1.0f);
    }

    /**
     * Returns the point 1/(divisions+1) of the way from `from` to `to`, so from (0,0) to (10,20)
     * with divisions 4 gives (2,4); divisions of -1 makes float division by zero and gives
     * infinite or NaN coordinates.
     */
    public static ResultPoint interpolatePoint(ResultPoint from, ResultPoint to, int divisions) {
        float toX = to.getX();
        float fromX = from.getX();
        int divisor = divisions + 1;
        return new ResultPoint(((toX - fromX) / divisor) + fromX, ((to.getY() - from.getY()) / divisor) + from.getY());
    }

    /**
     * x may be 0, but y must be strictly greater than 0, and each must be below the grid's width
     * or height.
     */
    public final boolean isInBounds(ResultPoint point) {
        float x = point.getX();
        if (x >= 0.0f) {
            BitMatrix grid = (BitMatrix) this.grid;
            if (x < grid.getWidth()) {
                float y = point.getY();
                if (y > 0.0f && y < grid.getHeight()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Coordinates are truncated to int. The walk runs along the longer axis and counts value
     * changes between consecutive cells, so a row whose bits are 0,1,1,0 at x=0..3, walked from
     * (0,0) to (4,0), gives 2.
     */
    public final int countTransitionsAlongLine(ResultPoint from, ResultPoint to) {
        int steep;
        int yStep;
        int fromX = (int) from.getX();
        int fromY = (int) from.getY();
        int toX = (int) to.getX();
        int toY = (int) to.getY();
        int abs = Math.abs(toY - fromY);
        int abs2 = Math.abs(toX - fromX);
        if (abs > abs2) {
            steep = 1;
        } else {
            steep = 0;
        }
        // For steep lines walk along y by swapping the axes
        if (steep != 0) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // Starting the error at minus half the long span makes the short axis step near the
        // midpoint, so the path keeps to the cells nearest the true line.
        int error = (-dx) / 2;
        int xStep = -1;
        if (fromY < toY) {
            yStep = 1;
        } else {
            yStep = -1;
        }
        if (fromX < toX) {
            xStep = 1;
        }
        // The grid is indexed in the original orientation, so after the axis swap the coordinates
        // are swapped back for every lookup.
        int startX = steep != 0 ? fromY : fromX;
        int startY = steep != 0 ? fromX : fromY;
        BitMatrix grid = (BitMatrix) this.grid;
        boolean wasSet = grid.get(startX, startY);
        int transitions = 0;
        // The end cell on the long axis is never read, and equal long-axis ends give 0; the first
        // pass reads the start cell again, which matches wasSet and adds nothing.
        while (fromX != toX) {
            boolean isSet = grid.get(steep != 0 ? fromY : fromX, steep != 0 ? fromX : fromY);
            if (isSet != wasSet) {
                transitions++;
                wasSet = isSet;
            }
            error += dy;
            if (error > 0) {
                // Ends the walk early when the short axis has already reached its target but the
                // error calls for another step.
                if (fromY == toY) {
                    break;
                }
                fromY += yStep;
                error -= dx;
            }
            fromX += xStep;
        }
        return transitions;
    }
}
