package com.base.library.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class PriceUtils {

  /**
   * 格式化价格（逗号分割，保留两位小数）
   *
   * @param price   金额
   * @param roundUp 是否向上取整，否则四舍五入
   * @return 格式化后的价格
   */
  public static String formatPrice(double price, boolean roundUp) {
    // Grouping and rounding example: 1234.561 gives "1,234.57" with roundUp and "1,234.56"
    // without. The separators follow the default locale.
    DecimalFormat keepTwoDecimal = new DecimalFormat("#,##0.00");

    keepTwoDecimal.setRoundingMode(roundUp ? RoundingMode.CEILING : RoundingMode.HALF_UP);
    String priceString = keepTwoDecimal.format(price);
    return priceString;
  }

  /**
   * 去掉末尾的多余的0,保留最多两位小数
   *
   * @param number 数字字符串
   * @return 结果
   */
  public static String savedTwoDecimal(String number, boolean isFormat) {
    // Empty or non-numeric input gives "".
    if (TextUtils.isEmpty(number)) {
      return "";
    }
    try {
      return savedTwoDecimal(Double.valueOf(number), isFormat);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  public static String savedTwoDecimal(double number, boolean isFormat) {
    // "0.##" drops trailing zeros (3.10 becomes "3.1"). "0.00" keeps two decimals (3.10 stays
    // "3.10").
    DecimalFormat keepTwoDecimal = new DecimalFormat("0.##");
    if (isFormat) {
      keepTwoDecimal = new DecimalFormat("0.00");
    }
    keepTwoDecimal.setRoundingMode(RoundingMode.HALF_UP);
    String result = keepTwoDecimal.format(number);
    try {
      // Whole results collapse to an integer even in format mode, so 5.00 becomes "5". If the
      // locale uses a comma decimal separator, the parse throws and the formatted text is returned
      // as is.
      double net = Double.parseDouble(result);
      int temp = (int) net;
      if (net == temp) {
        result = "" + temp;
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }


  /**
   * 保留两位小数
   *
   * @param number 数字字符串
   * @return 结果
   */
  public static String keepTwoDecimal(String number) {
    if (TextUtils.isEmpty(number)) {
      return "";
    }
    try {
      // Always uses two decimals: "3.1" gives "3.10".
      return keepTwoDecimal(Double.valueOf(number), true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  public static String keepTwoDecimal(double number, boolean isFormat) {
    DecimalFormat keepTwoDecimal = new DecimalFormat("0.##");
    if (isFormat) {
      keepTwoDecimal = new DecimalFormat("0.00");
    }
    keepTwoDecimal.setRoundingMode(RoundingMode.HALF_UP);
    return keepTwoDecimal.format(number);
  }

  /**
   * 格式化金额
   *
   * @param price 金额
   * @return 格式化后的金额
   */
  public static String valueOf(double price) {
    return formatPrice(price);
  }

  /**
   * 格式化价格
   *
   * @param price 金额
   * @return 格式化后的价格
   */
  public static String valueOf(BigDecimal price) {
    return formatPrice(price.doubleValue());
  }

  /**
   * 格式化价格
   *
   * @param price 金额
   * @return 格式化后的价格
   */
  public static String formatPrice(double price) {
    // Rounds up to two decimals, then drops a lone ".0". So 12.001 gives "12.01", 12.0 gives "12",
    // and 12.5 gives "12.5", not "12.50". Plain digits are used, never an exponent.
    price = round(price);
    String plainPrice = BigDecimal.valueOf(price).toPlainString();
    String[] priceArray = plainPrice.split("\\.");
    if (priceArray.length == 2 && "0".equals(priceArray[1])) {
      return priceArray[0];
    }
    return plainPrice;
  }

  /**
   * 科学计数转字符串
   * eg:
   * 3.14E+5  ->>   314000.00
   */
  public static String scienceToString(double number) {
    DecimalFormat df = new DecimalFormat();
    // Always exactly two decimals, and grouping commas are stripped: 3.14E5 gives "314000.00".
    df.setMinimumFractionDigits(2);
    df.setMaximumFractionDigits(2);
    String result = df.format(number).replaceAll(",", "");
    System.out.println("SicenToComm" + result);
    return result;
  }

  /**
   * 向上取整保留两位小数
   *
   * @param price 金额
   * @return 取整后的金额
   */
  public static double round(double price) {
    return round(price, 2);
  }

  /**
   * 向上取整保留1位小数
   *
   * @param price 金额
   * @return 取整后的金额
   */
  public static double roundOne(double price) {
    return round(price, 1);
  }

  /**
   * 向上取整
   *
   * @param price 金额
   * @param scale 保留几位小数点
   * @return 取整后的金额
   */
  public static double round(double price, int scale) {
    // CEILING rounds toward positive infinity: 1.231 gives 1.24, and -1.239 gives -1.23.
    return round(price, scale, BigDecimal.ROUND_CEILING);
  }

  /**
   * 按舍入模式保留小数
   *
   * @param price        金额
   * @param scale        保留几位小数点
   * @param roundingMode 舍入模式
   * @return 舍入后的金额
   */
  public static double round(double price, int scale, int roundingMode) {
    // valueOf uses the shortest decimal form of the double. So 0.1 stays 0.10, where its exact
    // binary value would round up to 0.11.
    BigDecimal bigDecimal = BigDecimal.valueOf(price);
    bigDecimal = bigDecimal.setScale(scale, roundingMode);
    return bigDecimal.doubleValue();
  }

  public static String getFormatDivide3Price(double number) {
    // The pattern "#,###.00" prints zero as ".00", hence this branch. Other values below 1 also
    // have no leading digit, for example 0.5 gives ".50".
    if (number == 0) {
      return "0.00";
    }
    String pattern = "#,###.00";
    DecimalFormat df = new DecimalFormat(pattern);
    return df.format(number);
  }

}
