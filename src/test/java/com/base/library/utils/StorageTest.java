/*
 * Covers the storage helpers: serializable objects in app storage, image file locations, two log
 * writers, and download ids kept by SpDownloadUtils. Files live under the Robolectric app's files
 * and cache directories, and read decodes them as UTF-8 so written text can be matched with
 * regular expressions.
 */
package com.base.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.base.library.LibApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    private static Context app() {
        return LibApplication.instance();
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void serializablesAreSavedAndReadBack() {
        ArrayList<String> orders = new ArrayList<>(Arrays.asList("a", "b"));
        assertTrue(FileUtils.saveSerializable(app(), "orders", orders));
        assertEquals(orders, FileUtils.readSerializable(app(), "orders"));
        // A name with a path separator is not saved and gives false instead of throwing.
        assertFalse(FileUtils.saveSerializable(app(), "dir/orders", orders));
        // Reading a name that was never saved gives null.
        assertNull(FileUtils.readSerializable(app(), "missing"));
    }

    @Test
    public void imagesLiveInTheAppFolders() {
        // getAppImgFile maps a name into the img folder under getFilesDir and creates that folder.
        File img = FileUtils.getAppImgFile("a.png");
        assertEquals(new File(app().getFilesDir(), "img/a.png"), img);
        assertTrue(img.getParentFile().isDirectory());
        // createImageFile creates an empty file named IMG__ plus the date and time to the second,
        // an underscore, digits and .jpg.
        File photo = FileUtils.createImageFile();
        assertTrue(photo.isFile());
        assertTrue(photo.getParentFile().getPath().endsWith("mFood/images"));
        assertTrue(photo.getName().matches("IMG__\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d_\\d+\\.jpg"));
    }

    @Test
    public void logWriteIoAppendsOnlyToAnExistingFile() throws Exception {
        File log = new File(app().getCacheDir(), "mFood_log.txt");
        // logWriteIo does not create a missing file, so this first write is lost.
        FileUtils.logWriteIo(log.getPath(), "lost");
        assertFalse(log.exists());
        assertTrue(log.createNewFile());
        FileUtils.logWriteIo(log.getPath(), "one");
        FileUtils.logWriteIo(log.getPath(), "two");
        // Each call appends one line: a minute-precision timestamp, the text with no separator,
        // then CRLF.
        assertTrue(read(log).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\done\\r\\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\dtwo\\r\\n"));
    }

    @Test
    public void logWriterWritesOneEntryPerInit() throws Exception {
        File log = new File(app().getCacheDir(), "writer.txt");
        try {
            // An empty path makes initWriter throw a RuntimeException.
            LogWriterUtil.instance().initWriter(app(), "", true);
            fail();
        } catch (RuntimeException expected) {
        }
        LogWriterUtil.instance().initWriter(app(), log.getPath(), true).writer("first");
        LogWriterUtil.instance().initWriter(app(), log.getPath(), true).writer("");
        // After appending "first" and then an empty message, the file holds a single timestamped
        // entry, with "--------" between the time and the text.
        assertTrue(read(log).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d--------first\\r\\n\\r\\n "));
        // Passing false overwrites instead of appending, so "first" is gone.
        LogWriterUtil.instance().initWriter(app(), log.getPath(), false).writer("again");
        assertTrue(read(log).endsWith("--------again\r\n"));
        assertFalse(read(log).contains("first"));
    }

    @Test
    public void downloadIdsAndUrlsAreKept() {
        SpDownloadUtils downloads = SpDownloadUtils.instance();
        // An unknown key reads as 0.
        assertEquals(Long.valueOf(0), downloads.getDownLoadId("apk"));
        downloads.putDownloadId("apk", 12L);
        downloads.putDownloadUrlById("http://localhost/a.apk", 12L);
        assertEquals(Long.valueOf(12), downloads.getDownLoadId("apk"));
        assertEquals("http://localhost/a.apk", downloads.getDownloadUrlById(12L));
        downloads.remove("apk");
        assertEquals(Long.valueOf(0), downloads.getDownLoadId("apk"));
    }

    @Test
    public void onlyTheNewestLaunchImageIdStays() {
        SpDownloadUtils downloads = SpDownloadUtils.instance();
        // Storing a new launch id removes the earlier one, so "old" reads back as 0.
        downloads.putLaunchDownloadId("old", 1L);
        downloads.putLaunchDownloadId("new", 2L);
        assertEquals(Long.valueOf(0), downloads.getLaunchDownLoadId("old"));
        assertEquals(Long.valueOf(2), downloads.getLaunchDownLoadId("new"));
    }

}
