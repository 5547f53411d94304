/*
 * Gson target for a room search response whose "RoomSearch" object holds a cursor string, a size
 * and a list of rooms.
 */
package com.atlassian.mobilekit.module.directory;

import com.atlassian.mobilekit.module.directory.model.Room;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomSearchResult {

    /**
     * Gson fills these fields by their own names; any that are missing in the JSON stay null or 0.
     */
    public static class Cursor {

        private String cursor;
        private int size;
        private List<Room> result;

        public String getCursor() {
            return cursor;
        }

        public int getSize() {
            return size;
        }

        public List<Room> getResult() {
            return result;
        }
    }

    @SerializedName("RoomSearch")
    private Cursor cursor;

    public Cursor getCursor() {
        return cursor;
    }
}
