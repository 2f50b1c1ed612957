/*
 * LRU bitmap cache for the ImageLoader; both the budget and each entry's size are counted in
 * kilobytes, and the no-argument constructor uses an eighth of the maximum heap.
 */
package com.eltetec.offerwall.utils.loader;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

  public BitmapCache() {
    this(defaultCacheSize());
  }

  public BitmapCache(int sizeInKiloBytes) {
    super(sizeInKiloBytes);
  }

  @Override
  public Bitmap getBitmap(String key) {
    return get(key);
  }

  @Override
  public void putBitmap(String key, Bitmap bitmap) {
    put(key, bitmap);
  }

  // Returns one eighth of the maximum heap size, in KB.
  public static int defaultCacheSize() {
    return (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
  }

  @Override
  public int sizeOf(String key, Bitmap bitmap) {
    int rows = bitmap.getRowBytes();
    int height = bitmap.getHeight();
    // Example: 400 row bytes × 300 rows = 120000 bytes, which gives 117 KB. Integer division
    // counts bitmaps under 1 KB as 0.
    return rows * height / 1024; // cache size is in KB
  }
}
