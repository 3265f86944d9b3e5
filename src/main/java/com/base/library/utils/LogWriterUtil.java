/*
 * Singleton that opens a buffered writer on a log file and writes one timestamped entry to it.
 * initWriter must run before every writer call, because writer closes both streams after its
 * single write, and both fields are shared by all callers of instance().
 */
package com.base.library.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Date;

/**
 * 打印log到log文件中
 */

public class LogWriterUtil {

  private FileWriter fileWriter;
  private Writer mWriter;

  private static class SingleHolder {
    private static LogWriterUtil instance = new LogWriterUtil();
  }

  private LogWriterUtil() {
  }

  public static LogWriterUtil instance() {
    return SingleHolder.instance;
  }

  /**
   * 初始化 writer
   *
   * @param logFilePath log文件地址
   * @param isAppend    是否追加
   * @return LogWriterUtil
   * @throws IOException IOException
   */
  public LogWriterUtil initWriter(Context context, String logFilePath, boolean isAppend) throws IOException {
    if (TextUtils.isEmpty(logFilePath)) {
      throw new RuntimeException("文件地址不能为空");
    }

    File file = new File(logFilePath);

    // createNewFile needs the parent folder to exist, otherwise it throws IOException; the media
    // scan is started with an empty completion callback.
    if (!file.exists()) {
      file.createNewFile();
      MediaScannerConnection.scanFile(context, new String[]{logFilePath}, new String[]{"text/directory"}, new MediaScannerConnection.OnScanCompletedListener() {
        @Override
        public void onScanCompleted(String path, Uri uri) {
        }
      });
    }
    fileWriter = new FileWriter(logFilePath, isAppend);
    mWriter = new BufferedWriter(fileWriter, 2048);

    return this;
  }

  public void writer(String content) throws IOException {
    if (mWriter == null) {
      return;
    }
    // Empty or null content writes only CRLF and a space; otherwise the yyyy-MM-dd HH:mm:ss stamp,
    // eight dashes, the content and CRLF.
    if (TextUtils.isEmpty(content)) {
      mWriter.write("\r\n ");
    } else {
      mWriter.write(DateUtil.timeLongToString(DateUtil.DateType.YEAR_MONTH_DAY_HOUR_mm_ss, new Date()));
      mWriter.write("--------" + content + "\r\n");
    }

    mWriter.flush();
    mWriter.close();
    fileWriter.close();
  }
}
