// Stand-in for Google Fit (play-services-fitness), which is not served. Google Fit is a service on the device;
// this stand-in answers its reads from the steps that the device recorded (RecordedSteps). Only the members the project calls.
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

/** Where data points come from: here only their data type. */
public final class DataSource {
    private final DataType dataType;

    public DataSource(@NonNull DataType dataType) {
        this.dataType = dataType;
    }

    @NonNull
    public DataType getDataType() {
        return dataType;
    }
}
