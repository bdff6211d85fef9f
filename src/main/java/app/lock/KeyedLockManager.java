package app.lock;

import android.content.Context;

import java.util.HashMap;

import barcode.PatternNotFoundException;
import barcode.ScanPoint;

import cache.WriteLock;

import detect.RectangleDetector;

import grid.BitGrid;

import lockpool.LockPool;

import util.Preconditions;

/**
 * The two fields change meaning with the constructor: lock map and lock pool, context and cache
 * name, or bit grid and detector. Each method casts them, so call only the methods that match the
 * constructor used.
 */
public final class KeyedLockManager {
    public final Object locks;
    public final Object pool;

    public KeyedLockManager() {
        this.locks = new HashMap();
        this.pool = new LockPool(1);
    }

    public KeyedLockManager(Context context) {
        this.pool = "image_manager_disk_cache";
        this.locks = context;
    }

    public KeyedLockManager(BitGrid grid) throws PatternNotFoundException {
        this.locks = grid;
        this.pool = new RectangleDetector(grid);
    }

    /**
     * Moves a point one unit away from the center on each axis; a coordinate equal to the center
     * moves in the positive direction. Example: (3, 7) with center (5, 5) becomes (2, 8).
     */
    public static ScanPoint offsetPointOutward(ScanPoint point, float centerX, float centerY) {
        float newX;
        float x = point.x;
        if (x < centerX) {
            newX = x - 1.0f;
        } else {
            newX = x + 1.0f;
        }
        float y = point.y;
        return new ScanPoint(newX, y < centerY ? y - 1.0f : y + 1.0f);
    }

    /**
     * Returns the point 1/(divisions + 1) of the way from 'from' to 'to'. Example: (0, 0) to (10,
     * 20) with divisions 4 gives (2, 4). A divisions of -1 yields infinite or NaN coordinates.
     */
    public static ScanPoint interpolatePoint(ScanPoint from, ScanPoint to, int divisions) {
        float toX = to.x;
        float fromX = from.x;
        int divisor = divisions + 1;
        return new ScanPoint(((toX - fromX) / divisor) + fromX, ((to.y - from.y) / divisor) + from.y);
    }

    /**
     * x may be 0 but y must be above 0; both must be below the grid size.
     */
    public final boolean isInBounds(ScanPoint point) {
        float x = point.x;
        if (x >= 0.0f) {
            BitGrid grid = (BitGrid) this.locks;
            if (x < grid.width) {
                float y = point.y;
                if (y > 0.0f && y < grid.height) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Drops one holder's interest in the key's lock. At zero the lock leaves the map and goes back
     * to the pool, which keeps at most 10. Throws if the key is absent or the count is already
     * zero.
     */
    public final void releaseLock(String safeKey) {
        WriteLock writeLock;
        synchronized (this) {
            Object obj = ((HashMap) this.locks).get(safeKey);
            Preconditions.checkNotNull(obj, "Argument must not be null");
            writeLock = (WriteLock) obj;
            int interested = writeLock.interestedThreads;
            if (interested >= 1) {
                int remaining = interested - 1;
                writeLock.interestedThreads = remaining;
                if (remaining == 0) {
                    WriteLock removed = (WriteLock) ((HashMap) this.locks).remove(safeKey);
                    if (removed.equals(writeLock)) {
                        LockPool lockPool = (LockPool) this.pool;
                        synchronized (lockPool.queue) {
                            if (lockPool.queue.size() < 10) {
                                lockPool.queue.offer(removed);
                            }
                        }
                    } else {
                        throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                    }
                }
            } else {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + writeLock.interestedThreads);
            }
        }
        // Unlocked after leaving synchronized(this), so the map monitor is not held while
        // releasing.
        writeLock.lock.unlock();
    }

    /**
     * Counts changes between set and unset cells along a Bresenham line. Coordinates are truncated
     * to int, and the end cell is never sampled.
     */
    public final int countTransitionsAlongLine(ScanPoint from, ScanPoint to) {
        int steep;
        int yStep;
        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int toX = (int) to.x;
        int toY = (int) to.y;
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
        // Starting at -dx/2 centres the minor-axis steps. Example: dx 4, dy 2 advances y on every
        // second x step.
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
        // Swap back so a steep line's first sample is read in grid (x, y) order.
        int startX = steep != 0 ? fromY : fromX;
        int startY = steep != 0 ? fromX : fromY;
        BitGrid grid = (BitGrid) this.locks;
        boolean wasSet = grid.isSet(startX, startY);
        int transitions = 0;
        while (fromX != toX) {
            boolean isSet = grid.isSet(steep != 0 ? fromY : fromX, steep != 0 ? fromX : fromY);
            if (isSet != wasSet) {
                transitions++;
                wasSet = isSet;
            }
            error += dy;
            if (error > 0) {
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
