/*
 * Shows the files saved in the StatusSaverAcme folder on external storage as a list, newest first,
 * or a "no downloads" text when there are none. onCreateView inflates the layout, finds both views
 * and starts with an empty path list. On each resume, onResume detaches the old adapter and calls
 * loadFiles, which checks both storage permissions, lists and sorts the folder, and wraps each
 * absolute path in a StatusItem. loadFiles then installs a new adapter and layout manager, after
 * which onResume scrolls back to the row that onPause recorded.
 */
package com.FendaNo.status.downloader.simple.video.picture.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.FendaNo.status.downloader.simple.video.picture.R;
import com.FendaNo.status.downloader.simple.video.picture.adapter.DownloadedStatusAdapter;
import com.FendaNo.status.downloader.simple.video.picture.model.StatusItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class DownloadedFragment extends Fragment {

    private RecyclerView recyclerView;
    private DownloadedStatusAdapter adapter;
    TextView noDownloadsText;
    private File[] downloadedFiles;
    /**
     * Absolute paths in the same newest-first order as downloadedFiles; it is the only input
     * loadFiles uses to build mediaItems.
     */
    private ArrayList<String> filePaths;
    /**
     * Index of the first visible row, taken in onPause; it is 0 until the first pause.
     */
    private int scrollPosition;
    private boolean permissionRequested;

    private ArrayList<StatusItem> mediaItems = new ArrayList<>();


    // Sorts files newest first.
    private void sortByModified(File[] files) {
        // A larger lastModified sorts earlier, so times 300, 100 and 200 end up as 300, 200, 100;
        // equal times return 0, and because Arrays.sort on objects is stable, ties keep their
        // listFiles order.
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File object1, File object2) {
                if (object1.lastModified() > object2.lastModified()) {
                    return -1;
                } else if (object1.lastModified() < object2.lastModified()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * Builds the list in two halves: the first refreshes filePaths and the empty-state views only
     * when permissions are granted, and the second always rebuilds mediaItems and the adapter from
     * whatever filePaths holds.
     */
    private void loadFiles() {

        String statusSaver = Environment.getExternalStorageDirectory().toString() + "/StatusSaverAcme";
        int StoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermison = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Both read and write must be granted; if either is missing, filePaths keeps its previous
        // contents and the list below is rebuilt from them.
        if (StoragePermission == PackageManager.PERMISSION_GRANTED && writePermison == PackageManager.PERMISSION_GRANTED) {
            try {
                File directory = new File(statusSaver);
                // When the path is not a directory, filePaths and the visibility of both views are
                // left as they were.
                if (directory.isDirectory()) {


                    // listFiles returns null on an I/O error, so both a null result and an empty
                    // folder take the "no downloads" branch.
                    downloadedFiles = directory.listFiles();

                    if (downloadedFiles != null) {
                        sortByModified(downloadedFiles);
                    }

                    filePaths = new ArrayList<String>();

                    if (downloadedFiles != null && downloadedFiles.length > 0) {
                        for (File i : downloadedFiles) {

                            String filepaths = i.getAbsolutePath();
                            filePaths.add(filepaths);
                        }
                        noDownloadsText.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        noDownloadsText.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (!permissionRequested) {
            // Request code 20 identifies this request in the permission result callback.
            // It is asked once per fragment, so a denied prompt does not come back on every resume.
            permissionRequested = true;
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20);

        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        Log.d("AsdfilesPaths2", "setAdapter: " + filePaths.size());

        if (mediaItems != null) {
            mediaItems = null;
        }
        // A new list on each call means the new adapter never shares a list with the adapter that
        // onResume cleared.
        mediaItems = new ArrayList<>();


        try {
            if (filePaths != null && filePaths.size() > 0) {
                for (String i : filePaths) {

                    mediaItems.add(new StatusItem(i));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new adapter is created on every load, so the notifyDataSetChanged in onResume acts on
        // this adapter, not on the one that was detached.
        adapter = new DownloadedStatusAdapter(getActivity(), mediaItems);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DownloadedStatusAdapter.ItemClickListener() {


        });

    }


    // Remembers the current scroll position.
    @Override
    public void onPause() {
        super.onPause();
        try {
            // The cast relies on the LinearLayoutManager set in loadFiles; if there is none yet,
            // the exception is caught and the old position is kept.
            scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Reloads the list and restores the saved scroll position.
    @Override
    public void onResume() {
        try {
            // The adapter is detached before its backing list is emptied, so the view never holds
            // an adapter whose data changed without notice.
            recyclerView.setAdapter(null);
            mediaItems.clear();
            loadFiles();
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(
                    scrollPosition);
        } catch (Exception e) {
            e.printStackTrace();
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scrollPosition, 0);

        }
        // The superclass call comes last, after the list has been rebuilt and scrolled.
        super.onResume();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_downloaded, container, false);
        // Starting with an empty list means loadFiles can log the size and build an empty adapter
        // even when permission is denied.
        filePaths = new ArrayList<>();

        recyclerView = rootView.findViewById(R.id.recycler_dwnlded_imgs);
        noDownloadsText = rootView.findViewById(R.id.txt_no_dwnlded);

        return rootView;


    }

}
