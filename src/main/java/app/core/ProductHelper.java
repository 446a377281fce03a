/*
 * Maps numeric material type ids to name keys, builds each file and directory path for a product,
 * and loads the downloaded products of one type from its conf directory. Every path starts from
 * StoragePaths' material dir plus the type's getPath(). Product, icon, thumb and preview paths
 * share the unsuffixed baseDir root, while conf and image dirs switch between free and ".charge"
 * variants. The id-to-name table and the type map are static and are built lazily on first lookup.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.pritenia.photo.material.model.ProductInformation;
import com.pritenia.photo.material.utils.ProductType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductHelper {
    public static final String KEY_PICKS = "picks";
    public static final String KEY_RECOMMEND = "recommand";
    public static final String KEY_HOT = "hot";
    public static final String KEY_ALL = "all";
    public static final String KEY_ACCESSORY = "accessory";
    public static final String KEY_TEXT = "text";
    public static final String KEY_STICKER = "sticker";
    public static final String KEY_PURCHASED_DECORATION = "purchased_decoration";
    public static final String KEY_JIGSAW_BG = "jigsaw_bg";
    public static final String KEY_JIGSAW_FRAME = "jigsaw_frame";
    public static final String KEY_JIGSAW_POSTER = "jigsaw_poster";
    public static final String KEY_COLLAGE_FREE = "collage_free";
    public static final String KEY_COLLAGE_SIMPLE = "collage_simple";
    public static final String KEY_COLLAGE_SIMPLE11 = "collage_simple11";
    public static final String KEY_COLLAGE_SIMPLE34 = "collage_simple34";
    public static final String KEY_JIGSAW_STICKER = "jigsaw_sticker";
    public static final String KEY_COLLAGE_JOINT = "collage_joint";
    public static final String KEY_COLLAGE_CLASSIC = "collage_classic";
    /**
     * Inserted between a type's path and the "_conf" or "_img" suffix for non-free products, so a
     * type path "sticker" gives "sticker.charge_conf/".
     */
    public static final String CHARGE_SUFFIX = ".charge";
    /**
     * Each TYPE_*_ID value is a key in idNameMap, paired in initIdNames with one KEY_* name;
     * typeIdFromName and typeNameById translate between the two.
     */
    public static final int TYPE_RECOMMEND_ID = 39;
    public static final int TYPE_PICKS_ID = 1111;
    public static final int TYPE_ACCESSORY_ID = 1;
    public static final int TYPE_TEXT_ID = 3;
    public static final int TYPE_STICKER_ID = 5;
    public static final int TYPE_HOT_ID = 6;
    public static final int TYPE_FRAME_N_ID = 7;
    public static final int TYPE_FRAME_HV_ID = 9;
    public static final int TYPE_ALL_ID = 37;
    public static final int TYPE_PURCHASED_ID = 45;
    public static final int TYPE_JIGSAW_BG_ID = 11;
    public static final int TYPE_JIGSAW_FRAME_ID = 13;
    public static final int TYPE_JIGSAW_POSTER_ID = 23;
    public static final int TYPE_BUBBLE_ID = 61;
    public static final int TYPE_COLLAGE_FREE_ID = 25;
    public static final int TYPE_COLLAGE_SIMPLE_ID = 51;
    public static final int TYPE_JIGSAW_STICKER_ID = 52;
    public static final int TYPE_COLLAGE_JOINT_ID = 53;
    public static final int TYPE_COLLAGE_CLASSIC_ID = 54;
    public static final int TYPE_COLLAGE_SIMPLE34_ID = 55;
    public static final int TYPE_COLLAGE_SIMPLE11_ID = 56;
    public static final int TYPE_NB_MV_ID = 41;
    public static final int TYPE_NB_KTV_ID = 42;
    public static final int TYPE_NB_NEWS_ID = 43;
    public static final String KEY_NB_MV = "nb_mv";
    public static final String KEY_NB_KTV = "nb_ktv";
    public static final String KEY_NB_NEWS = "nb_news";
    public static final String KEY_FRAME_N = "frame_n";
    public static final String KEY_FRAME_HV = "frame_hv";
    public static final String KEY_BUBBLE = "bubble";
    public static final String KEY_MOSAIC = "mosaic";
    public static final String KEY_SCRAWL = "scrawl";
    /**
     * KEY_RECENT and KEY_REMOVER_PEN, like KEY_CLONE_STAMP and KEY_WATER_REFLEX below, are never
     * put into idNameMap, so typeIdFromName returns TYPE_ACCESSORY_ID for them and no id maps back
     * to them.
     */
    public static final String KEY_RECENT = "recent";
    public static final String KEY_REMOVER_PEN = "remover_pen";
    public static final String KEY_EFFECT_PORTRAIT = "effect_portrait";
    public static final String KEY_EFFECT_CLASSIC = "effect_classic";
    public static final String KEY_EFFECT_SCENE = "effect_scene";
    public static final String KEY_EFFECT_ART = "effect_art";
    /**
     * The mosaic, scrawl, effect and makeup ids lack the _ID suffix but are registered in
     * idNameMap the same way as the others.
     */
    public static final int TYPE_MOSAIC = 71;
    public static final int TYPE_SCRAWL = 81;
    public static final int TYPE_EFFECT_PORTRAIT = 91;
    public static final int TYPE_EFFECT_CLASSIC = 92;
    public static final int TYPE_EFFECT_SCENE = 93;
    public static final int TYPE_EFFECT_ART = 94;
    // makeup
    public static final int TYPE_MAKEUP_FESTIVAL = 111;
    public static final int TYPE_MAKEUP_MOVIE = 112;
    public static final int TYPE_MAKEUP_CARTOON = 113;
    public static final int TYPE_MAKEUP_OTHERS = 114;
    // makeup
    public static final String KEY_MAKEUP_FESTIVAL = "makeup_festival";
    public static final String KEY_MAKEUP_MOVIE = "makeup_movie";
    public static final String KEY_MAKEUP_CARTOON = "makeup_cartoon";
    public static final String KEY_MAKEUP_OTHERS = "makeup_others";
    private static final String TAG = "ProductConstant";
    public static final String KEY_CLONE_STAMP = "clone_stamp";
    public static final String KEY_WATER_REFLEX = "water_reflex";


    /**
     * SparseArray keyed by type id, built on first use by initIdNames and never cleared;
     * typeIdFromName searches it by value.
     */
    private static SparseArray<String> idNameMap;
    /**
     * Name-to-ProductType map created by initTypeMap on first lookup; typeByName and typeById read
     * from it.
     */
    private static Map<String, ProductType> productTypeMap;

    /**
     * Returns the whole file as text with every line, including the last, ending in '\n', decoded
     * with the platform default charset. Returns null when the file is missing or a read fails,
     * and "" for an empty file.
     */
    public static String readTextFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        try {
            StringBuilder result = new StringBuilder();
            InputStream inputStream = new FileInputStream(filePath);
            BufferedReader bufReader = new BufferedReader(
                    new InputStreamReader(inputStream));
            String line = null;
            while ((line = bufReader.readLine()) != null) {
                result.append(line).append('\n');
            }
            inputStream.close();
            return result.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same line-by-line read as readTextFile but from the caller's stream, which is closed after a
     * successful read; a null stream gives null. Because readLine strips terminators, "\r\n"
     * endings come back as '\n'.
     */
    public static String readStream(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        try {
            StringBuilder result = new StringBuilder();
            BufferedReader bufReader = new BufferedReader(
                    new InputStreamReader(inputStream));
            String line = null;
            while ((line = bufReader.readLine()) != null) {
                result.append(line).append('\n');
            }
            inputStream.close();
            return result.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Each conf file found is parsed into a ProductInformation, marked as downloaded and stamped
     * with the file's modification time. It is kept only if isProductValid accepts it. The result
     * is sorted by ProductInformation's natural order. Only the given type is scanned.
     */
    public static List<ProductInformation> loadProducts(Context context, ProductType type) {
        List<ProductInformation> result = new ArrayList<ProductInformation>();
        // Only the requested type is scanned.
        ProductType[] types = new ProductType[]{type};
        for (ProductType productType : types) {
            // Fixed to false, so the ".charge" conf directory is scanned and every loaded product
            // is marked non-free; for a type path "sticker" that is materialDir +
            // "sticker.charge_conf/".
            boolean isFree = false;
            File dir = new File(confDirFor(productType, isFree));

            // listFiles returns null when the directory is missing or unreadable, which leaves
            // fileList null and the result empty.
            File[] files = dir.listFiles();
            List<File> fileList = null;
            if (files != null && files.length > 0) {
                fileList = Arrays.asList(files);
            }
            if (fileList != null && fileList.size() != 0) {
                // Every entry in the directory is read as a conf file whatever its name; a file
                // that fails to open or read is logged and skipped, and the loop goes on.
                for (File product : fileList) {
                    String productPath = product.getPath();
                    File productConf = new File(productPath);
                    if (productConf.exists()) {
                        try {
                            StringBuilder stringBuilder = new StringBuilder();
                            InputStream inputStream = new FileInputStream(productPath);
                            BufferedReader bufReader = new BufferedReader(
                                    new InputStreamReader(inputStream));
                            String line = null;
                            while ((line = bufReader.readLine()) != null) {
                                stringBuilder.append(line).append('\n');
                            }
                            inputStream.close();
                            // The fields below are assigned after parsing, so they take precedence
                            // over any values the constructor may set for free state, download
                            // state, timestamp and type.
                            ProductInformation productInformation = new ProductInformation(
                                    stringBuilder.toString(), true, context);
                            productInformation.mIsFree = isFree;
                            productInformation.mState = ProductInformation.ProductState.DOWNLOAD_SUCCESS;
                            productInformation.mLastModified = product.lastModified();
                            productInformation.mProductType = productType;
                            // Kept only when a file named after the parsed product id exists in
                            // the same conf dir and a texture check passes. isProductValid may
                            // delete texture files as a side effect of that check.
                            boolean can = isProductValid(
                                    productType, productInformation.mProductId, productInformation.mIsFree);
                            if (can) {
                                result.add(productInformation);
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }

        // Sorted in place, so the returned list's order comes from ProductInformation's compareTo.
        sortProducts(result);

        return result;
    }

    /**
     * An index of 0 or below gives the bare "icon" name. For product 12 with index 2 the path is
     * materialDir + typePath + "/12/icon2".
     */
    public static String iconPath(ProductType type, int productId, int iconIndex) {
        if (iconIndex > 0) {
            return productDir(type, productId) + "icon" + iconIndex;
        } else {
            return productDir(type, productId) + "icon";
        }
    }

    /**
     * Nested id directory inside the product dir, e.g. materialDir + typePath + "/12/12/" for id
     * 12; isProductValid looks for texture names here.
     */
    public static String idDir(ProductType type, int productId) {
        return productDir(type, productId) + productId + "/";
    }

    /**
     * Sibling of idDir inside the same product directory, e.g. ".../12/12_img/"; isProductValid
     * lists this directory.
     */
    public static String imgDirById(ProductType type, int productId) {
        return productDir(type, productId) + productId + "_img/";
    }

    /**
     * thumbIndex is appended as given, with no special case for 0, so index 0 gives
     * ".../12/thumb0".
     */
    public static String thumbPath(ProductType type, int productId, int thumbIndex) {
        return productDir(type, productId) + "thumb" + thumbIndex;
    }

    /**
     * Location of a loaded product's conf file: its free or charge conf dir followed by the bare
     * id with no extension, the same path isProductValid checks.
     */
    public static String productPath(ProductInformation information) {
        return confDirFor(information.mProductType, information.mIsFree)
                + information.mProductId;
    }

    /**
     * Always the free conf dir; charge products need confDirFor(type, false).
     */
    public static String confDir(ProductType productType) {
        return confDirFor(productType, true);
    }

    public static String confDirFor(ProductType productType, boolean isFree) {
        if (isFree) {
            return StoragePaths.getMaterialDir() + productType.getPath() + "_conf" + "/";
        } else {
            return StoragePaths.getMaterialDir() + productType.getPath() + CHARGE_SUFFIX + "_conf" + "/";
        }
    }

    /**
     * Linear search over the values. A null, empty or unknown name falls back to TYPE_ACCESSORY_ID
     * (1), so callers cannot tell an unknown name from "accessory": "sticker" gives 5, "recent"
     * gives 1.
     */
    public static int typeIdFromName(String name) {
        if (TextUtils.isEmpty(name)) {
            return ProductHelper.TYPE_ACCESSORY_ID;
        }
        int resultTypeId = ProductHelper.TYPE_ACCESSORY_ID;
        if (idNameMap == null) {
            initIdNames();
        }
        for (int i = 0; i < idNameMap.size(); i++) {
            String value = idNameMap.valueAt(i);
            if (value.equals(name)) {
                resultTypeId = idNameMap.keyAt(i);
                break;
            }
        }
        return resultTypeId;
    }

    /**
     * Has no free or charge variant, so product, icon, thumb and preview paths all live under
     * materialDir + typePath + "/".
     */
    public static String baseDir(ProductType productType) {
        return typeDir(productType, true);
    }

    public static String productDir(ProductType productType, int productId) {
        return baseDir(productType) + productId + "/";
    }

    public static String typeDir(ProductType productType, boolean isFree) {
        return StoragePaths.getMaterialDir() + productType.getPath() + "/";
    }

    @Deprecated
    public static String imgDirLegacy(ProductType productType) {
        return imgDirFor(productType, true);
    }

    /**
     * Image-dir counterpart of confDirFor: "<path>_img/" for free products and
     * "<path>.charge_img/" otherwise.
     */
    public static String imgDirFor(ProductType productType, boolean isFree) {
        if (isFree) {
            return StoragePaths.getMaterialDir() + productType.getPath() + "_img" + "/";
        } else {
            return StoragePaths.getMaterialDir() + productType.getPath() + CHARGE_SUFFIX + "_img" + "/";
        }
    }

    /**
     * SparseArray.get returns null for an id with no entry, such as 0 or 15.
     */
    public static String typeNameById(int typeId) {
        if (idNameMap == null) {
            initIdNames();
        }
        return idNameMap.get(typeId);
    }

    /**
     * Product directory without its trailing slash. It serves as the stem for previewPath, so id
     * 12 gives ".../12_preview" beside the "12/" dir.
     */
    public static String productRoot(ProductType productType, int productId) {
        return baseDir(productType) + productId;
    }

    /**
     * Image dir plus the id with no trailing slash, e.g. ".../sticker.charge_img/12" for a charge
     * product.
     */
    public static String imgPathById(ProductType productType, boolean isFree, int productId) {
        return imgDirFor(productType, isFree) + productId;
    }

    public static String previewPath(ProductType productType, int productId) {
        return productRoot(productType, productId) + "_preview";
    }

    /**
     * Resolves through the name: the id goes to a key via idNameMap, then the key goes to a
     * ProductType via productTypeMap. An id with no name passes null on to typeByName.
     */
    public static ProductType typeById(int typeId) {
        if (productTypeMap == null) {
            initTypeMap();
        }
        return typeByName(typeNameById(typeId));
    }

    public static ProductType typeByName(String typeName) {
        if (productTypeMap == null) {
            initTypeMap();
        }
        return productTypeMap.get(typeName);
    }

    /**
     * The guard stops the table from being rebuilt. Each id and each name is put once, so no put
     * overwrites another and typeIdFromName's first value match is the only match.
     */
    private static void initIdNames() {
        if (idNameMap != null) {
            return;
        }
        idNameMap = new SparseArray<String>();
        idNameMap.put(TYPE_RECOMMEND_ID, KEY_RECOMMEND);
        idNameMap.put(TYPE_PICKS_ID, KEY_PICKS);
        idNameMap.put(TYPE_ALL_ID, KEY_ALL);
        idNameMap.put(TYPE_ACCESSORY_ID, KEY_ACCESSORY);
        idNameMap.put(TYPE_STICKER_ID, KEY_STICKER);
        idNameMap.put(TYPE_PURCHASED_ID, KEY_PURCHASED_DECORATION);
        idNameMap.put(TYPE_TEXT_ID, KEY_TEXT);
        idNameMap.put(TYPE_HOT_ID, KEY_HOT);
        idNameMap.put(TYPE_JIGSAW_BG_ID, KEY_JIGSAW_BG);
        idNameMap.put(TYPE_JIGSAW_FRAME_ID, KEY_JIGSAW_FRAME);
        idNameMap.put(TYPE_JIGSAW_POSTER_ID, KEY_JIGSAW_POSTER);
        idNameMap.put(TYPE_COLLAGE_FREE_ID, KEY_COLLAGE_FREE);
        idNameMap.put(TYPE_COLLAGE_SIMPLE_ID, KEY_COLLAGE_SIMPLE);
        idNameMap.put(TYPE_COLLAGE_SIMPLE11_ID, KEY_COLLAGE_SIMPLE11);
        idNameMap.put(TYPE_COLLAGE_SIMPLE34_ID, KEY_COLLAGE_SIMPLE34);
        idNameMap.put(TYPE_JIGSAW_STICKER_ID, KEY_JIGSAW_STICKER);
        idNameMap.put(TYPE_COLLAGE_JOINT_ID, KEY_COLLAGE_JOINT);
        idNameMap.put(TYPE_COLLAGE_CLASSIC_ID, KEY_COLLAGE_CLASSIC);
        idNameMap.put(TYPE_NB_MV_ID, KEY_NB_MV);
        idNameMap.put(TYPE_NB_KTV_ID, KEY_NB_KTV);
        idNameMap.put(TYPE_NB_NEWS_ID, KEY_NB_NEWS);
        idNameMap.put(TYPE_FRAME_N_ID, KEY_FRAME_N);
        idNameMap.put(TYPE_FRAME_HV_ID, KEY_FRAME_HV);
        idNameMap.put(TYPE_BUBBLE_ID, KEY_BUBBLE);
        idNameMap.put(TYPE_MOSAIC, KEY_MOSAIC);
        idNameMap.put(TYPE_SCRAWL, KEY_SCRAWL);
        idNameMap.put(TYPE_EFFECT_PORTRAIT, KEY_EFFECT_PORTRAIT);
        idNameMap.put(TYPE_EFFECT_CLASSIC, KEY_EFFECT_CLASSIC);
        idNameMap.put(TYPE_EFFECT_SCENE, KEY_EFFECT_SCENE);
        idNameMap.put(TYPE_EFFECT_ART, KEY_EFFECT_ART);

        //makeup
        idNameMap.put(TYPE_MAKEUP_FESTIVAL, KEY_MAKEUP_FESTIVAL);
        idNameMap.put(TYPE_MAKEUP_MOVIE, KEY_MAKEUP_MOVIE);
        idNameMap.put(TYPE_MAKEUP_CARTOON, KEY_MAKEUP_CARTOON);
        idNameMap.put(TYPE_MAKEUP_OTHERS, KEY_MAKEUP_OTHERS);
    }

    private static void initTypeMap() {
        if (productTypeMap != null) {
            return;
        }
        productTypeMap = new HashMap<String, ProductType>();
    }

    /**
     * Product id -4 is accepted without any file checks. Otherwise confDirFor(type, isFree) + id
     * must exist. Each entry of imgDirById is then checked for a same-named file in idDir: the
     * first match returns true, and entries before it with no match are deleted. A missing, empty
     * or fully unmatched image dir returns false.
     */
    public static boolean isProductValid(ProductType productType, int productId, boolean isFree) {

        if (productId == -4) {
            return true;
        }

        File file = new File(confDirFor(productType, isFree) + productId);
        if (file.exists()) {
            String idDirPath = idDir(productType, productId);
            File textureDir = new File(imgDirById(productType, productId));
            File[] texturedFiles = textureDir.listFiles();
            if (texturedFiles != null) {
                for (File texturedFile : texturedFiles) {
                    String textureName = texturedFile.getName();
                    String path = idDirPath + textureName;
                    File textureFile = new File(path);
                    if (textureFile.exists()) {
                        return true;
                    } else {
                        texturedFile.delete();
                    }
                }
            }
        }

        return false;
    }

    /**
     * Collections.sort is stable and needs ProductInformation to be Comparable; it sorts the
     * caller's list in place, so that list must be mutable.
     */
    public static void sortProducts(List<ProductInformation> products) {
        Collections.sort(products);
    }

}
