/*
 * Holds what is needed to rebuild a tracked card toast: its order id, its text gravity and, while
 * the toast is live, its view. Only the two ints go into a Parcel, written as one int array. After
 * unparcelling, setSuperCardToastView must supply the view before updateSuperCardToastViewId is
 * called.
 */
package com.lanlevio.auchandirect.globals.toasts;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SuperCardToastInfos implements Parcelable
{
	private int orderId;
	private int textViewGravity;
	/**
	 * Not written to the Parcel, so it is null after creation from one until it is set again.
	 */
	private View superCardToastView;

	public int getOrderId()
	{
		return orderId;
	}

	public int getTextViewGravity()
	{
		return textViewGravity;
	}

	public void setSuperCardToastView(View superCardToastView)
	{
		this.superCardToastView = superCardToastView;
	}

	public void updateSuperCardToastViewId(int newId)
	{
		this.superCardToastView.setId(newId);
	}

	public SuperCardToastInfos(int orderId, int textViewGravity, View superCardToastView)
	{
		super();
		this.orderId = orderId;
		this.textViewGravity = textViewGravity;
		this.superCardToastView = superCardToastView;
	}

	/**
	 * Reads back the two-element array written by writeToParcel, so the element order in both
	 * places must match.
	 */
	public SuperCardToastInfos(Parcel parcel)
	{
		final int[] data = new int[2];
		parcel.readIntArray(data);
		this.orderId = data[0];
		this.textViewGravity = data[1];
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The element order, orderId first and then gravity, is what the Parcel constructor
		// expects.
		final int[] datas =
		{
			this.orderId, textViewGravity
		};
		dest.writeIntArray(datas);
	}

	public static final Creator<SuperCardToastInfos> CREATOR = new Creator<SuperCardToastInfos>()
	{

		@Override
		public SuperCardToastInfos createFromParcel(Parcel source)
		{
			return new SuperCardToastInfos(source);
		}

		@Override
		public SuperCardToastInfos[] newArray(int size)
		{
			return new SuperCardToastInfos[size];
		}
	};
}
