package common;

public class StringUtils {

    /** null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
