/*
 * Enumerates result-page card kinds; each carries a numeric type code that can be read and also
 * reassigned at runtime.
 */
package com.pritenia.photo.resultpage.item;

import java.util.ArrayList;

public enum CardItemType {
	ONCE_MORE(101),
	RATE(102),
	SAVE_AND_SHARE(103),
	AD(201);

	private int mType;

	private CardItemType(int type) {
		this.mType = type;
	}

	public int getType() {
		return mType;
	}

	public void setType(int type) {
		this.mType = type;
	}

	public static void validateItems(ArrayList<CardItemType> items) {
	}
}
