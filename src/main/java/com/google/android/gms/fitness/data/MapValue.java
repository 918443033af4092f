/*
 * Holds a format code and a float and can be parcelled. Only format 2 is read as a float: m()
 * checks for it, and toString gives "unknown" for any other format.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

import de.q_2;

import oe.v_2;

public class MapValue extends ee.a_2 implements ReflectedParcelable {
    public static final Parcelable.Creator<MapValue> CREATOR = new v_2();
    private final int a;
    private final float b;

    public MapValue(int format, float value) {
        this.a = format;
        this.b = value;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapValue)) {
            return false;
        }
        MapValue mapValue = (MapValue) obj;
        // The formats must match first. The floats are then compared with ==, directly for any
        // format other than 2 and through m() for format 2, so two NaN values are never equal.
        if (this.a == mapValue.a) {
            if (this.a != 2) {
                return this.b == mapValue.b;
            }
            if (m() == mapValue.m()) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Truncates toward zero, so 1.9f and 1.2f both hash to 1. The format is ignored, which
        // stays consistent with equals.
        return (int) this.b;
    }

    public final float m() {
        q_2.o(this.a == 2, "Value is not in float format");
        return this.b;
    }

    public final String toString() {
        if (this.a != 2) {
            return "unknown";
        }
        return Float.toString(m());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by a is passed to b after the format and float are written, so these
        // two calls bracket the fields. Ids 1 and 2 go with the format and the float.
        int start = ee.b_2.a(parcel);
        ee.b_2.n(parcel, 1, this.a);
        ee.b_2.j(parcel, 2, this.b);
        ee.b_2.b(parcel, start);
    }
}
