/*
 * Click handler for a row's delete control. It captures the adapter, the item and the item's
 * downloads index, and passes itself to ConfirmDeleteListener, which reads those fields once the
 * user confirms. Nothing is deleted from this class directly.
 */
package com.FendaNo.status.downloader.simple.video.picture.adapter;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.FendaNo.status.downloader.simple.video.picture.model.StatusItem;

// Asks for confirmation before deleting the item's file
class DeleteClickListener implements View.OnClickListener {

    final DownloadedStatusAdapter adapter;
    final StatusItem item;
    /**
     * Index into downloads, already adjusted for ad rows by the adapter and fixed at bind time.
     */
    final int position;


    DeleteClickListener(DownloadedStatusAdapter adapter, StatusItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;

    }

    @Override
    public void onClick(View v) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(adapter.context);
        dialogBuilder.setMessage("Delete this file?");

        // Only Yes deletes; No dismisses the dialog and leaves both the file and the list
        // untouched.
        dialogBuilder.setPositiveButton("Yes", new ConfirmDeleteListener(this));
        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialogBuilder.show();
    }
}
