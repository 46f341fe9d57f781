/*
 * Serves as the gallery content provider that the base class's gallery helper registers under
 * "media". Tests fill the static PATHS before a screen queries, and query turns each path into one
 * cursor row. Inserts, deletes and updates change nothing.
 */
package com.ralsazo.circle;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** The device's photo gallery (MediaStore "media"): answers every image query with the paths a test put here. */
public class FakeMediaProvider extends ContentProvider {
    /**
     * Static and shared across instances; gallery() clears it before adding, and insertion order
     * is kept in the rows.
     */
    static final List<String> PATHS = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String path : PATHS) {
            Object[] row = new Object[projection.length];
            // Only the first projected column gets the path, whatever column the caller asked for
            // first; the rest stay null.
            row[0] = path;
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
