/*
 * Gathers small file helpers: writing and reading one Serializable object in an app-private file,
 * building paths under an img folder in internal storage, appending timestamped lines to a log
 * file that must already exist, and creating uniquely named jpg files under the app's external
 * pictures folder. I/O failures are printed and swallowed, showing up as false, null or a file
 * that may not exist, rather than thrown.
 */
package com.base.library.utils;

import android.content.Context;
import android.os.Environment;

import com.base.library.LibApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class FileUtils {

    /**
     * Relative folder under the external pictures directory that createImageFile creates files in:
     * mFood/images.
     */
    private static final String APP_DIR = "mFood";
    private static final String APP_IMAGE_DIR = APP_DIR + "/images";

    private static final String JPEG_FILE_PREFIX = "IMG_";
    private static final String JPEG_FILE_SUFFIX = "jpg";

    /**
     * 写入文件到磁盘
     *
     * @param context  当前上下文
     * @param fileName 文件名
     * @param o        对象
     * @return 是否写入成功
     */
    public static boolean saveSerializable(Context context, String fileName, Serializable o) {
        boolean bRet = false;
        ObjectOutputStream oos = null;
        try {
            // MODE_PRIVATE replaces any earlier content; a failure on close is only printed, so an
            // object already written still returns true.
            oos = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE));
            oos.writeObject(o);
            bRet = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bRet;
    }

    /**
     * 从文件里读对象
     *
     * @param context  当前上下文
     * @param fileName 文件名
     * @return 读取到的对象，失败为null
     */
    public static Serializable readSerializable(Context context, String fileName) {
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        Serializable ser = null;
        try {
            fis = context.openFileInput(fileName);
            ois = new ObjectInputStream(fis);
            // Any failure, such as a missing file, corrupt data or a class that no longer matches
            // the stored one, leaves ser null.
            ser = (Serializable) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fis != null) {
                // The stream header could not be read, so only the file stream is open.
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return ser;
    }

    /**
     * 初始化项目根目录下的保存图片的文件夹
     */
    public static void initAppRootImgPath() {
        // Same img folder under internal files that getAppImgFile builds; that method creates
        // nothing, so this must run before files there are written. The mkdirs result is ignored.
        File pictureRootFile = new File(LibApplication.instance().getFilesDir(), "img");
        if (!pictureRootFile.exists()) {
            pictureRootFile.mkdirs();
        }
    }

    /**
     * @param pictureName 图片名称
     * @return pictureName对应的图片File对象, 该图片:
     * 1. 存在于项目根目录下的图片文件夹下
     * 2. 图片名称为pictureName
     */
    public static File getAppImgFile(String pictureName) {
        File pictureRootFile = new File(LibApplication.instance().getFilesDir(), "img");
        File pictureFile = new File(pictureRootFile, pictureName);
        return pictureFile;
    }


    /**
     * 向已存在的文件写入日志
     *
     * @param logFilePath logFile路径 比如 +"/"+"mFood_log.txt"
     * @param pInfo       info
     */
    public static void logWriteIo(String logFilePath, String pInfo) {
        File file = new File(logFilePath);
        // The log file is never created here; a missing one makes the call a silent no-op.
        if (!file.exists()) {
            return;
        }

        FileWriter fw = null;
        PrintWriter pw = null;
        try {
            // 追加内容
            fw = new FileWriter(file, true);

            // The yyyy-MM-dd HH:mm stamp is followed directly by pInfo with no separator, so a
            // stamp ending 10:05 and the text boot give 10:05boot and then CRLF.
            fw.write(DateUtil.timeLongToString(DateUtil.DateType.YEAR_MONTH_DAY_HOUR_mm, System.currentTimeMillis()));
            fw.write(pInfo + "\r\n");
            fw.flush();
            pw = new PrintWriter(fw);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                    if (pw != null) {
                        pw.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 创建一个临时文件，并确保目录is存在。
     *
     * @return 图片文件
     */
    public static File createImageFile() {
        File storageDir = new File(
                LibApplication.instance().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                APP_IMAGE_DIR);

        return createFile(storageDir, JPEG_FILE_PREFIX, JPEG_FILE_SUFFIX);
    }

    /**
     * 创建一个临时文件，并确保目录is存在。
     *
     * @param storageDir 暂存路径
     * @param prefix     前缀
     * @param suffix     后缀
     * @return 文件
     */
    public static File createFile(
            File storageDir,
            String prefix,
            String suffix) {

        // mkdirs also creates missing parents; its result is ignored, so a folder that cannot be
        // made shows up only later when the file is created.
        if (!storageDir.exists() || !storageDir.isDirectory()) {
            //noinspection ResultOfMethodCallIgnored
            storageDir.mkdirs();
        }

        // Yields prefix_stamp_hash.suffix; with IMG_ the prefix's own underscore doubles, giving
        // IMG__, then the yyyy-MM-dd HH:mm:ss stamp, an underscore, the hash and .jpg, so the name
        // holds a space and colons.
        String fileName = String.format("%s_%s.%s",
                prefix,
                generateImageRandomFileName(),
                suffix);

        File tmpFile = new File(storageDir, fileName);

        // An existing file is returned as is; a failed createNewFile is only printed, so the
        // returned File may not exist on disk.
        if (!tmpFile.exists()) {
            try {
                //noinspection ResultOfMethodCallIgnored
                tmpFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return tmpFile;
    }

    public static String generateImageRandomFileName() {
        // Locale.US keeps %d in ASCII digits; two names made in the same second differ only by the
        // absolute hash of a fresh random UUID.
        return String.format(Locale.US, "%s_%d",
                DateUtil.timeLongToString(
                        DateUtil.DateType.YEAR_MONTH_DAY_HOUR_mm_ss,
                        new Date()),
                Math.abs(generateUUID().hashCode())
        );
    }

    /**
     * 生成uuid
     *
     * @return String
     * 9472c4ce-7dd2-4429-9b14-c000869a8f42
     */
    public static String generateUUID() {
        // Random UUID in its 36-character hyphenated form.
        return UUID.randomUUID().toString();
    }
}
