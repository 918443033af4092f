// Stand-in for Google Fit (play-services-fitness), which is not served. Google Fit is a service on the device;
// this class is the stand-in's own: the steps that the device recorded, which its history reads answer from.
package com.google.android.gms.fitness;

import java.util.ArrayList;
import java.util.List;

/** The device's step recording: how many steps were taken when. The device (here the start command's driver) adds to it. */
public final class RecordedSteps {
    private static final List<long[]> RECORDS = new ArrayList<>();

    private RecordedSteps() {
    }

    /** Records steps taken at the given time. */
    public static synchronized void record(long atMillis, int steps) {
        RECORDS.add(new long[]{atMillis, steps});
    }

    /** The steps taken from start (inclusive) to end (exclusive). */
    public static synchronized int between(long startMillis, long endMillis) {
        long total = 0;
        for (long[] record : RECORDS) {
            if (record[0] >= startMillis && record[0] < endMillis) total += record[1];
        }
        return (int) total;
    }

    /** Forgets every record, as on a new device. */
    public static synchronized void clear() {
        RECORDS.clear();
    }
}
