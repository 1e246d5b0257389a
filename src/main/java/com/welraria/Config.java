/*
 * Holds the mod's settings in one shared static object and reads or writes them as JSON in
 * config/bighead.json under the working directory.
 */
package com.welraria;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class Config {
    // The game directory is the working directory.
    private static final Path FILE = Path.of("config", "bighead.json");

    public static Settings settings = new Settings();

    public static class Settings {
        public float headSize = 1.8f;
        public float headWidth = 1.8f;
        public float headHeight = 1.8f;
        public boolean enabled = true;
    }

    public static void load() {
        try {
            if (Files.exists(FILE)) {
                // A missing file keeps the current settings; Gson builds Settings with its
                // no-argument constructor, so a key absent from the file, such as enabled in the
                // test's file, keeps its default.
                settings = new Gson().fromJson(Files.readString(FILE), Settings.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void save() {
        try {
            // writeString fails if config/ does not exist yet.
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, new Gson().toJson(settings));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
