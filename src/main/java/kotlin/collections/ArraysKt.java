/*
 * Exposes a fixed set of array helpers as static methods of one class. Each method passes its
 * arguments unchanged to the same-named method in ArraysKt___ArraysKt or ArraysKt___ArraysJvmKt
 * and returns that result. The class holds no state, so results, exceptions and whether a result
 * shares storage with the input come entirely from the target. Which target is called differs from
 * method to method, so an edited overload must keep pointing at the class that defines it.
 */
package kotlin.collections;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/* Facade forwarding array extension functions to their implementation classes. */
public final class ArraysKt extends ArraysKt___ArraysKt {
    public static Iterable asIterable(Object[] array) {
        return ArraysKt___ArraysKt.asIterable(array);
    }

    public static List asList(int[] array) {
        return ArraysKt___ArraysJvmKt.asList(array);
    }

    /**
     * The list wraps the array instead of copying it, so later changes to the array show through
     * the list.
     */
    public static List asList(Object[] array) {
        return ArraysKt___ArraysJvmKt.asList(array);
    }

    public static Sequence asSequence(Object[] array) {
        return ArraysKt___ArraysKt.asSequence(array);
    }

    public static boolean contains(Object[] array, Object element) {
        return ArraysKt___ArraysKt.contains(array, element);
    }

    /**
     * Copies source indices startIndex until endIndex into destination from destinationOffset on,
     * and returns destination itself. For example, startIndex 1, endIndex 4 and offset 0 fill
     * destination indices 0 to 2.
     */
    public static byte[] copyInto(byte[] source, byte[] destination, int destinationOffset, int startIndex,
            int endIndex) {
        return ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex,
            int endIndex) {
        return ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /**
     * mask and marker carry Kotlin default arguments. Each set bit in mask marks a parameter whose
     * passed value is ignored and replaced by its default, such as offset 0 or the whole source
     * range.
     */
    public static byte[] copyInto$default(byte[] source, byte[] destination, int destinationOffset, int startIndex,
            int endIndex, int mask, Object marker) {
        return ArraysKt___ArraysJvmKt.copyInto$default(source, destination, destinationOffset, startIndex, endIndex,
                mask, marker);
    }

    public static Object[] copyInto$default(Object[] source, Object[] destination, int destinationOffset,
            int startIndex, int endIndex, int mask, Object marker) {
        return ArraysKt___ArraysJvmKt.copyInto$default(source, destination, destinationOffset, startIndex, endIndex,
                mask, marker);
    }

    /**
     * toIndex is exclusive: 1 and 3 on a five-element array give a new two-element array holding
     * indices 1 and 2. A range past the end or a reversed range throws instead of padding.
     */
    public static byte[] copyOfRange(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt___ArraysJvmKt.copyOfRange(array, fromIndex, toIndex);
    }

    public static Object[] copyOfRange(Object[] array, int fromIndex, int toIndex) {
        return ArraysKt___ArraysJvmKt.copyOfRange(array, fromIndex, toIndex);
    }

    /**
     * Returns the elements after the first count as a new list, so count 2 on five elements gives
     * the last three. A count at or above the size gives an empty list, and a negative count
     * throws.
     */
    public static List drop(Object[] array, int count) {
        return ArraysKt___ArraysKt.drop(array, count);
    }

    /**
     * fromIndex is inclusive and toIndex exclusive, so 2 and 4 overwrite indices 2 and 3 in place.
     */
    public static void fill(float[] array, float element, int fromIndex, int toIndex) {
        ArraysKt___ArraysJvmKt.fill(array, element, fromIndex, toIndex);
    }

    public static void fill(int[] array, int element, int fromIndex, int toIndex) {
        ArraysKt___ArraysJvmKt.fill(array, element, fromIndex, toIndex);
    }

    public static void fill(Object[] array, Object element, int fromIndex, int toIndex) {
        ArraysKt___ArraysJvmKt.fill(array, element, fromIndex, toIndex);
    }

    public static void fill$default(int[] array, int element, int fromIndex, int toIndex, int mask, Object marker) {
        ArraysKt___ArraysJvmKt.fill$default(array, element, fromIndex, toIndex, mask, marker);
    }

    public static void fill$default(Object[] array, Object element, int fromIndex, int toIndex, int mask,
            Object marker) {
        ArraysKt___ArraysJvmKt.fill$default(array, element, fromIndex, toIndex, mask, marker);
    }

    public static List filterNotNull(Object[] array) {
        return ArraysKt___ArraysKt.filterNotNull(array);
    }

    /**
     * Throws NoSuchElementException on an empty array. firstOrNull returns null instead, which it
     * also does when the first element is itself null.
     */
    public static Object first(Object[] array) {
        return ArraysKt___ArraysKt.first(array);
    }

    public static Object firstOrNull(Object[] array) {
        return ArraysKt___ArraysKt.firstOrNull(array);
    }

    /**
     * Size minus one: 2 for three elements and -1 for an empty array.
     */
    public static int getLastIndex(long[] array) {
        return ArraysKt___ArraysKt.getLastIndex(array);
    }

    public static int getLastIndex(Object[] array) {
        return ArraysKt___ArraysKt.getLastIndex(array);
    }

    /**
     * Any index outside 0 to lastIndex, negative ones included, gives null instead of throwing.
     * For example, index 2 on a two-element array gives null.
     */
    public static Integer getOrNull(int[] array, int index) {
        return ArraysKt___ArraysKt.getOrNull(array, index);
    }

    public static Object getOrNull(Object[] array, int index) {
        return ArraysKt___ArraysKt.getOrNull(array, index);
    }

    public static int indexOf(Object[] array, Object element) {
        return ArraysKt___ArraysKt.indexOf(array, element);
    }

    public static Appendable joinTo$default(Object[] array, Appendable buffer, CharSequence separator,
            CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform,
            int mask, Object marker) {
        return ArraysKt___ArraysKt.joinTo$default(array, buffer, separator, prefix, postfix, limit, truncated,
                transform, mask, marker);
    }

    /**
     * A non-negative limit cuts the output: limit 2 on 1, 2, 3 with the other defaults gives "1,
     * 2, ...".
     */
    public static String joinToString$default(int[] array, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        return ArraysKt___ArraysKt.joinToString$default(array, separator, prefix, postfix, limit, truncated,
                transform, mask, marker);
    }

    public static String joinToString$default(Object[] array, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        return ArraysKt___ArraysKt.joinToString$default(array, separator, prefix, postfix, limit, truncated,
                transform, mask, marker);
    }

    public static Object last(Object[] array) {
        return ArraysKt___ArraysKt.last(array);
    }

    public static List map(Object[] array, Function1 transform) {
        return ArraysKt___ArraysKt.map(array, transform);
    }

    public static Integer maxOrNull(int[] array) {
        return ArraysKt___ArraysKt.maxOrNull(array);
    }

    public static Integer minOrNull(int[] array) {
        return ArraysKt___ArraysKt.minOrNull(array);
    }

    public static char[] plus(char[] array, char[] elements) {
        return ArraysKt___ArraysJvmKt.plus(array, elements);
    }

    public static Object[] plus(Object[] array, Object[] elements) {
        return ArraysKt___ArraysJvmKt.plus(array, elements);
    }

    /**
     * Throws when the array is empty or holds more than one element. singleOrNull returns null in
     * both cases.
     */
    public static char single(char[] array) {
        return ArraysKt___ArraysKt.single(array);
    }

    public static Object single(Object[] array) {
        return ArraysKt___ArraysKt.single(array);
    }

    public static Object singleOrNull(Object[] array) {
        return ArraysKt___ArraysKt.singleOrNull(array);
    }

    public static void sortWith(Object[] array, Comparator comparator, int fromIndex, int toIndex) {
        ArraysKt___ArraysJvmKt.sortWith(array, comparator, fromIndex, toIndex);
    }

    public static List sorted(Comparable[] array) {
        return ArraysKt___ArraysKt.sorted(array);
    }

    public static List sortedWith(Object[] array, Comparator comparator) {
        return ArraysKt___ArraysKt.sortedWith(array, comparator);
    }

    /**
     * Adds in int with no overflow check, so Int.MAX_VALUE plus 1 wraps to Int.MIN_VALUE. An empty
     * array sums to 0.
     */
    public static int sum(int[] array) {
        return ArraysKt___ArraysKt.sum(array);
    }

    public static int[] toIntArray(Integer[] array) {
        return ArraysKt___ArraysKt.toIntArray(array);
    }

    public static List toList(byte[] array) {
        return ArraysKt___ArraysKt.toList(array);
    }

    public static List toList(char[] array) {
        return ArraysKt___ArraysKt.toList(array);
    }

    public static List toList(double[] array) {
        return ArraysKt___ArraysKt.toList(array);
    }

    public static List toList(float[] array) {
        return ArraysKt___ArraysKt.toList(array);
    }

    public static List toList(int[] array) {
        return ArraysKt___ArraysKt.toList(array);
    }

    public static List toList(long[] array) {
        return ArraysKt___ArraysKt.toList(array);
    }

    public static List toList(Object[] array) {
        return ArraysKt___ArraysKt.toList(array);
    }

    public static List toList(short[] array) {
        return ArraysKt___ArraysKt.toList(array);
    }

    public static List toList(boolean[] array) {
        return ArraysKt___ArraysKt.toList(array);
    }

    public static List toMutableList(Object[] array) {
        return ArraysKt___ArraysKt.toMutableList(array);
    }

    /**
     * Duplicates collapse by equals, and the kept elements stay in the order of their first
     * appearance.
     */
    public static Set toSet(Object[] array) {
        return ArraysKt___ArraysKt.toSet(array);
    }

    public static Iterable withIndex(Object[] array) {
        return ArraysKt___ArraysKt.withIndex(array);
    }

    /**
     * Pairs elements by index and stops at the shorter array, so three and two elements give two
     * pairs.
     */
    public static List zip(Object[] array, Object[] other) {
        return ArraysKt___ArraysKt.zip(array, other);
    }
}
