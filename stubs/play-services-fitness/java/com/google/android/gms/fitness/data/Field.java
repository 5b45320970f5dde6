// Stand-in for Google Play services Fitness (com.google.android.gms.fitness), not the real library.
// A field of a Fit data type: its name and whether it holds whole numbers or floats.
package com.google.android.gms.fitness.data;

public final class Field {
    public static final int FORMAT_INT32 = 1;
    public static final int FORMAT_FLOAT = 2;

    public static final Field FIELD_STEPS = new Field("steps", FORMAT_INT32);
    public static final Field FIELD_CALORIES = new Field("calories", FORMAT_FLOAT);
    public static final Field FIELD_DISTANCE = new Field("distance", FORMAT_FLOAT);
    public static final Field FIELD_SLEEP_SEGMENT_TYPE = new Field("sleep_segment_type", FORMAT_INT32);
    public static final Field FIELD_BPM = new Field("bpm", FORMAT_FLOAT);

    private final String mName;
    private final int mFormat;

    private Field(String name, int format) {
        mName = name;
        mFormat = format;
    }

    public String getName() {
        return mName;
    }

    public int getFormat() {
        return mFormat;
    }

    @Override
    public String toString() {
        return mName + (mFormat == FORMAT_INT32 ? "(i)" : "(f)");
    }
}
