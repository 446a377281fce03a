/*
 * Factory of RxJava FlowableTransformers that turn a stream of sources (any objects, Strings or
 * Uris) into decoded Bitmaps or into Boolean results of saving to a file. Overloads only fill
 * defaults: missing options become null and a missing cache flag means DiskCache2 is skipped.
 * Decoding and saving go through the ImageSaver singleton. The String and Uri variants fetch raw
 * bytes through DataLoader inside the flatMap function, while the bitmap is decoded only when p
 * runs on the inner source built for each item. Saving is delegated to the ObjectFile, StringFile
 * and UriFile transformer classes.
 */
package app.core;

import android.graphics.Bitmap;
import android.net.Uri;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Function;

public class ImageTransformers {


    /**
     * 以原始数据来源生成Bitmap,参数无需特殊配置使用该方法
     */
    public static <T> FlowableTransformer<T, Bitmap> bitmapTransformer() {
        // Same as bitmapTransformer(null), so ImageSaver.decodeBitmap receives null options.
        return bitmapTransformer(null);
    }

    /**
     * 使用指定的解码参数以原始数据来源生成Bitmap
     *
     * @param options 解码参数，可为null
     */
    public static <T> FlowableTransformer<T, Bitmap> bitmapTransformer(final DecodeOptions options) {
        return new FlowableTransformer<T, Bitmap>() {

            @Override
            public dq1<Bitmap> apply(Flowable<T> upstream) {
                // Nothing is decoded in this function; each item is captured and decoded only when
                // the returned source's p runs.
                return upstream.flatMap(new Function<T, dq1<Bitmap>>() {
                    @Override
                    public dq1<Bitmap> apply(final T item) throws Exception {
                        return new dq1<Bitmap>() {
                            @Override
                            public void p(eq1<? super Bitmap> observer) {
                                // The decoded bitmap goes to observer.i and then observer.b is
                                // called; nothing here catches a decode exception, so it leaves p.
                                observer.i(ImageSaver.getInstance().decodeBitmap(item, options));
                                observer.b();
                            }
                        };
                    }
                });
            }
        };
    }

    /**
     * 将任意对象保存到文件
     *
     * @param fileName 保存路径
     */
    public static <T> FlowableTransformer<T, Boolean> saveObjectTransformer(final String fileName) {
        // Null options travel through ObjectFileTransformer to ImageSaver.saveObject.
        return saveObjectTransformer(fileName, null);
    }

    public static <T> FlowableTransformer<T, Boolean> saveObjectTransformer(final String fileName, final DecodeOptions options) {
        return new ObjectFileTransformer(options, fileName);
    }


    /**
     * 读取字符串来源的数据并保存到文件
     *
     * @param fileName 保存路径
     */
    public static FlowableTransformer<String, Boolean> saveStringTransformer(final String fileName) {
        return saveStringTransformer(fileName, null);
    }

    public static FlowableTransformer<String, Boolean> saveStringTransformer(final String fileName, final DecodeOptions options) {
        // Defaults to no disk cache.
        return saveStringTransformer(false, fileName, options);
    }

    public static FlowableTransformer<String, Boolean> saveStringTransformer(final boolean isUseDiskCache, final String fileName) {
        return saveStringTransformer(isUseDiskCache, fileName, null);
    }

    public static FlowableTransformer<String, Boolean> saveStringTransformer(final boolean isUseDiskCache, final String fileName, final DecodeOptions options) {
        return new StringFileTransformer(isUseDiskCache, options, fileName);
    }


    /**
     * 直接读取byte[]并解码为Bitmap，不使用磁盘缓存
     */
    public static FlowableTransformer<String, Bitmap> decodeStringTransformer() {
        // Chains to decodeStringTransformer(false, null): no cache and null options.
        return decodeStringTransformer(null);
    }

    /**
     * 直接读取byte[]并按指定参数解码为Bitmap，不使用磁盘缓存
     */
    public static FlowableTransformer<String, Bitmap> decodeStringTransformer(DecodeOptions options) {
        return decodeStringTransformer(false, options);
    }

    /**
     * 可选从磁盘缓存中获取byte[]
     *
     * @param isUseDiskCache 是否使用磁盘缓存
     */
    public static FlowableTransformer<String, Bitmap> decodeStringTransformer(boolean isUseDiskCache) {
        return decodeStringTransformer(isUseDiskCache, null);
    }

    /**
     * 可选从磁盘缓存中获取byte[]，并按指定参数解码
     *
     * @param isUseDiskCache 是否使用磁盘缓存
     */
    public static FlowableTransformer<String, Bitmap> decodeStringTransformer(final boolean isUseDiskCache, final DecodeOptions options) {
        return new FlowableTransformer<String, Bitmap>() {
            @Override
            public dq1<Bitmap> apply(Flowable<String> upstream) {
                return upstream.flatMap(new Function<String, dq1<Bitmap>>() {
                    @Override
                    public dq1<Bitmap> apply(final String src) throws Exception {
                        // Bytes are fetched here, in the flatMap function on the thread that
                        // delivers the item, not later when the inner source runs.
                        byte[] data;
                        if (isUseDiskCache) {
                            // The source string itself is the cache key; on a miss the bytes are
                            // loaded through DataLoader and stored under the same key, so a later
                            // request for that source skips loading.
                            data = DiskCache2.getInstance().getBytes(src);
                            if (data == null) {
                                data = DataLoader.loadBytes(src);
                                DiskCache2.getInstance().putBytes(src, data);
                            }
                        } else {
                            data = DataLoader.loadBytes(src);
                        }
                        final byte[] dataFinal = data;
                        return new dq1<Bitmap>() {
                            @Override
                            public void p(eq1<? super Bitmap> observer) {
                                // Decoding waits until p and uses the captured bytes and options.
                                Bitmap bitmap = ImageSaver.getInstance().decodeBytes(dataFinal, options);
                                observer.i(bitmap);
                                observer.b();
                            }
                        };
                    }
                });
            }
        };
    }


    /**
     * 直接读取byte[]并解码为Bitmap，不使用磁盘缓存
     */
    public static FlowableTransformer<Uri, Bitmap> decodeUriTransformer() {
        // Chains to decodeUriTransformer(false, null), so the Uri bytes are loaded directly each
        // time.
        return decodeUriTransformer(null);
    }

    /**
     * 直接读取byte[]并按指定参数解码为Bitmap，不使用磁盘缓存
     */
    public static FlowableTransformer<Uri, Bitmap> decodeUriTransformer(DecodeOptions options) {
        return decodeUriTransformer(false, options);
    }


    public static FlowableTransformer<Uri, Boolean> saveUriTransformer(final String path) {
        return saveUriTransformer(path, null);
    }

    public static FlowableTransformer<Uri, Boolean> saveUriTransformer(final String path, final DecodeOptions options) {
        // Defaults to no disk cache and ends in UriFileTransformer.
        return saveUriTransformer(false, path, options);
    }

    /**
     * 可选从磁盘缓存中获取byte[]
     *
     * @param isUseDiskCache 是否使用磁盘缓存
     */
    public static FlowableTransformer<Uri, Bitmap> decodeUriTransformer(boolean isUseDiskCache) {
        return decodeUriTransformer(isUseDiskCache, null);
    }

    /**
     * 可选从磁盘缓存中获取byte[]，并按指定参数解码
     *
     * @param isUseDiskCache 是否使用磁盘缓存
     */
    public static FlowableTransformer<Uri, Bitmap> decodeUriTransformer(final boolean isUseDiskCache, final DecodeOptions options) {
        return new FlowableTransformer<Uri, Bitmap>() {
            @Override
            public dq1<Bitmap> apply(Flowable<Uri> upstream) {
                return upstream.flatMap(new Function<Uri, dq1<Bitmap>>() {
                    @Override
                    public dq1<Bitmap> apply(final Uri src) throws Exception {
                        byte[] data;
                        if (isUseDiskCache) {
                            // Lookup and store both use UriUtils.toKey(src), so a stored entry is
                            // found again under the same key for that Uri.
                            data = DiskCache2.getInstance().getBytes(UriUtils.toKey(src));
                            if (data == null) {
                                data = DataLoader.loadUriBytes(src);
                                DiskCache2.getInstance().putBytes(UriUtils.toKey(src), data);
                            }
                        } else {
                            // Without the cache every item reloads its bytes.
                            data = DataLoader.loadUriBytes(src);
                        }
                        final byte[] dataFinal = data;
                        return new dq1<Bitmap>() {
                            @Override
                            public void p(eq1<? super Bitmap> observer) {
                                Bitmap bitmap = ImageSaver.getInstance().decodeBytes(dataFinal, options);
                                observer.i(bitmap);
                                observer.b();
                            }
                        };

                    }
                });
            }
        };
    }

    /**
     * 读取Uri来源的数据并保存到文件
     *
     * @param path 保存路径
     */
    public static FlowableTransformer<Uri, Boolean> saveUriTransformer(final boolean useDisk, final String path) {
        return saveUriTransformer(useDisk, path, null);
    }

    /**
     * @param path    保存路径
     * @param options 解码参数，可为null
     */
    public static FlowableTransformer<Uri, Boolean> saveUriTransformer(final boolean useDisk, final String path, final DecodeOptions options) {
        // UriFileTransformer holds the cache flag, options and path, which UriFileFunction and
        // UriFileSingle read for each item.
        return new UriFileTransformer(useDisk, options, path);
    }

}
