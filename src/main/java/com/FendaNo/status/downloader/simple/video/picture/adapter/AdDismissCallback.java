/*
 * Finishes a confirmed delete that was held back while an interstitial was on screen. It removes
 * the file and its list entry using the state held by the originating DeleteClickListener.
 */
package com.FendaNo.status.downloader.simple.video.picture.adapter;

import com.google.android.gms.ads.AdListener;

// Deletes the file once the interstitial ad is closed
class AdDismissCallback extends AdListener {
    final ConfirmDeleteListener confirmListener;

    AdDismissCallback(ConfirmDeleteListener confirmListener) {
        this.confirmListener = confirmListener;

    }

    @Override
    public void onAdClosed() {

        DeleteClickListener deleteListener = confirmListener.deleteListener;
        deleteListener.adapter.deleteFile(deleteListener.item.getPath());

        // remove(int) drops by index, and position is already the downloads index rather than the
        // adapter row, so ad rows are not counted.
        deleteListener.adapter.downloads.remove(deleteListener.position);

        deleteListener.adapter.notifyDataSetChanged();
    }
}
