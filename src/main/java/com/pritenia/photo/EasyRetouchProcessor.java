/*
 * Fills a masked region of a bitmap from the pixels around it. nativeInpainting copies the clipped
 * rectangle of pixels and mask into arrays, repeatedly fills the hole's current outer layer, and
 * writes the whole rectangle back once at the end. knownNeighbours is called twice per filled
 * pixel: first only to count, then to sum the channels.
 */
package com.pritenia.photo;

import android.graphics.Bitmap;

/**
 * Object removal. nativeInpainting fills the masked pixels of bmp inside the rectangle from their
 * unmasked surroundings, in place: layer by layer from the edge of the hole inwards, each pixel
 * takes the mean of its already known 8 neighbours (an onion-peel fill).
 */
public class EasyRetouchProcessor {
    private static final int MARGIN = 2;

    /**
     * bmp: mutable ARGB_8888; mask: ALPHA_8 of the same size, nonzero alpha = fill; the rectangle
     * (left, top, right, bottom) bounds the hole and is widened by a small margin to read its
     * border.
     */
    public static void nativeInpainting(Bitmap bmp, Bitmap mask, int left, int top, int right, int bottom) {
        // The rectangle grows by MARGIN on each side and is clipped to the bitmap. For example,
        // left 1 and right 50 on a 40-wide bitmap give x0 0, x1 40 and w 40. An empty rectangle
        // after clipping returns without changing anything.
        int x0 = Math.max(0, left - MARGIN);
        int y0 = Math.max(0, top - MARGIN);
        int x1 = Math.min(bmp.getWidth(), right + MARGIN);
        int y1 = Math.min(bmp.getHeight(), bottom + MARGIN);
        int w = x1 - x0;
        int h = y1 - y0;
        if (w <= 0 || h <= 0) {
            return;
        }
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, x0, y0, w, h);
        int[] m = new int[w * h];
        mask.getPixels(m, 0, w, x0, y0, w, h);
        boolean[] hole = new boolean[w * h];
        for (int i = 0; i < m.length; i++) {
            // Only the alpha byte of each mask pixel decides: alpha 0 keeps the pixel, any other
            // alpha marks it as hole, including masked pixels in the margin.
            hole[i] = (m[i] >>> 24) != 0;
        }
        int[] ring = new int[w * h];
        while (true) {
            // Pixels of the hole's current edge: those with a known neighbour.
            int n = 0;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int i = y * w + x;
                    if (hole[i] && knownNeighbours(hole, w, h, x, y, px, null) > 0) {
                        ring[n++] = i;
                    }
                }
            }
            // Stops when no hole pixel has a known neighbour. Either the hole is gone, or what
            // remains has nothing to grow from and keeps its original colour, as when the hole
            // covers the whole rectangle.
            if (n == 0) {
                break;
            }
            int[] filled = new int[n];
            long[] sum = new long[4];
            for (int k = 0; k < n; k++) {
                int i = ring[k];
                sum[0] = sum[1] = sum[2] = sum[3] = 0;
                // count is at least 1 here, because ring holds only pixels that had a known
                // neighbour and hole is unchanged until the layer is written, so there is no
                // division by zero. For example, three known neighbours with red 30, 60 and 91 sum
                // to 181, and 181 / 3 gives red 60 with the remainder dropped.
                int count = knownNeighbours(hole, w, h, i % w, i / w, px, sum);
                filled[k] = (int) (sum[0] / count) << 24 | (int) (sum[1] / count) << 16
                        | (int) (sum[2] / count) << 8 | (int) (sum[3] / count);
            }
            // Writing only after all the means are computed keeps this layer's new values out of
            // its own averages, so the result does not depend on scan order.
            for (int k = 0; k < n; k++) {
                px[ring[k]] = filled[k];
                hole[ring[k]] = false;
            }
        }
        bmp.setPixels(px, 0, w, x0, y0, w, h);
    }

    /** Counts the known 8-neighbours of (x, y) and, when sum is given, adds up their channels. */
    private static int knownNeighbours(boolean[] hole, int w, int h, int x, int y, int[] px, long[] sum) {
        int count = 0;
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                int nx = x + dx;
                int ny = y + dy;
                // Neighbours outside the rectangle are never read, so pixels at its edge average
                // fewer neighbours.
                if ((dx == 0 && dy == 0) || nx < 0 || ny < 0 || nx >= w || ny >= h) {
                    continue;
                }
                int j = ny * w + nx;
                if (hole[j]) {
                    continue;
                }
                count++;
                if (sum != null) {
                    int c = px[j];
                    sum[0] += c >>> 24;
                    sum[1] += (c >> 16) & 0xff;
                    sum[2] += (c >> 8) & 0xff;
                    sum[3] += c & 0xff;
                }
            }
        }
        return count;
    }
}
