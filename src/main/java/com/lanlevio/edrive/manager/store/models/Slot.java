/*
 * Holds one time slot as a Gson-mapped, Parcelable record: a day, a start and end hour, discount
 * data, a full flag and an identifier. Gson fills the fields from the JSON keys shown, and the
 * parcel methods write and read the same seven fields in one fixed order. The date helpers turn
 * the stored strings into Date values through DateEdriveUtils, combining day and hour when a full
 * timestamp is needed. Two slots are equal only by identifier.
 */
package com.lanlevio.edrive.manager.store.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlevio.edrive.globals.utils.DateEdriveUtils;

import java.util.Date;

public class Slot implements Parcelable {

	@Expose
	@SerializedName("end_hour")
	private String endHour;

	@Expose
	@SerializedName("start_hour")
	private String startHour;

	@Expose
	@SerializedName("discount_type")
	private Integer discountType;

	@Expose
	@SerializedName("day")
	private String day;

	@Expose
	@SerializedName("discount")
	private Integer discount;

	@Expose
	@SerializedName("is_full")
	private Boolean isFull;

	@Expose
	@SerializedName("identifier")
	private String identifier;

	public Slot() {
	}

	public String getEndHour() {
		return endHour;
	}

	public void setEndHour(String endHour) {
		this.endHour = endHour;
	}

	public String getStartHour() {
		return startHour;
	}

	public void setStartHour(String startHour) {
		this.startHour = startHour;
	}

	public Integer getDiscountType() {
		return discountType;
	}

	public void setDiscountType(Integer discountType) {
		this.discountType = discountType;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public Integer getDiscount() {
		return discount;
	}

	public void setDiscount(Integer discount) {
		this.discount = discount;
	}

	/**
	 * Returns the boxed flag as stored, so it is null when the JSON had no is_full key, and
	 * unboxing it straight into a boolean would throw.
	 */
	public Boolean isFull() {		
		return isFull;
	}
	
	public void setFull(Boolean aFull) {
		isFull = aFull;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	/**
	 * Parses only the hour, so the resulting Date carries the time but not the slot's day.
	 */
	public Date getStartHourDateFormat() {
		return DateEdriveUtils.getFormatedDate("HH:mm", startHour);
	}

	public Date getEndHourDateFormat() {
		return DateEdriveUtils.getFormatedDate("HH:mm", endHour);
	}

	/**
	 * Joins day and hour with one space, so day must be in dd/MM/yyyy form and the hour in HH:mm
	 * form for the joined text to match this pattern.
	 */
	public Date getStartDateFormatted() {
		return DateEdriveUtils.getFormatedDate("dd/MM/yyyy HH:mm", day + " " + startHour);
	}

	public Date getEndDateFormatted() {
		return DateEdriveUtils.getFormatedDate("dd/MM/yyyy HH:mm", day + " " + endHour);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.endHour);
		dest.writeString(this.startHour);
		dest.writeValue(this.discountType);
		dest.writeString(this.day);
		dest.writeValue(this.discount);
		dest.writeValue(this.isFull);
		dest.writeString(this.identifier);
	}

	protected Slot(Parcel in) {
		this.endHour = in.readString();
		this.startHour = in.readString();
		this.discountType = (Integer) in.readValue(Integer.class.getClassLoader());
		this.day = in.readString();
		this.discount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.isFull = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.identifier = in.readString();
	}

	public static final Creator<Slot> CREATOR = new Creator<Slot>() {
		@Override
		public Slot createFromParcel(Parcel source) {
			return new Slot(source);
		}

		@Override
		public Slot[] newArray(int size) {
			return new Slot[size];
		}
	};

	/**
	 * Compares identifiers only; a slot whose identifier is null equals no slot, not even itself.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean equals = false;

		if(obj instanceof Slot && identifier != null) {
			Slot slot = (Slot) obj;
			equals = slot.getIdentifier() != null && identifier.equals(slot.getIdentifier());
		}

		return equals;
	}
}
