// Stand-in for RxPaparazzo's size (com.github.miguelbcr:RxPaparazzo, not on Maven Central).
package com.miguelbcr.ui.rx_paparazzo2.entities.size;

public class CustomMaxSize {

    private final int maxImageSize;

    public CustomMaxSize(int maxImageSize) {
        this.maxImageSize = maxImageSize;
    }

    public int getMaxImageSize() {
        return maxImageSize;
    }
}
