// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.ObjectUtils).
package com.blankj.utilcode.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    /**
     * False for null and for an empty string, collection, map or array.
     */
    public static boolean isNotEmpty(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() > 0;
        }
        if (obj instanceof Collection) {
            return !((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return !((Map<?, ?>) obj).isEmpty();
        }
        // An empty SparseArray counts as not empty here, unlike in AndroidUtilCode, which treats
        // it as empty.
        return !obj.getClass().isArray() || Array.getLength(obj) > 0;
    }
}
