// Stand-in for Google Fit (play-services-fitness), which is not served. Google Fit is a service on the device;
// this stand-in answers its reads from the steps that the device recorded (RecordedSteps). Only the members the project calls.
package com.google.android.gms.fitness.data;

/** The value of one field of a data point. */
public final class Value {
    private final int format;
    private int intValue;
    private float floatValue;

    public Value(int format) {
        this.format = format;
    }

    public int getFormat() {
        return format;
    }

    public int asInt() {
        return intValue;
    }

    public float asFloat() {
        return floatValue;
    }

    public void setInt(int value) {
        this.intValue = value;
    }

    public void setFloat(float value) {
        this.floatValue = value;
    }
}
