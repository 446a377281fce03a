/*
 * Lists the material kinds; each pairs a path name with a numeric flag that ProductHelper derives
 * from that name when the constant is created.
 */
package com.pritenia.photo.material.utils;

import app.core.ProductHelper;

public enum ProductType {

	REMOVER_PEN("remover_pen"),
	CLONE_STAMP("clone_stamp"),
	WATER_REFLEX("water_reflex");
	private final String mPath;

	private int mFlag;

	private ProductType(String productName) {
		mPath = productName;
		mFlag = ProductHelper.typeIdFromName(mPath);
	}

	public int getFlag() {
		return mFlag;
	}

	public String getPath() {
		return mPath;
	}
}
