package com.base.library.utils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 数组功能类
 */

public final class ArrayUtils {

    /**
     * Null and zero-length arrays are both empty.
     */
    public static <T> boolean isEmpty(T[] list) {
        return list == null || list.length == 0;
    }

    public static <T> boolean isEmpty(Collection<T> list) {
        return list == null || list.size() == 0;
    }

    /**
     * 判断列表是否包含了某元素
     *
     * @param list    列表
     * @param element 元素
     * @param <T>
     * @return
     */
    public static <T> boolean contains(Collection<T> list, T element) {
        // A null or empty list never contains anything. Matching uses the list element's equals.
        if (isEmpty(list)) {
            return false;
        }
        for (T one : list) {
            if (one.equals(element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断列表是否包含了某元素
     *
     * @param list    列表
     * @param element 元素
     * @param <T>
     * @return
     */
    public static <T> boolean contains(T[] list, T element) {
        return !isEmpty(list) && contains(Arrays.asList(list), element);
    }

    /**
     * 从数组中获取元素
     *
     * @param list
     * @param element
     * @param <T>
     * @return
     */
    public static <T> T getFromList(T[] list, T element) {
        // Returns the stored element equal to the argument, not the argument itself, which matters
        // when equals compares only some fields.
        if (!contains(list, element)) {
            return null;
        }
        for (T one : list) {
            if (one.equals(element)) {
                return one;
            }
        }
        return null;
    }


    /**
     * Null and empty lists are equal to each other. Otherwise sizes must match and elements must
     * be equal in the same order.
     */
    public static <T> boolean equals(List<T> list1, List<T> list2) {
        if (list1 == list2 || (isEmpty(list1) && isEmpty(list2))) {
            return true;
        }
        if ((isEmpty(list1) && !isEmpty(list2)) || (!isEmpty(list1) && isEmpty(list2))) {
            return false;
        }
        if (list1.size() != list2.size()) {
            return false;
        }
        for (int i = 0; i < list1.size(); i++) {
            if (!list1.get(i).equals(list2.get(i))) {
                return false;
            }
        }
        return true;
    }


    /**
     * 对比两个数组是否相同
     *
     * @param list1
     * @param list2
     * @return
     */
    public static <T> boolean equals(T[] list1, T[] list2) {
        // Same rules as the List version: null equals empty, then length and in-order equals.
        if (list1 == list2 || (isEmpty(list1) && isEmpty(list2))) {
            return true;
        }
        if ((isEmpty(list1) && !isEmpty(list2)) || (!isEmpty(list1) && isEmpty(list2))) {
            return false;
        }
        if (list1.length != list2.length) {
            return false;
        }
        for (int i = 0; i < list1.length; i++) {
            if (!list1[i].equals(list2[i])) {
                return false;
            }
        }
        return true;
    }


    /**
     * 对比两个数组是否相同
     *
     * @param list1
     * @param list2
     * @param comparator 比较器
     * @return
     */
    public static <T> boolean equals(T[] list1, T[] list2, Comparator<T> comparator) {
        if (list1 == list2 || (isEmpty(list1) && isEmpty(list2))) {
            return true;
        }
        if ((isEmpty(list1) && !isEmpty(list2)) || (!isEmpty(list1) && isEmpty(list2))) {
            return false;
        }
        if (list1.length != list2.length) {
            return false;
        }
        for (int i = 0; i < list1.length; i++) {
            // Elements match only when the comparator returns 0; equals is not consulted.
            if (comparator.compare(list1[i], list2[i]) != 0) {
                return false;
            }
        }
        return true;
    }


    /**
     * 转换接口
     *
     * @param <U> 将要转换的类型
     * @param <T> 属于的类型
     */
    public interface CopyArrayConvert<U, T> {

        /**
         * @param u 将要转换的类
         * @return 生成的类
         */
        T convert(U u);
    }


    /**
     * Copies the specified range of the specified array into a new array of {@code newType},
     * converting each element with {@code arrayConver}. The value at <tt>original[from]</tt> is
     * placed into the initial element of the copy. The length of the returned array will be
     * <tt>to - from</tt>.
     *
     * @param original the array from which an array is to be copied
     * @param from     the initial index of the range to be copied, inclusive
     * @param to       the final index of the range to be copied, exclusive
     * @param newType  the class of the copy to be returned
     * @return a new array containing the converted range from the original array
     * @throws ArrayStoreException   if an element converted from {@code original} is not of a runtime
     *                               type that can be stored in an array of class {@code newType}
     * @throws IllegalArgumentException if {@code from > to}
     * @throws NullPointerException     if {@code original} or {@code newType} is null
     */
    public static <T, U> T[] copyOfRange(U[] original, int from, int to, Class<? extends T[]> newType, CopyArrayConvert<U, T> arrayConver) {
        // The count is to - from: from 2, to 5 copies original[2], [3] and [4] into a 3-element
        // array. from == to gives an empty array.
        int newLength = to - from;
        if (newLength < 0)
            throw new IllegalArgumentException(from + " > " + to);
        T[] copy = null;
        // Object[] is built directly. Other types go through reflection so the runtime type
        // matches newType, for example String[].class yields a real String[].
        if (Object[].class.equals(newType)) {
            copy = (T[]) new Object[newLength];
        } else {
            copy = (T[]) Array.newInstance(newType.getComponentType(), newLength);
        }
        for (int i = 0; i < newLength; i++) {
            copy[i] = arrayConver.convert(original[from + i]);
        }
        return copy;
    }


    /**
     * Copies the specified range of the specified array into {@code newArray}, starting at
     * {@code index}, converting each element with {@code arrayConver}. The value at
     * <tt>original[from]</tt> is placed into <tt>newArray[index]</tt>.
     *
     * @param original the array from which elements are to be copied
     * @param from     the initial index of the range to be copied, inclusive
     * @param to       the final index of the range to be copied, exclusive
     * @param newArray the array the converted elements are stored into
     * @param index    the position in {@code newArray} of the first copied element
     * @throws ArrayStoreException   if an element converted from {@code original}
     *                               is not of a runtime type that can be stored
     *                               in {@code newArray}
     * @throws IllegalArgumentException
     *                               if {@code from > to}
     * @throws NullPointerException  if {@code original} or {@code newArray} is null
     */
    public static <T, U> void copyOfRange(U[] original, int from, int to, T[] newArray, int index, CopyArrayConvert<U, T> arrayConver) {
        int newLength = to - from;
        if (newLength < 0)
            throw new IllegalArgumentException(from + " > " + to);
        // index moves with i, so newArray needs room for index + (to - from) elements.
        for (int i = 0; i < newLength; i++, index++) {
            newArray[index] = arrayConver.convert(original[from + i]);
        }
    }


    /**
     * Copies elements from newList to oldList. The value at <tt>newList.get(from)</tt> is
     * inserted into oldList at <tt>index</tt>, and values from subsequent elements in the
     * newList are inserted after it. <tt>to - from</tt> elements are inserted.
     *
     * @param newList   The content of newList is will be copied
     * @param from      the initial index of newList to be copied, inclusive
     * @param to        the final index of the range to be copied, exclusive
     * @param oldList   old list
     * @param index     where copy of oldList
     * @param converter Convert to the T instance
     * @param <U>       newList type
     * @param <T>       oldList type
     * @throws IllegalArgumentException if <tt>from &gt; to</tt>
     */
    public static <U, T> void copyOfRange(List<U> newList, int from, int to, List<T> oldList, int index, CopyArrayConvert<U, T> converter) {
        int newLength = to - from;
        if (newLength < 0) {
            throw new IllegalArgumentException(from + " > " + to);
        }
        for (int i = from; i < to; i++) {
            // Elements are inserted, not overwritten, shifting existing ones right. Index 1 with
            // from 0 and to 2 puts the two converted items at positions 1 and 2.
            oldList.add(index + i - from, converter.convert(newList.get(i)));
        }
    }

    /**
     * 将列表复制为另一个类型的列表
     *
     * @param list
     * @param from
     * @param to
     * @param converter 转换器
     * @param <U>
     * @param <T>
     * @return 如果list为null，就返回空列表
     */
    public static <U, T> List<T> copyOfRange(List<U> list, int from, int to, CopyArrayConvert<U, T> converter) {
        // A null list returns an immutable empty list before the range check, so from > to is not
        // reported then. Callers must not add to the result.
        if (list == null) {
            return Collections.<T>emptyList();
        }
        int newLength = to - from;
        if (newLength < 0) {
            throw new IllegalArgumentException(from + " > " + to);
        }
        // Capacity matches the exact number of converted elements.
        List<T> copy = new ArrayList<>(newLength);
        for (int i = from; i < to; i++) {
            copy.add(converter.convert(list.get(i)));
        }
        return copy;
    }

    /**
     * Copies the specified range of the specified list into a new array of {@code newType},
     * converting each element with {@code converter}. The value at <tt>list.get(from)</tt> is
     * placed into the initial element of the copy. The length of the returned array will be
     * <tt>to - from</tt>.
     *
     * @param list      the list from which an array is to be copied
     * @param from      the initial index of the range to be copied, inclusive
     * @param to        the final index of the range to be copied, exclusive
     * @param newType   新类型
     * @param converter 类型转换类
     * @throws ArrayStoreException   if an element converted from {@code list} is not of a runtime
     *                               type that can be stored in an array of class {@code newType}
     * @throws IllegalArgumentException if {@code from > to}
     * @throws NullPointerException     if {@code list} or {@code newType} is null
     */
    public static <T, U> T[] copyOfRange(List<U> list, int from, int to, Class<? extends T[]> newType, CopyArrayConvert<U, T> converter) {
        int newLength = to - from;
        if (newLength < 0)
            throw new IllegalArgumentException(from + " > " + to);
        // Same array allocation as the array overload; elements are read with list.get(from + i).
        T[] copy = null;
        if (Object[].class.equals(newType)) {
            copy = (T[]) new Object[newLength];
        } else {
            copy = (T[]) Array.newInstance(newType.getComponentType(), newLength);
        }
        for (int i = 0; i < newLength; i++) {
            copy[i] = converter.convert(list.get(from + i));
        }
        return copy;
    }

    /**
     * 可以自定义返回逻辑的列表查找类
     */
    public interface Filter<T> {

        /**
         * 决定t是符合搜索条件
         *
         * @param t
         * @return 如果符合返回true,不符合返回false
         */
        boolean accept(T t);
    }

}
