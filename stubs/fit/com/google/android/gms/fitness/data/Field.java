// Stand-in for Google Fit (play-services-fitness), which is not served. Google Fit is a service on the device;
// this stand-in answers its reads from the steps that the device recorded (RecordedSteps). Only the members the project calls.
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

/** A named field of a data type. */
public final class Field {
    public static final int FORMAT_INT32 = 1;
    public static final int FORMAT_FLOAT = 2;

    public static final Field FIELD_STEPS = new Field("steps", FORMAT_INT32);
    public static final Field FIELD_ACTIVITY = new Field("activity", FORMAT_INT32);

    private final String name;
    private final int format;

    Field(@NonNull String name, int format) {
        this.name = name;
        this.format = format;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public int getFormat() {
        return format;
    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
