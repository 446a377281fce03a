/*
 * Keeps a bounded history of bitmap checkpoints for an editor, steps through it for undo and redo,
 * and tells a listener whether undo and redo are available. Each addCheckPoint saves the bitmap
 * asynchronously through SingleCheckpointSaver, raising a static count of pending saves that the
 * saver's finish callback lowers. position indexes the current checkpoint and count is the number
 * of entries undo and redo can reach. Undo and redo move position by one and restore that
 * checkpoint, either blocking or through a callback. reset deletes the cache files and rewinds
 * both indices.
 */
package app.core;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;

public class UndoRedoQueue implements View.OnClickListener {
    private static final String TAG = "OperationQueue";
    private static final int MAX_CHECK_POINTS = 11;
    /**
     * Static, so pending saves are counted across every queue; addCheckPoint refuses new
     * checkpoints while more than one is pending.
     */
    private static int activeOperations = 0;
    private UndoRedoListener listener;
    /**
     * Index of the current checkpoint; -1 means the history is empty.
     */
    private int position = -1;
    /**
     * Entries undo and redo can reach; redo is possible while position < count - 1.
     */
    private int count = 0;
    private ArrayList<SingleCheckpointSaver> checkPoints = new ArrayList();
    /**
     * Zero-length array used only as the monitor for counter updates.
     */
    private byte[] lock = new byte[0];
    /**
     * Set when a checkpoint is skipped because saves are pending, and cleared by the next accepted
     * one.
     */
    public boolean hasPendingChanges = false;
    private boolean flag = false;
    private EditLayoutController host;

    public UndoRedoQueue(EditLayoutController host) {
        this.host = host;
    }

    private void releaseOperations() {
        SingleCheckpointSaver.deleteCacheFiles();
    }

    private SingleCheckpointSaver createCheckPoint(Bitmap bitmap) {
        Logger.verbose("OperationQueue", "getCheckPoint");
        // The finish callback balances the beginOperation call that addCheckPoint makes before
        // this save starts.
        SingleCheckpointSaver checkPoint = new SingleCheckpointSaver(this.host.getEditorController(), new SingleCheckpointSaver.FinishListener() {
            @Override
            public void onFinish() {
                UndoRedoQueue.this.endOperation();
            }
        });
        checkPoint.saveAsync(bitmap);
        return checkPoint;
    }

    private void restoreCheckPoint(SingleCheckpointSaver point) {
        Logger.verbose("OperationQueue", "setCheckPoint");
        try {
            // Blocks until the saved bitmap is available; any failure is printed and passed to
            // CrashHelper with the editor controller.
            point.retrieveOrWait();
        } catch (Exception e) {
            e.printStackTrace();
            CrashHelper.handleCrash(this.host.getEditorController());
        }
    }

    private void restoreCheckPointWith(SingleCheckpointSaver point, BitmapCallback callback) {
        Logger.verbose("OperationQueue", "setCheckPoint");
        try {
            point.retrieve(callback);
        } catch (Exception e) {
            e.printStackTrace();
            CrashHelper.handleCrash(this.host.getEditorController());
        }
    }

    public void addCheckPoint(Bitmap bitmap, boolean ignoreCheck) {
        // Example: with one save pending (activeOperations 1) the add goes ahead; with two pending
        // it is skipped unless ignoreCheck is true.
        if (activeOperations <= 1 || ignoreCheck) {
            this.hasPendingChanges = false;
            int i;
            // After eleven adds position is 10 and count is 11; a twelfth add removes index 0 and
            // inserts the new checkpoint at index 10, so count stays 11.
            if (this.position < 10) {
                // Adding after an undo sets count to the new position + 1, which drops the redo
                // range.
                i = this.position + 1;
                this.position = i;
                this.count = i + 1;
            } else {
                this.checkPoints.remove(0);
            }
            // Counted before the save starts, so the finish callback's decrement cannot come
            // first.
            beginOperation();
            this.checkPoints.add(this.position, createCheckPoint(bitmap));
            Logger.verbose("OperationQueue", String.format("addCheckPoint. pos: %d    num: %d", this.position, this.count));
            // With two or more entries undo becomes possible; redo is never available right after
            // an add.
            if (this.count > 1) {
                if (this.listener != null) {
                    this.listener.onUndoRedoStateChanged(true, false);
                    return;
                }
                return;
            }
            if (this.listener != null) {
                this.listener.onUndoRedoStateChanged(false, false);
                return;
            }
            return;
        }
        this.hasPendingChanges = true;
    }

    public void beginOperation() {
        synchronized (this.lock) {
            activeOperations++;
        }
    }

    public boolean canRedo() {
        return this.position < this.count - 1;
    }

    public boolean canUndo() {
        return this.position > 0;
    }

    public EditLayoutController getHost() {
        return this.host;
    }

    public boolean getFlag() {
        return this.flag;
    }

    public void endOperation() {
        synchronized (this.lock) {
            activeOperations--;
            // The clamp stops a late finish callback, such as one arriving after reset zeroed the
            // counter, from making it negative.
            if (activeOperations < 0) {
                activeOperations = 0;
            }
        }
    }

    public boolean redo() {
        // Example: with position 2 and count 5, redo moves to 3 and reports both directions
        // available; a redo from 3 to 4 makes redo unavailable.
        if (this.position >= this.count - 1) {
            Logger.verbose("OperationQueue", String.format("cannot redo. pos: %d    num: %d", this.position, this.count));
            return false;
        }
        this.position++;
        restoreCheckPoint(this.checkPoints.get(this.position));
        if (this.position < this.count - 1) {
            if (this.listener != null) {
                this.listener.onUndoRedoStateChanged(true, true);
            }
        } else if (this.listener != null) {
            this.listener.onUndoRedoStateChanged(true, false);
        }
        return true;
    }

    /**
     * Same as redo, but the checkpoint is handed to callback instead of being waited for.
     */
    public boolean redoWith(BitmapCallback callback) {
        if (this.position >= this.count - 1) {
            Logger.verbose("OperationQueue", String.format("cannot redo. pos: %d    num: %d", this.position, this.count));
            return false;
        }
        this.position++;
        restoreCheckPointWith(this.checkPoints.get(this.position), callback);
        if (this.position < this.count - 1) {
            if (this.listener != null) {
                this.listener.onUndoRedoStateChanged(true, true);
            }
        } else if (this.listener != null) {
            this.listener.onUndoRedoStateChanged(true, false);
        }
        return true;
    }

    public void reset() {
        releaseOperations();
        this.position = -1;
        this.count = 0;
        // Zeroed even while saves are still running; the clamp in endOperation absorbs their late
        // decrements.
        activeOperations = 0;
    }

    public boolean reapplyCurrent() {
        // Returns false when the history is empty, with position at -1.
        if (this.position < 0 || this.position > this.count) {
            return false;
        }
        restoreCheckPoint(this.checkPoints.get(this.position));
        return true;
    }

    public void setListener(UndoRedoListener listener) {
        this.listener = listener;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean undo() {
        // Undo stops at index 0, so the first checkpoint is the base state.
        if (this.position <= 0) {
            Logger.verbose("OperationQueue", String.format("cannot undo. pos: %d    num: %d", this.position, this.count));
            return false;
        }
        this.position--;
        restoreCheckPoint(this.checkPoints.get(this.position));
        Logger.verbose("OperationQueue", String.format("undo. pos: %d    num: %d", this.position, this.count));
        // At index 0 undo is reported unavailable, and redo is available after any successful
        // undo.
        if (this.position > 0) {
            if (this.listener != null) {
                this.listener.onUndoRedoStateChanged(true, true);
            }
        } else if (this.listener != null) {
            this.listener.onUndoRedoStateChanged(false, true);
        }
        return true;
    }

    /**
     * Same as undo, but the checkpoint is handed to callback instead of being waited for.
     */
    public boolean undoWith(BitmapCallback callback) {
        if (this.position <= 0) {
            Logger.verbose("OperationQueue", String.format("cannot undo. pos: %d    num: %d", this.position, this.count));
            return false;
        }
        this.position--;
        restoreCheckPointWith(this.checkPoints.get(this.position), callback);
        Logger.verbose("OperationQueue", String.format("undo. pos: %d    num: %d", this.position, this.count));
        if (this.position > 0) {
            if (this.listener != null) {
                this.listener.onUndoRedoStateChanged(true, true);
            }
        } else if (this.listener != null) {
            this.listener.onUndoRedoStateChanged(false, true);
        }
        return true;
    }

    /**
     * Click events are accepted and ignored.
     */
    @Override
    public void onClick(View view) {
    }
}
