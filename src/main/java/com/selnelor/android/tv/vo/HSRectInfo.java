/*
 * Holds a rectangle as four ints (x, y, w, h) that setters can change and that can be carried
 * across an Android Parcel. writeToParcel writes the fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.selnelor.android.tv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class HSRectInfo implements Parcelable{
	
	private int rectX;
	private int rectY;
	private int rectW;
	private int rectH;
	

	/**
	 * Reads x, y, w and h in exactly the order writeToParcel writes them; reordering either side
	 * would swap fields on the receiving end.
	 */
	public HSRectInfo(Parcel in) {
        this.rectX = in.readInt();
        this.rectY = in.readInt();
        this.rectW = in.readInt();
        this.rectH = in.readInt();
    }
	
	public int getX() {
		return rectX;
	}
	public void setX(int rectX) {
		this.rectX = rectX;
	}
	
	public int getY() {
		return rectY;
	}
	public void setY(int rectY) {
		this.rectY = rectY;
	}
	
	public int getW() {
		return rectW;
	}
	public void setW(int rectW) {
		this.rectW = rectW;
	}
	public int getH() {
		return rectH;
	}
	public void setH(int rectH) {
		this.rectH = rectH;
	}

	@Override
	public String toString() {
		return "HSRectInfo [x=" + rectX + ", y=" + rectY + ", w=" + rectW + ", h=" + rectH + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.rectX);
		dest.writeInt(this.rectY);
		dest.writeInt(this.rectW);
		dest.writeInt(this.rectH);
	}
	
    public static final Parcelable.Creator<HSRectInfo> CREATOR = new Parcelable.Creator<HSRectInfo>() {
        @Override
        public HSRectInfo createFromParcel(Parcel in) {
            return new HSRectInfo(in);
        }

        @Override
        public HSRectInfo[] newArray(int size) {
            return new HSRectInfo[size];
        }
    };

	
}
