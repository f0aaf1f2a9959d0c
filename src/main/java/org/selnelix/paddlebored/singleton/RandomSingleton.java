package org.selnelix.paddlebored.singleton;

import java.util.Random;

public class RandomSingleton {

    /**
     * One generator is shared by every caller; unlike the other singletons it is reached through
     * static methods.
     */
    private static final Random random = new Random();

    private RandomSingleton() {}

    /**
     * A value from 0 up to, but not including, pN.
     */
    public static int getRandomInt(final int pN) {
        // pN must be positive, or Random.nextInt throws IllegalArgumentException.
        return random.nextInt(pN);
    }

    /**
     * A value from pMin up to, but not including, pMax.
     */
    public static int getRandomInt(final int pMin, final int pMax) {
        // pMax must be greater than pMin. For example, (3, 6) gives 3, 4 or 5.
        return pMin + random.nextInt(pMax - pMin);
    }
}
