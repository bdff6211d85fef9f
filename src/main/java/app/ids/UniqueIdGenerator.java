package app.ids;

import java.util.ArrayList;
import java.util.Random;

/**
 * A utility class for generating unique random IDs.
 * <p>
 * This class provides a static method to generate unique random integer IDs within a specified maximum value.
 * It ensures that the generated ID does not conflict with a predefined value (1025) and prevents duplication by maintaining a list of used IDs.
 * </p>
 */
public abstract class UniqueIdGenerator {

    // List to keep track of all used IDs to prevent duplication
    public static final ArrayList<Integer> usedIds = new ArrayList<>();

    // Random instance for generating random numbers
    public static final Random random = new Random();

    /**
     * Synchronized method to generate a unique random ID within the specified maximum value.
     *
     * @param maxId The maximum value that the generated ID can take (exclusive).
     * @return A unique random integer ID that does not conflict with 1025 and is not already used.
     */
    public static synchronized int nextUniqueId(int maxId) {
        // Range is the top 10000 values when maxId is above 20000, else the upper half. Example:
        // 30000 gives 20000..29999; 100 gives 50..99.
        int start;
        // Determine the range for the random ID generation based on maxId size
        if (maxId > 20000) {
            start = maxId - 10000;
        } else {
            start = maxId / 2;
        }

        // Spins forever once every id in range is taken; a maxId below 1 makes nextInt throw.
        while (true) {
            // Generate a random ID within the specified range
            int id = random.nextInt(maxId - start) + start;

            // Ensure the ID is not 1025 and is not already used
            if (id != 1025 && !usedIds.contains(id)) {
                // Ids are never removed, so the used list only grows.
                usedIds.add(id);
                return id;
            }
        }
    }
}
