/*
 * Holds the path of one status file; the path is fixed at construction and only read back.
 */
package com.FendaNo.status.downloader.simple.video.picture.model;

/**
 * One downloaded status file, known by its path.
 */
public class StatusItem {
    private final String path;

    public StatusItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
