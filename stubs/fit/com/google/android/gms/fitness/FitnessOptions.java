// Stand-in for Google Fit (play-services-fitness), which is not served. Google Fit is a service on the device;
// this stand-in answers its reads from the steps that the device recorded (RecordedSteps). Only the members the project calls.
package com.google.android.gms.fitness;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

/** The data types (and read or write access) an app asks the user for. */
public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final List<DataType> readTypes;
    private final List<DataType> writeTypes;

    private FitnessOptions(List<DataType> readTypes, List<DataType> writeTypes) {
        this.readTypes = readTypes;
        this.writeTypes = writeTypes;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return GoogleSignInOptionsExtension.FITNESS;
    }

    @NonNull
    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    @NonNull
    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> scopes = new ArrayList<>();
        if (!readTypes.isEmpty()) {
            scopes.add(new Scope("https://www.googleapis.com/auth/fitness.activity.read"));
        }
        if (!writeTypes.isEmpty()) {
            scopes.add(new Scope("https://www.googleapis.com/auth/fitness.activity.write"));
        }
        return scopes;
    }

    public static final class Builder {
        private final List<DataType> readTypes = new ArrayList<>();
        private final List<DataType> writeTypes = new ArrayList<>();

        @NonNull
        public Builder addDataType(@NonNull DataType dataType, int accessType) {
            (accessType == ACCESS_WRITE ? writeTypes : readTypes).add(dataType);
            return this;
        }

        @NonNull
        public FitnessOptions build() {
            return new FitnessOptions(new ArrayList<>(readTypes), new ArrayList<>(writeTypes));
        }
    }
}
