// Stand-in for the BurstLinker GIF encoder (com.bilibili.burstlinker), a library no registry
// serves here. Only what the app calls: init(width, height, path), connect(bitmap, delayMs) for
// each frame and release(). It writes a looping GIF89a file; each frame is mapped onto a fixed
// 6x7x6 colour cube and LZW-compressed.
package com.bilibili.burstlinker;

import android.graphics.Bitmap;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BurstLinker {
    private OutputStream out;
    private int width;
    private int height;

    public void init(int width, int height, String path) throws GifEncodeException {
        if (width <= 0 || height <= 0) throw new GifEncodeException("Invalid size " + width + "x" + height);
        this.width = width;
        this.height = height;
        try {
            out = new BufferedOutputStream(new FileOutputStream(path));
            out.write("GIF89a".getBytes("US-ASCII"));
            writeShort(width);
            writeShort(height);
            out.write(0xF7); // global colour table, 8 bits per colour, 256 entries
            out.write(0);
            out.write(0);
            for (int i = 0; i < 256; i++) {
                int[] rgb = paletteColour(i);
                out.write(rgb[0]);
                out.write(rgb[1]);
                out.write(rgb[2]);
            }
            // Netscape extension: loop forever.
            out.write(new byte[]{0x21, (byte) 0xFF, 0x0B});
            out.write("NETSCAPE2.0".getBytes("US-ASCII"));
            out.write(new byte[]{0x03, 0x01, 0x00, 0x00, 0x00});
        } catch (IOException e) {
            throw new GifEncodeException(e.getMessage());
        }
    }

    public void connect(Bitmap bitmap, int delayMs) throws GifEncodeException {
        if (out == null) throw new GifEncodeException("init was not called");
        try {
            int[] pixels = new int[width * height];
            Bitmap frame = bitmap.getWidth() == width && bitmap.getHeight() == height
                    ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            if (frame != bitmap) frame.recycle();
            byte[] indices = new byte[pixels.length];
            for (int i = 0; i < pixels.length; i++) indices[i] = (byte) paletteIndex(pixels[i]);
            // Graphic control extension with the frame delay in hundredths of a second.
            out.write(new byte[]{0x21, (byte) 0xF9, 0x04, 0x00});
            writeShort(Math.max(0, delayMs) / 10);
            out.write(0);
            out.write(0);
            // Image descriptor covering the whole canvas, no local colour table.
            out.write(0x2C);
            writeShort(0);
            writeShort(0);
            writeShort(width);
            writeShort(height);
            out.write(0);
            writeLzw(indices);
        } catch (IOException e) {
            throw new GifEncodeException(e.getMessage());
        }
    }

    public void release() {
        if (out == null) return;
        try {
            out.write(0x3B);
            out.close();
        } catch (IOException ignored) {
        }
        out = null;
    }

    private static int[] paletteColour(int index) {
        if (index >= 252) return new int[]{0, 0, 0};
        int r = index / 42, g = (index / 6) % 7, b = index % 6;
        return new int[]{r * 255 / 5, g * 255 / 6, b * 255 / 5};
    }

    private static int paletteIndex(int argb) {
        int r = (argb >> 16) & 0xFF, g = (argb >> 8) & 0xFF, b = argb & 0xFF;
        return ((r * 5 + 127) / 255) * 42 + ((g * 6 + 127) / 255) * 6 + (b * 5 + 127) / 255;
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    /** Writes the LZW-compressed indices as GIF data sub-blocks (minimum code size 8). */
    private void writeLzw(byte[] indices) throws IOException {
        final int minCodeSize = 8, clear = 1 << minCodeSize, end = clear + 1;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        java.util.HashMap<Integer, Integer> table = new java.util.HashMap<>();
        int codeSize = minCodeSize + 1, next = end + 1;
        long acc = 0;
        int accBits = 0;
        acc |= (long) clear << accBits;
        accBits += codeSize;
        int prefix = indices.length > 0 ? (indices[0] & 0xFF) : -1;
        for (int i = 1; i < indices.length; i++) {
            int k = indices[i] & 0xFF;
            int key = (prefix << 8) | k;
            Integer found = table.get(key);
            if (found != null) {
                prefix = found;
                continue;
            }
            acc |= (long) prefix << accBits;
            accBits += codeSize;
            while (accBits >= 8) {
                data.write((int) (acc & 0xFF));
                acc >>>= 8;
                accBits -= 8;
            }
            if (next < 4096) {
                table.put(key, next++);
                if (next > (1 << codeSize) && codeSize < 12) codeSize++;
            } else {
                acc |= (long) clear << accBits;
                accBits += codeSize;
                table.clear();
                codeSize = minCodeSize + 1;
                next = end + 1;
            }
            prefix = k;
        }
        if (prefix >= 0) {
            acc |= (long) prefix << accBits;
            accBits += codeSize;
        }
        acc |= (long) end << accBits;
        accBits += codeSize;
        while (accBits > 0) {
            data.write((int) (acc & 0xFF));
            acc >>>= 8;
            accBits -= 8;
        }
        out.write(minCodeSize);
        byte[] bytes = data.toByteArray();
        for (int offset = 0; offset < bytes.length; offset += 255) {
            int length = Math.min(255, bytes.length - offset);
            out.write(length);
            out.write(bytes, offset, length);
        }
        out.write(0);
    }
}
