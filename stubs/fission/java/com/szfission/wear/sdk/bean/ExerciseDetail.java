// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean;

import java.util.List;

/** The detail samples of one sport. */
public class ExerciseDetail {
    private final List<ExerciseDetailRecord> mExerciseDetailRecords;

    public ExerciseDetail(List<ExerciseDetailRecord> exerciseDetailRecords) {
        mExerciseDetailRecords = exerciseDetailRecords;
    }

    public List<ExerciseDetailRecord> getExerciseDetailRecords() {
        return mExerciseDetailRecords;
    }
}
