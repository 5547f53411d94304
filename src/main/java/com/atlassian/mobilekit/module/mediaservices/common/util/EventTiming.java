/*
 * Measures elapsed wall-clock time between start and stop and can travel in a Parcel carrying both
 * timestamps. A start timestamp of zero means not started, so both duration methods return 0 until
 * start is called.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

import android.os.Parcel;
import android.os.Parcelable;

public class EventTiming implements Parcelable {

    private long startTimestamp = 0;
    private long endTimestamp = 0;

    public EventTiming() {
    }

    protected EventTiming(Parcel in) {
        startTimestamp = in.readLong();
        endTimestamp = in.readLong();
    }

    public EventTiming start() {
        startTimestamp = System.currentTimeMillis();
        return this;
    }

    /**
     * Records the end even when start was never called, and then returns 0. Calling stop again
     * moves the end forward: start at 1000 and stop at 1500 gives 500.
     */
    public long stop() {
        endTimestamp = System.currentTimeMillis();
        if (startTimestamp == 0) {
            return 0;
        } else {
            return endTimestamp - startTimestamp;
        }
    }

    /**
     * Before stop is called, this reports the time running so far rather than zero.
     */
    public long getDuration() {
        if (startTimestamp == 0) {
            return 0;
        } else {
            return endTimestamp != 0
                    ? endTimestamp - startTimestamp
                    : System.currentTimeMillis() - startTimestamp;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: start first, then
        // end.
        dest.writeLong(startTimestamp);
        dest.writeLong(endTimestamp);
    }

    public static final Creator<EventTiming> CREATOR = new Creator<EventTiming>() {
        @Override
        public EventTiming createFromParcel(Parcel in) {
            return new EventTiming(in);
        }

        @Override
        public EventTiming[] newArray(int size) {
            return new EventTiming[size];
        }
    };
}
