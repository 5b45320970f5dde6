// Stand-in for Google Play services Fitness (com.google.android.gms.fitness), not the real library.
// A Fit data type: its name, its field and the OAuth scopes that read and write it.
package com.google.android.gms.fitness.data;

public final class DataType {
    private static final String SCOPE = "https://www.googleapis.com/auth/fitness.";

    public static final DataType TYPE_STEP_COUNT_CUMULATIVE =
            new DataType("com.google.step_count.cumulative", "activity", Field.FIELD_STEPS);
    public static final DataType AGGREGATE_CALORIES_EXPENDED =
            new DataType("com.google.calories.expended", "activity", Field.FIELD_CALORIES);
    public static final DataType TYPE_DISTANCE_DELTA =
            new DataType("com.google.distance.delta", "location", Field.FIELD_DISTANCE);
    public static final DataType TYPE_SLEEP_SEGMENT =
            new DataType("com.google.sleep.segment", "sleep", Field.FIELD_SLEEP_SEGMENT_TYPE);
    public static final DataType TYPE_HEART_RATE_BPM =
            new DataType("com.google.heart_rate.bpm", "heart_rate", Field.FIELD_BPM);

    private final String mName;
    private final String mScopeGroup;
    private final Field mField;

    private DataType(String name, String scopeGroup, Field field) {
        mName = name;
        mScopeGroup = scopeGroup;
        mField = field;
    }

    public String getName() {
        return mName;
    }

    public Field getField() {
        return mField;
    }

    /** The OAuth scope that allows reading this type. */
    public String getReadScope() {
        return SCOPE + mScopeGroup + ".read";
    }

    /** The OAuth scope that allows writing this type. */
    public String getWriteScope() {
        return SCOPE + mScopeGroup + ".write";
    }

    @Override
    public String toString() {
        return "DataType{" + mName + "[" + mField + "]}";
    }
}
