/*
 * One callback carrying both flags, so a listener updates undo and redo together.
 */
package app.core;

/**
 * Told whether undo and redo are possible after each change of an UndoRedoQueue.
 */
public interface UndoRedoListener {
    void onUndoRedoStateChanged(boolean canUndo, boolean canRedo);
}
