/*
 * Handles the Yes button of the delete confirmation and routes the delete through whichever
 * interstitial instance the adapter currently holds.
 */
package com.FendaNo.status.downloader.simple.video.picture.adapter;

import android.content.DialogInterface;

// Shows the interstitial if it is loaded and deletes once it closes, otherwise deletes right away
class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final DeleteClickListener deleteListener;

    ConfirmDeleteListener(DeleteClickListener deleteListener) {

        this.deleteListener = deleteListener;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {


        // The listener is attached before isLoaded is checked, so closing a shown ad runs
        // AdDismissCallback's delete. When no ad is loaded, nothing fires that listener and the
        // else branch deletes instead, so the delete runs once on either path.
        deleteListener.adapter.interstitialAd.setAdListener(new AdDismissCallback(this));

        if (deleteListener.adapter.interstitialAd.isLoaded()) {

            deleteListener.adapter.interstitialAd.show();

        } else {

            deleteListener.adapter.deleteFile(deleteListener.item.getPath());

            deleteListener.adapter.downloads.remove(deleteListener.position);

            deleteListener.adapter.notifyDataSetChanged();
        }
    }
}
