package com.lanlevio.edrive.manager.recipes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named recipe filter. Filters sort by name, so two filters with the same name are the same
 * filter in a sorted set.
 */
public class Filter implements Parcelable, Comparable<Filter> {
    private String name;

    public Filter(String name) {
        this.name = name;
    }

    protected Filter(Parcel in) {
        name = in.readString();
    }

    @Override
    public int compareTo(Filter another) {
        return name.compareTo(another.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public static final Parcelable.Creator<Filter> CREATOR = new Parcelable.Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel source) {
            return new Filter(source);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}
