package com.vm.android.harmony.entity;

/**
 * Background image choices.
 */
public enum BackgroundChoice {
    Day("background1.jpg"),
    Evening("background2.jpg"),
    Night("background3.jpg"),
    /**
     * Automatic has no file, so getFileName returns null for it and callers must handle that.
     */
    Automatic(null);

    private BackgroundChoice(String filename) {
        fileName = filename;
    }

    /**
     * Returns the choice with the given enumeration name, or null if there is none.
     */
    public static BackgroundChoice fromName(String name) {
        // Matching is case-sensitive. A null name throws NullPointerException, which this catch
        // does not handle.
        try {
            return Enum.valueOf(BackgroundChoice.class, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public final String getFileName() {
        return fileName;
    }

    private String fileName;
}
