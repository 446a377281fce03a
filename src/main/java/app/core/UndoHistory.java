/*
 * position indexes the shown step in entries, -1 when empty, and committed with committedEntries
 * holds the commit point. record cuts redo steps and appends a frozen copy, undo and redo move
 * position and push a fresh mutable copy to the host's editor, and rollback swaps the saved list
 * back. setBitmap must run first, since the other methods index entries by position.
 */
package app.core;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;

/**
 * The editor's undo/redo history: a snapshot of the image after each step, the first being the
 * loaded photo. commit marks the step an effect starts from or the OK button applied, keeping the
 * steps as they are then; rollback goes back to them and lets the open effect restore its starting
 * image. A step saved to a file keeps that file's uri.
 */
public class UndoHistory {
    /**
     * bitmap is the immutable copy made by record; uri stays null until notifySaved marks this
     * step as saved.
     */
    public static class Entry {
        private final Bitmap bitmap;
        private final int type;
        private Uri uri;

        Entry(Bitmap bitmap, int type) {
            this.bitmap = bitmap;
            this.type = type;
        }

        public Uri getUri() {
            return uri;
        }
    }

    public ArrayList<Entry> entries = new ArrayList<>();
    private final EditLayoutController host;
    private int position = -1;
    private int committed = -1;
    /**
     * A new list holding the same Entry objects, so a uri set later on a shared entry shows in
     * both lists.
     */
    private ArrayList<Entry> committedEntries = new ArrayList<>();
    private Uri resultUri;

    public UndoHistory(EditLayoutController host) {
        this.host = host;
    }

    /** Starts the history with the loaded photo. */
    public void setBitmap(Bitmap bitmap, int type) {
        entries.clear();
        position = -1;
        record(bitmap, type);
        // Committing here makes the photo the rollback point.
        commit(false, null);
    }

    /** Adds a snapshot after the current step, dropping the steps that were undone. */
    public void record(Bitmap bitmap, int type) {
        // Drops every step after position: with 4 entries at position 1, entries 2 and 3 go and
        // the new one lands at index 2.
        while (entries.size() > position + 1) {
            entries.remove(entries.size() - 1);
        }
        // An immutable copy, so later drawing on the passed bitmap leaves the snapshot unchanged.
        entries.add(new Entry(bitmap.copy(Bitmap.Config.ARGB_8888, false), type));
        position = entries.size() - 1;
    }

    public boolean canUndo() {
        return position > 0;
    }

    public boolean canRedo() {
        return position < entries.size() - 1;
    }

    public void undo() {
        if (canUndo()) {
            position--;
            restore();
        }
    }

    public void redo() {
        if (canRedo()) {
            position++;
            restore();
        }
    }

    private void restore() {
        // A mutable copy goes to the editor, so drawing on it never alters the stored snapshot.
        host.getEditorController().setBitmap(entries.get(position).bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    public void commit(boolean saved, Uri uri) {
        committed = position;
        committedEntries = new ArrayList<>(entries);
        notifySaved(saved, uri);
    }

    public void notifySaved(boolean saved, Uri uri) {
        if (saved) {
            entries.get(position).uri = uri;
            resultUri = uri;
        }
    }

    /** Discards the open effect's steps; the effect puts back the image it started from. */
    public void rollback() {
        EffectBase effect = EditLayoutController.getCurrentEffect(host);
        if (effect != null) {
            effect.dispose();
        }
        entries = new ArrayList<>(committedEntries);
        position = committed;
    }

    public boolean isEmpty() {
        return entries.size() <= 1;
    }

    /** True once there is an edit to compare with the photo. */
    public boolean isAvailable() {
        return entries.size() > 1;
    }

    public Entry getSource() {
        return position < 0 ? null : entries.get(position);
    }

    public Uri getResultUri() {
        return resultUri;
    }

    /**
     * resultUri is kept, so getResultUri still answers after release.
     */
    public void release() {
        entries.clear();
        committedEntries.clear();
        position = -1;
        committed = -1;
    }
}
