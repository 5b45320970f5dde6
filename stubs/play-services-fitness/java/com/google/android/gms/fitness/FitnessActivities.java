// Stand-in for Google Play services Fitness (com.google.android.gms.fitness), not the real library.
// Names of the activities a session can have.
package com.google.android.gms.fitness;

public final class FitnessActivities {
    public static final String SLEEP = "sleep";

    private FitnessActivities() {
    }
}
