/*
 * Holds equalizer and effect settings that travel between components as a Parcelable. The
 * constructor must read fields in exactly the order writeToParcel writes them: eqType, reverb,
 * bandCount, balance, the band count, the bands, preamp, index, mode and presetName.
 */
package com.valrezo.audio;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class DSPPreset implements Parcelable {
    public int eqType = 0;
    public int reverb = 0;
    public int bandCount = 10;
    public double balance = 0;
    public double preamp = 0;
    public short mode = 0;
    public Double[] bands = {0d, 0d, 0d, 0d, 0d, 0d, 0d, 0d, 0d, 0d};
    public String presetName = "";

    public int index = -1;

    public DSPPreset(Parcel p) {
        eqType = p.readInt();
        reverb = p.readInt();
        bandCount = p.readInt();
        balance = p.readDouble();
        // The array length comes first so the receiving array can be sized to match before
        // readDoubleArray fills it. This length follows bands.length and is separate from
        // bandCount.
        int len = p.readInt();
        double[] g = new double[len];
        p.readDoubleArray(g);
        bands = new Double[len];
        int index = 0;
        for (double d : g) {
            bands[index++] = d;
        }
        preamp = p.readDouble();
        this.index = p.readInt();
        // Written with writeInt and narrowed back to short here.
        mode = (short) p.readInt();
        presetName = p.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel p, int flags) {
        p.writeInt(eqType);
        p.writeInt(reverb);
        p.writeInt(bandCount);
        p.writeDouble(balance);
        p.writeInt(bands.length);
        double[] g = new double[bands.length];
        int index = 0;
        // Each Double is unboxed into the primitive array, so a null band would throw.
        for (double d : bands) {
            g[index++] = d;
        }
        p.writeDoubleArray(g);
        p.writeDouble(preamp);
        p.writeInt(this.index);
        p.writeInt(mode);
        p.writeString(presetName);
    }

    public static final Parcelable.Creator<DSPPreset> CREATOR = new Parcelable.Creator<DSPPreset>() {
        @Override
        public DSPPreset createFromParcel(Parcel p) {
            return new DSPPreset(p);
        }

        @Override
        public DSPPreset[] newArray(int size) {
            return new DSPPreset[size];
        }
    };
}
