/*
 * Checks the mod end to end: play starts the launcher in a fresh JVM whose working directory is
 * the test's temp dir, feeds it the given lines and returns its standard output. Because
 * config/bighead.json lives in that dir, a second play in the same test starts from what the first
 * one saved.
 */
package com.welraria;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each start is a child JVM: Mixin's state is global to one JVM.
class BigHeadTest {
    static final String DEFAULTS = "[green] Current head size: 1.8, width: 1.8, height: 1.8\n";

    @TempDir
    Path dir;

    /**
     * Closing standard input ends the client's read loop, so readAllBytes returns once the game
     * exits.
     */
    String play(String... lines) throws Exception {
        Process game = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.KnotClient")
            .directory(dir.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        game.getOutputStream().write(String.join("\n", lines).getBytes());
        game.getOutputStream().close();
        return new String(game.getInputStream().readAllBytes());
    }

    Path config() {
        return dir.resolve("config/bighead.json");
    }

    @Test
    void startLoadsTheSettingsAndHeadsizeShowsThem() throws Exception {
        assertEquals(DEFAULTS, play("/headsize"));
        Files.createDirectories(config().getParent());
        Files.writeString(config(), "{headSize: 2, headWidth: 3, headHeight: 4}");
        assertEquals("[green] Current head size: 2.0, width: 3.0, height: 4.0\n", play("/headsize"));
    }

    // HEAD_SCALE follows width or height only once the two are equal.
    @Test
    void headsizeSetsFollowsAndSaves() throws Exception {
        assertEquals("""
            [green] Head height set to: 2.0
            [green] Current head size: 1.8, width: 1.8, height: 2.0
            [green] Head width set to: 2.0
            """ + DEFAULTS.replace("1.8", "2.0"), play("/headsize height 2", "/headsize", "/headsize width 2", "/headsize"));
        // A fresh process shows 2.0 everywhere, so both changes reached the file.
        assertEquals(DEFAULTS.replace("1.8", "2.0"), play("/headsize"));
    }

    @Test
    void badScalesAreRefusedAndUnknownTypesAnswered() throws Exception {
        String refused = "[red] Expected a float from 0.1 to 5.0, found ";
        // 7 lies above 5.0 and x is no number, so the parser refuses both before any command runs,
        // the settings stay at their defaults and no file is written.
        assertEquals(refused + "'7'\n" + refused + "'x'\n" + DEFAULTS, play("/headsize size 7", "/headsize size x", "/headsize"));
        assertFalse(Files.exists(config()));
        // Width gets a green answer, not a parser error, and the next check expects the file to
        // exist afterwards.
        assertEquals("[green] Unknown type: Width\n", play("/headsize Width 2"));
        assertTrue(Files.exists(config()));
    }

    @Test
    void typeAndScaleHintsAreOffered() throws Exception {
        // The trailing space leaves an empty last word, so each line asks for hints for the next
        // word: after headsize, then after size.
        String[] hints = play("tab /headsize ", "tab /headsize size ").split("\n");
        assertEquals("suggestions: width, height, size", hints[0]);
        assertEquals(50, hints[1].split(", ").length);
    }

    @Test
    void toggleKeyFlipsAndSurvivesARestart() throws Exception {
        String off = "head scale: 1.0, 1.0, 1.0\nname tag lift: 0.0\n";
        // Either case of the letter presses the key: B turns the enabled default off, the second
        // run starts off from the saved file, and b turns it back on.
        assertEquals(off, play("B", "render"));
        assertEquals(off + "head scale: 1.8, 1.8, 1.8\nname tag lift: 0.54\n", play("render", "b", "render"));
    }

    // The tag rises with HEAD_SCALE alone, the same each frame: the stack is balanced.
    @Test
    void headAndNameTagFollowTheSettings() throws Exception {
        String frame = "head scale: 2.5, 2.5, 2.5\nname tag lift: 0.75\n";
        // With only height at 2.5 the head reads 1.8, 2.5, 1.8 and the tag keeps 0.54; once width
        // matches, two frames in a row give the same 2.5 and 0.75.
        assertEquals("""
            [green] Head height set to: 2.5
            head scale: 1.8, 2.5, 1.8
            name tag lift: 0.54
            [green] Head width set to: 2.5
            """ + frame + frame, play("/headsize height 2.5", "render", "/headsize width 2.5", "render", "render"));
    }
}
