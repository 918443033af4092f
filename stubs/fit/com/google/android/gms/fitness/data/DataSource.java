// Stand-in for Google Fit (play-services-fitness), which is not served. Google Fit is a service on the device;
// this plain stand-in keeps no recordings, so every read answers with no data. Only the members the project calls.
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
