/*
 * Compares two object graphs for deep equality without recursion. deepEqualsWithConfig keeps a
 * stack of DualKey pairs and pops one at a time. It settles simple values directly, pushes child
 * pairs for arrays, collections, maps and plain objects' fields, and returns false at the first
 * mismatch. Unordered sets and hash maps are matched by bucketing elements or keys under
 * deepHashCode, which walks a graph the same way and sums hash codes. hasCustomEquals and
 * hasCustomHashCode decide whether a class's own method is used or its fields are walked, caching
 * each answer in static concurrent maps.
 */
package de.draveria.shared.domain.utils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Utility class to perform a deep object.equals() (element by element) comparison of two Java objects.
 */
public class DeepEquals {

    /**
     * Per-class answers of hasCustomEquals and hasCustomHashCode, shared by all callers, so that
     * later lookups skip the reflective walk up the superclass chain.
     */
    private static final Map<Class, Boolean> equalsCache = new ConcurrentHashMap<Class, Boolean>();
    private static final Map<Class, Boolean> hashCodeCache = new ConcurrentHashMap<Class, Boolean>();
    /**
     * Boxed wrapper classes whose equals() settles a pair at once. The set is filled only in the
     * static block and only read afterwards.
     */
    private static final Set<Class> simpleTypes = new HashSet<Class>();

    static {
        simpleTypes.add(Byte.class);
        simpleTypes.add(Integer.class);
        simpleTypes.add(Long.class);
        simpleTypes.add(Double.class);
        simpleTypes.add(Character.class);
        simpleTypes.add(Float.class);
        simpleTypes.add(Boolean.class);
        simpleTypes.add(Short.class);
    }

    /**
     * Pair of objects waiting to be compared. Equality is by identity of both members, so the
     * visited set records exact instance pairs and a cycle returns to an already seen pair instead
     * of looping. hashCode sums the members' own hash codes, which identical instances always
     * share.
     */
    private static final class DualKey {
        private final Object first;
        private final Object second;

        private DualKey(Object first, Object second) {
            this.first = first;
            this.second = second;
        }

        public boolean equals(Object other) {
            if (!(other instanceof DualKey)) {
                return false;
            }

            DualKey that = (DualKey) other;
            return first == that.first && second == that.second;

        }

        public int hashCode() {
            // A null member contributes 0 to the sum.
            final int firstHash = first != null? first.hashCode() : 0;
            final int secondHash = second != null? second.hashCode() : 0;
            return firstHash + secondHash;
        }
    }

    /**
     * Only the lengths are checked here; elements are pushed as pairs by index for the main loop.
     * For example, int[]{1,2} against int[]{1,3} returns true here, and the pushed pair (2,3)
     * fails later.
     */
    private static boolean compareArrays(Object array1, Object array2, Deque stack, Set visited) {
        final int len = Array.getLength(array1);
        if (len != Array.getLength(array2))
            return false;
        for (int i = 0; i < len; i++) {
            DualKey dk = new DualKey(Array.get(array1, i), Array.get(array2, i));
            if (!visited.contains(dk)) {
                stack.addFirst(dk);
            }
        }
        return true;
    }

    /**
     * The caller guarantees number1 is a Double or Float. If number2 is another type, such as
     * Integer, the result is false and the caller falls through to equals().
     */
    private static boolean compareFloatingPoint(Object number1, Object number2, double epsilon) {
        if (!(number2 instanceof Double || number2 instanceof Float)) {
            return false;
        }
        double d1 = (number1 instanceof Double) ? (Double) number1 : (Float) number1;
        double d2 = (number2 instanceof Double) ? (Double) number2 : (Float) number2;
        return nearlyEqual(d1, d2, epsilon);
    }

    /**
     * Pairs elements by iteration position, so order matters. Because the sizes are equal, i2
     * never runs out. [1,2] against [2,1] pushes (1,2) and (2,1), and those pairs fail later.
     */
    private static boolean compareCollections(Collection col1, Collection col2, Deque stack, Set visited) {
        if (col1.size() != col2.size()) {
            return false;
        }

        Iterator i1 = col1.iterator();
        Iterator i2 = col2.iterator();

        while (i1.hasNext()) {
            DualKey dk = new DualKey(i1.next(), i2.next());
            if (!visited.contains(dk)) {
                stack.addFirst(dk);
            }
        }

        return true;
    }

    /**
     * Pairs entries by position in sorted order and pushes a key pair and a value pair for each.
     * The keys of both maps must sort in the same order for the positions to line up.
     */
    private static boolean compareSortedMaps(SortedMap map1, SortedMap map2, Deque stack, Set visited) {
        if (map1.size() != map2.size()) {
            return false;
        }

        Iterator i1 = map1.entrySet().iterator();
        Iterator i2 = map2.entrySet().iterator();

        while (i1.hasNext()) {
            Map.Entry e1 = (Map.Entry) i1.next();
            Map.Entry e2 = (Map.Entry) i2.next();

            DualKey dk = new DualKey(e1.getKey(), e2.getKey());
            if (!visited.contains(dk)) {
                stack.addFirst(dk);
            }

            dk = new DualKey(e1.getValue(), e2.getValue());
            if (!visited.contains(dk)) {
                stack.addFirst(dk);
            }
        }

        return true;
    }

    /**
     * Buckets col2 by deepHashCode and then looks up each col1 element's bucket. A single
     * candidate is pushed for the main loop. Several candidates are settled at once by
     * removeEqualElement. Elements that deepEquals treats as equal must also give equal
     * deepHashCode values, or they land in different buckets and the sets compare unequal.
     */
    private static boolean compareUnorderedSets(Collection col1, Collection col2, Deque stack, Set visited) {
        if (col1.size() != col2.size()) {
            return false;
        }

        Map<Integer, Collection> hashMatches = new HashMap<Integer, Collection>();
        for (Object o2 : col2) {
            int hash = deepHashCode(o2);
            Collection hits = hashMatches.get(hash);
            if (hits == null) {
                hits = new ArrayList();
                hashMatches.put(hash, hits);
            }
            hits.add(o2);
        }

        for (Object o1 : col1) {
            int hash = deepHashCode(o1);
            Collection hits = hashMatches.get(hash);
            // A missing bucket, or one emptied by earlier matches, means this element has no
            // counterpart.
            if (hits == null || hits.isEmpty()) {
                return false;
            }
            if (hits.size() == 1) {
                DualKey dk = new DualKey(o1, hits.iterator().next());
                if (!visited.contains(dk)) {
                    stack.addFirst(dk);
                }
            } else if (!removeEqualElement(o1, hits)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same bucketing as compareUnorderedSets, but keyed by the deepHashCode of each entry's key. A
     * single candidate pushes both the key pair and the value pair.
     */
    private static boolean compareMaps(Map map1, Map map2, Deque stack, Set visited) {
        if (map1.size() != map2.size()) {
            return false;
        }

        Map<Integer, Collection<Map.Entry>> hashMatches = new HashMap<Integer, Collection<Map.Entry>>();
        for (Map.Entry entry : (Set< Map.Entry >) map2.entrySet()) {
            int hash = deepHashCode(entry.getKey());
            Collection hits = hashMatches.get(hash);
            if (hits == null) {
                hits = new ArrayList();
                hashMatches.put(hash, hits);
            }
            hits.add(entry);
        }

        for (Map.Entry entry : (Set< Map.Entry >) map1.entrySet()) {
            int hash = deepHashCode(entry.getKey());
            Collection hits = hashMatches.get(hash);
            if (hits == null || hits.isEmpty()) {
                return false;
            }
            if (hits.size() == 1) {
                Map.Entry hitEntry = (Map.Entry) hits.iterator().next();
                DualKey dk = new DualKey(entry.getKey(), hitEntry.getKey());
                if (!visited.contains(dk)) {
                    stack.addFirst(dk);
                }

                dk = new DualKey(entry.getValue(), hitEntry.getValue());
                if (!visited.contains(dk)) {
                    stack.addFirst(dk);
                }
            } else if (!removeEqualElement(entry, hits)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compare two objects with a deep equality relation.
     *
     * @return true if the two objects are deeply equivalent, false otherwise.
     */
    public static boolean deepEquals(Object a, Object b) {
        // "ignoreCustomEquals" is the only config entry deepEqualsWithConfig reads. No set (an
        // empty one would ignore them all), so every class's own equals() is used.
        Map config = new HashMap();
        config.put("ignoreCustomEquals", null);
        return deepEqualsWithConfig(a, b, config);
    }

    /**
     * config must not be null. Classes listed in its ignoreCustomEquals set are compared field by
     * field even when they declare equals().
     */
    public static boolean deepEqualsWithConfig(Object a, Object b, Map config) {
        Set visited = new HashSet();
        Deque stack = new LinkedList();
        // A missing key gives null here; a value that is not a Set throws ClassCastException.
        Set ignoreCustomEquals = (Set) config.get("ignoreCustomEquals");

        DualKey dualKey = new DualKey(a, b);
        stack.addFirst(dualKey);

        // Depth-first: children are pushed at the front and popped next. The loop ends with true
        // only after every pushed pair has been settled without a mismatch.
        while (!stack.isEmpty()) {
            dualKey = (DualKey) stack.removeFirst();
            // The pair is marked visited when popped, so a later push of the same instance pair,
            // such as a child pointing back to its parent, is dropped.
            visited.add(dualKey);

            if (dualKey.first == dualKey.second) { // Same instance is always equal.
                continue;
            }

            if (dualKey.first == null || dualKey.second == null) {  // If either one is null, not equal
                // (Both can't be null, due to above comparison).
                return false;
            }

            // Doubles and Floats have epsilon volatility; if not close enough, fall through to equals().
            if (dualKey.first instanceof Double) {
                // Example: 1.0 and 1.0000000000000004 differ by about 4.4e-16. Divided by their
                // magnitude sum of about 2, that gives 2.2e-16, under 1e-15, so the pair is equal.
                // 1.0 and 1.00001 are not, and equals() then fails.
                if (compareFloatingPoint(dualKey.first, dualKey.second, 1e-15)) {
                    continue;
                }
            }

            if (dualKey.first instanceof Float) {
                // A looser tolerance applies to Float. A Float paired with a Double is also
                // compared numerically here after widening to double.
                if (compareFloatingPoint(dualKey.first, dualKey.second, 1e-6)) {
                    continue;
                }
            }

            Class key1Class = dualKey.first.getClass();
            // Strings, Dates, Classes and boxed values are decided by their own equals(), and
            // nothing is pushed for them.
            if (key1Class.isPrimitive() || simpleTypes.contains(key1Class) || dualKey.first instanceof String || dualKey.first instanceof Date || dualKey.first instanceof Class) {
                if (!dualKey.first.equals(dualKey.second)) {  // Try to avoid real deepEquals() call if possible.

                    return false;
                }
                continue;
            }

            if (dualKey.first instanceof Collection) {    // Both must be Collections, or neither.
                if (!(dualKey.second instanceof Collection)) {
                    return false;
                }
            } else {
                if (dualKey.second instanceof Collection) {
                    return false;
                }
            }

            if (dualKey.first instanceof SortedSet) { // Both must be SortedSets, or neither.
                if (!(dualKey.second instanceof SortedSet)) {
                    return false;
                }
            } else {
                if (dualKey.second instanceof SortedSet) {
                    return false;
                }
            }

            if (dualKey.first instanceof SortedMap) { // Both must be SortedMaps, or neither.
                if (!(dualKey.second instanceof SortedMap)) {
                    return false;
                }
            } else {
                if (dualKey.second instanceof SortedMap) {
                    return false;
                }
            }

            if (dualKey.first instanceof Map) { // Both must be Maps, or neither.
                if (!(dualKey.second instanceof Map)) {
                    return false;
                }
            } else {
                if (dualKey.second instanceof Map) {
                    return false;
                }
            }

            // Container classes may differ: an ArrayList and a LinkedList with equal elements
            // compare equal, because only the kind checks above apply to them.
            if (!isContainer(dualKey.first) && !isContainer(dualKey.second)) { // Non-container objects must be of the same class.
                if (!key1Class.equals(dualKey.second.getClass())) {
                    return false;
                }
            }

            //  Special handle arrays, any nested depth
            if (key1Class.isArray()) {
                if (!compareArrays(dualKey.first, dualKey.second, stack, visited)) {
                    return false;
                }
                continue;
            }

            // SortedSet is tested before Set so that sorted sets compare by position rather than
            // by hash buckets.
            if (dualKey.first instanceof SortedSet) {
                if (!compareCollections((Collection) dualKey.first, (Collection) dualKey.second, stack, visited)) {
                    return false;
                }
                continue;
            }

            if (dualKey.first instanceof Set) {
                if (!compareUnorderedSets((Collection) dualKey.first, (Collection) dualKey.second, stack, visited)) {
                    return false;
                }
                continue;
            }

            // The remaining collections, such as lists and queues, are compared in order.
            if (dualKey.first instanceof Collection) {
                if (!compareCollections((Collection) dualKey.first, (Collection) dualKey.second, stack, visited)) {
                    return false;
                }
                continue;
            }

            // SortedMap is tested before Map so that sorted maps compare by position.
            if (dualKey.first instanceof SortedMap) {
                if (!compareSortedMaps((SortedMap) dualKey.first, (SortedMap) dualKey.second, stack, visited)) {
                    return false;
                }
                continue;
            }
            if (dualKey.first instanceof Map) {
                if (!compareMaps((Map) dualKey.first, (Map) dualKey.second, stack, visited)) {
                    return false;
                }
                continue;
            }

            // If there is a custom equals, use it (since no container is held)
            if (hasCustomEquals(key1Class) && (ignoreCustomEquals == null || (ignoreCustomEquals.size() > 0 && !ignoreCustomEquals.contains(key1Class)))) {
                if (!dualKey.first.equals(dualKey.second)) {
                    return false;
                }
                continue;
            }

            // Both objects share key1Class, as checked above, so each Field can be read from
            // either. Fields that cannot be read are skipped silently.
            for (Field field : ReflectionUtils.getFields(key1Class)) {
                try {
                    DualKey dk = new DualKey(field.get(dualKey.first), field.get(dualKey.second));
                    if (!visited.contains(dk)) {
                        stack.addFirst(dk);
                    }
                } catch (Exception e) {
                }
            }
        }
        return true;
    }


    /**
     * Hash that mirrors deepEquals. It walks arrays, collections, maps and fields, rounds floating
     * values to whole numbers, and adds the hashCode of any object that declares its own. Summing
     * makes the result independent of traversal order. visited uses equals(), so equal values
     * count once: a list [7, 7] hashes to 7.
     */
    public static int deepHashCode(Object obj) {
        Set visited = new HashSet();
        LinkedList<Object> stack = new LinkedList<Object>();
        stack.addFirst(obj);
        int hash = 0;

        while (!stack.isEmpty()) {
            obj = stack.removeFirst();
            if (obj == null || visited.contains(obj)) {
                continue;
            }

            visited.add(obj);

            if (obj.getClass().isArray()) {
                int len = Array.getLength(obj);
                for (int i = 0; i < len; i++) {
                    stack.addFirst(Array.get(obj, i));
                }

            } else if (obj instanceof Collection) {
                stack.addAll(0, (Collection) obj);
            } else if (obj instanceof Map) {
                // Values end up in front of keys; the order does not change the sum.
                stack.addAll(0, ((Map) obj).keySet());
                stack.addAll(0, ((Map) obj).values());
            } else if (obj instanceof Double || obj instanceof Float) {
                // Example: 2.4 and 1.6 both become Long 2, appended at the tail, which later adds
                // Long.hashCode(2) = 2. Close doubles therefore hash alike.
                stack.add(Math.round(((Number) obj).doubleValue()));	// Floating point may be volatile between decimal places.  So only use whole number portion.
            } else {
                // If not another container (Collection or Map), then it *may* have an overridden hashCode() that can be used.
                if (hasCustomHashCode(obj.getClass())) {
                    hash += obj.hashCode();
                } else {
                    // An object without its own hashCode adds nothing itself; only its field
                    // values contribute.
                    for (Field field : ReflectionUtils.getFields(obj.getClass())) {
                        try {
                            stack.addFirst(field.get(obj));
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        return hash;
    }


    /**
     * Walks from clazz up the superclass chain. getDeclaredMethod throws when a class does not
     * declare equals(Object), which moves the walk one level up. Object itself is never checked,
     * so a class that inherits only Object.equals yields false. The answer is cached under the
     * starting class.
     */
    public static boolean hasCustomEquals(Class clazz) {
        if (equalsCache.containsKey(clazz)) {
            return equalsCache.get(clazz);
        }
        Class origClass = clazz;

        while (!Object.class.equals(clazz)) {
            try {
                clazz.getDeclaredMethod("equals", Object.class);
                equalsCache.put(origClass, true);
                return true;
            } catch (Exception ignored) {
                clazz = clazz.getSuperclass();
            }
        }
        equalsCache.put(origClass, false);
        return false;
    }


    /**
     * Same walk as hasCustomEquals, looking for a declared no-argument hashCode().
     */
    public static boolean hasCustomHashCode(Class clazz) {
        if (hashCodeCache.containsKey(clazz)) {
            return hashCodeCache.get(clazz);
        }
        Class origClass = clazz;

        while (!Object.class.equals(clazz)) {
            try {
                clazz.getDeclaredMethod("hashCode");
                hashCodeCache.put(origClass, true);
                return true;
            } catch (Exception ignored) {
                clazz = clazz.getSuperclass();
            }
        }

        hashCodeCache.put(origClass, false);
        return false;
    }

    /**
     * Runs a full nested deepEquals against each candidate in turn and removes the first match
     * from the bucket, so a later equal element must find a different partner.
     */
    private static boolean removeEqualElement(Object o1, Collection hits) {
        Iterator i = hits.iterator();
        while (i.hasNext()) {
            if (deepEquals(o1, i.next())) {
                i.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * Arrays do not count as containers here, so they still go through the same-class check.
     */
    private static boolean isContainer(Object o) {
        return o instanceof Collection || o instanceof Map;
    }

    /**
     * Relative comparison: the difference divided by the sum of magnitudes must be below epsilon.
     * When either value is zero or the gap is under Double.MIN_NORMAL, an absolute bound of
     * epsilon times MIN_NORMAL is used instead.
     */
    private static boolean nearlyEqual(double a, double b, double epsilon) {
        final double absA = Math.abs(a);
        final double absB = Math.abs(b);
        final double diff = Math.abs(a - b);

        if (a == b) { // shortcut, handles infinities
            return true;
        } else if (a == 0 || b == 0 || diff < Double.MIN_NORMAL) {
            // a or b is zero or both are extremely close to it
            // relative error is less meaningful here
            return diff < (epsilon * Double.MIN_NORMAL);
        } else { // use relative error
            // Example with epsilon 1e-6: 1000.0 and 1000.0005 give 0.0005 / 2000.0005 ≈ 2.5e-7,
            // which is below the bound, so they are equal.
            if (diff / (absA + absB) < epsilon) {
                return true;
            } else {
                return false;
            }
        }
    }
}
