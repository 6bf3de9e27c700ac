// Stand-in for BurstLinker's GifEncodeException (com.bilibili.burstlinker), a library no registry
// serves here.
package com.bilibili.burstlinker;

public class GifEncodeException extends Exception {
    public GifEncodeException(String message) {
        super(message);
    }
}
