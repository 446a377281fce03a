/*
 * Describes one downloadable material product and fills it from JSON. The string and JSONObject
 * constructors go through parseJsonObject. The three-argument constructor either does the same or,
 * for local data, reads language-suffixed name and description keys. A purchase and download
 * ProductState sits beside flags for selection, asset origin, download and store visibility, and
 * the query methods read these together, with mIsFree overriding the purchase states. Equality
 * looks only at mProductId and ordering only at mLastModified, so a sorted list puts undated items
 * first and then the newest.
 */
package com.pritenia.photo.material.model;

import android.content.Context;

import com.pritenia.photo.material.utils.ProductType;

import java.io.File;
import java.io.Serializable;

import app.core.LanguageUtil;
import app.core.ProductHelper;
import app.core.SettingUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductInformation implements Serializable, Comparable<ProductInformation> {
	public static final int ID_NONE = 0;
	public static final int ID_SPECIAL_MINUS_ONE = -1;
	public static final int ID_SPECIAL_MINUS_TWO = -2;
	public static final int ID_SPECIAL_MINUS_THREE = -3;
    public static final int ID_SPECIAL_MINUS_FOUR = -4;
	public static final int ID_DEFAULT = -10;

	private static final String KEY_ID = "id";
	private static final String KEY_ICON = "icon";
	private static final String KEY_SMALL = "small";
	private static final String KEY_THUMB = "thumb";
	private static final String KEY_PAGE_IMAGE = "pageimg";
	private static final String KEY_RENDERINGS = "renderings";
	private static final String KEY_DESC = "desc";
	private static final String KEY_TYPE = "type";
	private static final String KEY_TYPE_ID = "type_id";
	private static final String KEY_AUTHOR_NAME = "author_name";
	private static final String KEY_AUTHOR_DESCRIPTION = "author_description";
	private static final String KEY_AUTHOR_SIGNATURE = "author_signature";
	private static final String KEY_AUTHOR_ID = "author_id";
	private static final String KEY_NAME = "name";
	private static final String KEY_ZIP_URL = "zipurl";
	private static final long serialVersionUID = -231733323960087908L;
	private static final String KEY_IMG_URL = "imgurl";
	private static final String KEY_AMOUNT = "amount";
	private static final String KEY_SIZE = "size";
	private static final String KEY_IS_HOT = "is_hot";
	private static final String KEY_IS_NEW = "is_new";
	private static final String KEY_AUTHOR_HEAD_URL = "author_headurl";
	private static final String KEY_BASE_URL = "baseurl";
	private static final String KEY_GOOGLE_PLAY_ID = "google_play_id";

	public int mProductId = ID_DEFAULT;
	public ProductType mProductType;
	public String mProductName;
	public String mGoogleId = "";
	public String mIconUrl;
	public String mDescription;
	public String mZipUrl;
	public String[] mThumbUrls;
	public int itemAmount;
	public String itemSize;
	public String[] mIconUrls = new String[4];
	public Object mIconList;
	public AuthorInformation mAuthor;
	public String mPrice;
	public boolean mIsHot;
	public boolean mIsFree;
	public boolean mIsLocked;
	public long mLastModified;
	/**
	 * Each state carries the number given in its declaration, read back through getValue; here
	 * each number matches the constant's position, from NOT_CHOOSE 0 to PAYING 8.
	 */
	public enum ProductState {
		NOT_CHOOSE(0), DOWNLOAD_SUCCESS(1), DOWNLOAD_FAILED(2), DOWNLOADING(
				3), HAS_PAY(4), NEED_PAY(5), QUERY_LOADING(6), QUERY_FAILED(
				7), PAYING(8);
		private int val;

		private ProductState(int val) {
			this.val = val;
		}

		public int getValue() {
			return val;
		}
	}

	/**
	 * New objects start as DOWNLOAD_SUCCESS, and resetState returns to that same state.
	 */
	public ProductState mState = ProductState.DOWNLOAD_SUCCESS;
	private boolean mInitialized = true;
	private boolean mIsDownload = false;
	private boolean mIsAssetType = false;
	private boolean mIsShowInMaterialCenter = true; // show in store
	public boolean mIsNew = false;

	public ProductInformation() {

	}

	public int getKind() {
		return 0;
	}

	public ProductInformation(String jsonString) {
		this();
		loadFromJsonString(jsonString);
	}

	/**
	 * A malformed string is only logged and no field is touched, so mProductId stays ID_DEFAULT
	 * and isDefaultId reports true.
	 */
	private void loadFromJsonString(String jsonString) {
		try {
			parseJsonObject(new JSONObject(jsonString));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ProductInformation(JSONObject jsonObject) {
		this();
		parseJsonObject(jsonObject);
	}

	public ProductInformation(String json, boolean local, Context context) {
		this();
		loadLocalized(json, local, context);
	}

	private void loadLocalized(String json, boolean local, Context context) {
		// The local branch reads the type from type_id, whereas parseJsonObject reads it from
		// type, and it sets no icon URL and no hot or new flag.
		if (!local) {
			loadFromJsonString(json);
		} else {
			try {
				JSONObject jsonObject = new JSONObject(json);
				// localized name, falling back to English, then Chinese
				mProductName = jsonObject.optString(KEY_NAME + "_"
						+ LanguageUtil.getLanguage(context));
				if (mProductName.equals("")) {
					mProductName = jsonObject.optString(KEY_NAME + "_en");
				}
				if (mProductName.equals("")) {
					mProductName = jsonObject.optString(KEY_NAME + "_zh");
				}
				// The description uses the same three-step fallback as the name; if all three keys
				// are missing it ends as an empty string, since optString gives "" for absent
				// keys.
				mDescription = jsonObject.optString(KEY_DESC + "_"
						+ LanguageUtil.getLanguage(context));
				if (mDescription.equals("")) {
					mDescription = jsonObject.optString(KEY_DESC + "_en");
				}
				if (mDescription.equals("")) {
					mDescription = jsonObject.optString(KEY_DESC + "_zh");
				}

				// optInt gives 0 for a missing id, so such a product gets ID_NONE rather than
				// ID_DEFAULT.
				mProductId = jsonObject.optInt(KEY_ID);
				int typeId = jsonObject.optInt(KEY_TYPE_ID);
				mProductType = ProductHelper.typeById(typeId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void parseJsonObject(JSONObject object) {
		try {
			String baseurl = object.optString(KEY_BASE_URL);
			mProductId = object.optInt(KEY_ID);
			// The icon is joined to baseurl by plain concatenation: baseurl a/ and icon b.png give
			// a/b.png, and a missing baseurl adds nothing.
			mIconUrl = baseurl + object.optString(KEY_ICON);
			mProductType = ProductHelper.typeById(object.optInt(KEY_TYPE));

			// The name is overwritten only when the key exists, so a missing name leaves the
			// earlier value, which is null for a new object.
			if (object.has(KEY_NAME)) {
				mProductName = object.optString(KEY_NAME);
			}
			
			// A product stays new only if the JSON says so and SettingUtil agrees for this id;
			// that check needs mProductId, which is why the id is read first.
			if (object.has(KEY_IS_NEW)) {
				mIsNew = object.optBoolean(KEY_IS_NEW);
				if (mIsNew) {
					mIsNew = SettingUtil.isNewMaterialStatus(mProductId);
				}
			}
			mIsHot = object.optBoolean(KEY_IS_HOT);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	public String getGoogleId() {
		return mGoogleId;
	}

	public String getDataPath() {
		return ProductHelper.iconPath(mProductType, mProductId, 0);
	}

	public File getFile() {
		String filterDir = ProductHelper.imgDirFor(mProductType, true);
		// The id is appended to the directory string with nothing added in between, so directory
		// x/ and id 12 give x/12.
		return new File(filterDir + getProductId());
	}

	public void setInitialized(boolean init) {
		mInitialized = init;
	}

	public boolean isInitialized() {
		return mInitialized;
	}

	@Override
	public boolean equals(Object o) {
		// Matches a boxed Integer holding the same id, or another product with the same id; every
		// other field is ignored, and any other type gives false.
		if (o instanceof Integer) {
			Integer id = (Integer) o;
			if (id.equals(mProductId)) {
				return true;
			}
		} else if (o instanceof ProductInformation) {
			ProductInformation product = (ProductInformation) o;
			if (product.mProductId == mProductId) {
				return true;
			}
		}
		return false;
	}

	public boolean isDefaultId() {
		return mProductId == ID_DEFAULT;
	}

	public void setSelected(boolean select) {
		mIsSelected = select;
	}
	
	public boolean isSelected() {
		return mIsSelected;
	}

	public boolean isQuerying() {
		// A free product never reports querying or needing purchase, whatever mState holds.
		if (mIsFree) {
			return false;
		}
		return ProductState.QUERY_LOADING.equals(mState);
	}

	public boolean needsPurchase() {
		if (mIsFree) {
			return false;
		}
		// A failed price query is treated the same as NEED_PAY.
		return ProductState.NEED_PAY.equals(mState)
				|| ProductState.QUERY_FAILED.equals(mState);
	}

	public boolean isDownloadSuccess() {
		return mState == ProductState.DOWNLOAD_SUCCESS;
	}

	public boolean isDownloadFailedOrPaid() {
		return ProductState.DOWNLOAD_FAILED.equals(mState)
				|| ProductState.HAS_PAY.equals(mState);
	}

	public void setAssetType(boolean assetType) {
		mIsAssetType = assetType;
	}

	public boolean isAssetType() {
		return mIsAssetType;
	}

	public void setDownload(boolean download) {
		mIsDownload = download;
	}

	public boolean isDownload() {
		return mIsDownload;
	}

	public boolean isNew() {
		return mIsNew;
	}

	public void setNew(boolean isNew) {
		this.mIsNew = isNew;
	}

	public int getProductId() {
		return mProductId;
	}

	public void setProductId(int productId) {
		mProductId = productId;
	}
	
	@Override
	public String toString() {
		return "ProductInformation [mProductId=" + mProductId + ", mProductType="
				+ mProductType + ", mGoogleId=" + mGoogleId + ", mProductName="
				+ mProductName + ", mIsFree=" + mIsFree + ", mLastModified=" + mLastModified + "]";
	}

	public void setShowInMaterialCenter(boolean showInMaterialCenter) {
		mIsShowInMaterialCenter = showInMaterialCenter;
	}

	public boolean isShowInMaterialCenter() {
		return mIsShowInMaterialCenter;
	}
	
	/**
	 * Only -1 and -2 count here; ID_SPECIAL_MINUS_THREE and ID_SPECIAL_MINUS_FOUR do not.
	 */
	public boolean isSpecialId() {
		return mProductId == ID_SPECIAL_MINUS_TWO || mProductId == ID_SPECIAL_MINUS_ONE;
	}

	public Boolean mIsSelected = false;
	public boolean mIsHideContent = false;

	public void resetState() {
		mState = ProductState.DOWNLOAD_SUCCESS;
	}

	/**
	 * Newest first: 200 against 100 returns -1. An item with mLastModified 0 goes first, and two
	 * such items are equal.
	 */
	@Override
	public int compareTo(ProductInformation another) {
		if (mLastModified == 0) {
			return another.mLastModified == 0 ? 0 : -1;
		}
		if (another.mLastModified == 0) {
			return 1;
		}
		if (mLastModified > another.mLastModified) {
			return -1;
		}
		if (mLastModified < another.mLastModified) {
			return 1;
		}
		return 0;
	}

}
