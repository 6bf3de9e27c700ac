/*
 * Picks a black-and-white cut-off from a histogram: estimateThreshold finds the tallest bucket,
 * then a second peak favoured by its distance from the first, then the lowest, best-placed bucket
 * between the two.
 */
package image.util;

import com.google.zxing.NotFoundException;

import imaging.BinaryConverter;
import imaging.LuminanceInput;

public final class HistogramThreshold extends BinaryConverter {
    public static final byte[] EMPTY = new byte[0];
    public final int[] histogram = new int[32];
    public byte[] buffer = EMPTY;
    public BalanceMapper sink;

    public static int estimateThreshold(int[] histogram) throws NotFoundException {
        int i, maxX = 0, maxY = 0, maxValue = 0, secondX, secondScore;
        for (i = 0; i < histogram.length; i++) {
            int x = histogram[i];
            if (x > maxY) {
                maxX = i;
                maxY = x;
            }
            if (x > maxValue) maxValue = x;
        }
        // Second peak: buckets are weighted by their squared distance from the first peak
        for (i = 0, secondX = 0, secondScore = 0; i < histogram.length; i++) {
            int x = i - maxX, y = histogram[i] * x * x;
            if (y > secondScore) {
                secondX = i;
                secondScore = y;
            }
        }
        if (maxX <= secondX) {
            int t = maxX;
            maxX = secondX;
            secondX = t;
        }
        // Peaks must be more than length/16 buckets apart. With 32 buckets, peaks at 18 and 20
        // differ by 2, so the method throws NotFoundException.
        if (maxX - secondX <= histogram.length >> 4) throw NotFoundException.getNotFoundInstance();
        // Pick the valley between the two peaks
        int bestX = maxX - 1, bestScore = -1;
        for (i = maxX - 1; i > secondX; i--) {
            // The score rises as the count drops and as the bucket moves away from both peaks,
            // with distance from the second peak weighted squared.
            int x = i - secondX, y = (maxValue - histogram[i]) * ((maxX - i) * (x * x));
            if (y > bestScore) {
                bestX = i;
                bestScore = y;
            }
        }
        // Scales the chosen bucket index by 8, so bucket 12 returns 96.
        return bestX << 3;
    }

    public HistogramThreshold(LuminanceInput source) {
        super(source);
    }
}
