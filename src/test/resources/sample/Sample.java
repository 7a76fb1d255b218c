/*
 * Exercises the declaration, statement and expression forms the parser must round-trip: generic
 * classes and methods, initializer blocks, nested, inner, local and anonymous classes, C-style
 * array declarators, labels, switch, try/catch/finally, synchronized and assert. main prints a
 * result for most of them, so a printed copy that changes any meaning changes the output that
 * GJavaParserTest compares. The static counter is changed by the static and instance initializers
 * and read later in main.
 */
package sample;

import java.util.Vector;
import java.util.*;

/** A source using the constructs of Java 1.4 with GJ generics. */
public class Sample<T extends Comparable<T>> implements Comparable<Sample<T>> {
    /**
     * 0x10 is 16 and 017 is 15. OCTAL is printed at the end of main.
     */
    private static final int LIMIT = 0x10, OCTAL = 017;
    private T value;
    /**
     * Holds a trailing comma in an array initializer and an empty initializer. none.length prints
     * 0.
     */
    private int[] numbers = { 1, 2, 3, }, none = {};
    private static int counter;
    transient volatile long big = 10L;
    static {
        // Runs once when the class loads, before any instance initializer.
        counter = 1;
    }
    {
        // Adds 2 on each construction. main builds two Samples, so counter is 1 + 2 + 2 = 5 by the
        // time f reads it.
        counter += 2;
    }

    public Sample(T value) {
        this.value = value;
    }

    public Sample() {
        // Delegates to the other constructor with a null value.
        this(null);
    }

    public int compareTo(Sample<T> other) {
        // Comparing "b" with "a" returns 1, which is printed first.
        return value.compareTo(other.value);
    }

    public <E> Vector<E> listOf(E first, E second) {
        Vector<E> result = new Vector<E>();
        result.add(first);
        result.add(second);
        return result;
    }

    /**
     * The C-style parameter int values[] is an int array.
     */
    static int sum(int values[]) {
        int total = 0;
        for (int i = 0, j = values.length; i < j; i++) {
            total += values[i];
        }
        return total;
    }

    /**
     * The brackets after the parameter list make the return type int[].
     */
    int matrix()[] {
        return new int[] { LIMIT, OCTAL };
    }

    interface Shape {
        int SIDES = 0;
        double area();
    }

    static class Square implements Shape {
        private double side;
        Square(double side) { this.side = side; }
        public double area() { return side * side; }
    }

    class Inner {
        /**
         * Sample.this reaches the enclosing instance's field. numbers has 3 elements.
         */
        int get() { return Sample.this.numbers.length; }
    }

    class Sub extends Inner {
        /**
         * Inner needs an enclosing instance, so Sub's constructor passes outer through a qualified
         * super() call.
         */
        Sub(Sample<T> outer) { outer.super(); }
    }

    interface Mapper<A, B> {
        <C> C apply(A a, B b, C c);
        interface Deep { int X = 2; }
    }

    static abstract class Base {
        abstract String name();
        public String toString() { return "Base " + name(); }
    }

    public static void main(String[] args) throws Exception {
        Sample<String> s = new Sample<String>("b");
        System.out.println(s.compareTo(new Sample<String>("a")));
        Vector<Vector<String>> nested = new Vector<Vector<String>>();
        nested.add(s.listOf("x", "y"));
        System.out.println(nested);
        System.out.println(sum(new int[] { 1, 2, 3 }) + " " + s.matrix().length + " " + s.none.length);
        int x = 7;
        // Traced: 7, then 28, 14, 7, 4, 12, 12, 2, 2, 6, and finally x = 5.
        x <<= 2; x >>= 1; x >>>= 1; x ^= 3; x |= 8; x &= 0xff; x %= 5; x /= 1; x *= 3; x -= 1;
        // Prints "5 2 15 40 true true". Here -5 >>> 28 keeps the top four bits, 15.
        System.out.println(x + " " + (x >> 1) + " " + (-x >>> 28) + " " + (x << 3) + " " + (x > 2) + " " + (x >= 2));
        // Equality binds tightest, then &, ^, |, && and ||. With x = 5 the | term is true, but x >
        // 5 is false and x < 3 is false, so b is false and "no" is printed.
        boolean b = x < 3 || x > 5 && !(x == 4) | false ^ true & x != 1;
        System.out.println(b ? "yes" : "no");
        // ~5 is -6, and (-5 * 5) / 2 % 3 is -12 % 3, which is 0. So -6 + 5 - 0 prints -1.
        System.out.println(~x + +x - -x * x / 2 % 3);
        Object o = s;
        if (o instanceof Sample) {
            Sample<String> cast = (Sample<String>) o;
            System.out.println(cast.value);
        } else {
            System.out.println("no");
        }
        // 3 plus the char 65 adds as ints to 68 before the string starts. Then 97 for 'a', a tab,
        // "q" in quotes, a quote mark and the A from the Unicode escape follow.
        System.out.println((int) 3.7 + (char) 65 + "" + (long) 'a' + '\t' + "\"q\"" + '\'' + '\u0041');
        Shape shape = new Square(2.0);
        // Prints 4.0 0 150.0 0.5.
        System.out.println(shape.area() + " " + Shape.SIDES + " " + 1.5e2 + " " + .5);
        Sample<String>.Inner inner = s.new Inner();
        System.out.println(inner.get());
        System.out.println(new Base() { String name() { return "anonymous"; } });
        // Class.toString and getName give "int", "[Ljava.lang.String;", "void" and
        // "java.util.Vector".
        System.out.println(int.class + " " + String[].class.getName() + " " + void.class + " " + java.util.Vector.class.getName());
        int[][] grid = new int[2][3];
        grid[1][2] = 5;
        String[][] names = new String[2][];
        System.out.println(grid[1][2] + " " + names.length + " " + grid[0].length);
        // continue outer skips j = 2, and break outer stops at i = 2, so the loops print "00 01 10
        // 11 ".
        outer:
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                if (j == 2) continue outer;
                if (i == 2) break outer;
                System.out.print(i + "" + j + " ");
            }
        }
        System.out.println();
        // The while loop raises k to 3. The do loop lowers it to 2, then to 1, and stops, so the
        // switch prints "one".
        int k = 0;
        while (k < 3) k++;
        do { k--; } while (k > 1);
        switch (k) {
            case 1:
                System.out.println("one");
                break;
            case 2:
            case 3:
                System.out.println("more");
                break;
            default:
                System.out.println("other");
        }
        // IllegalStateException is not an IllegalArgumentException, so the RuntimeException catch
        // prints "thrown" and then finally runs.
        try {
            throw new IllegalStateException("thrown");
        } catch (IllegalArgumentException e) {
            System.out.println("wrong");
        } catch (final RuntimeException e) {
            System.out.println(e.getMessage());
        } finally {
            System.out.println("finally");
        }
        synchronized (s) {
            k++;
        }
        // Holds with k = 2, whether or not assertions are enabled.
        assert k > 0 : "positive";
        ;
        final int f = counter;
        class Local { int twice() { return f * 2; } }
        // With f = 5 and k = 2 this prints "10 3 3 1 1". The operands are evaluated left to right,
        // leaving k at 2.
        System.out.println(new Local().twice() + " " + ++k + " " + k-- + " " + --k + " " + k++);
        Mapper<String, Integer> m = new Mapper<String, Integer>() {
            public <C> C apply(String a, Integer b, C c) { return c; }
        };
        char[] chars = { '\\', '\0', '\n' };
        // k is 2, so the labeled block is left by break.
        block: { if (k > 0) break block; }
        // Prints "cnull-39223": "c" from apply, "null", -3 from the cast, 92 for the backslash, 2
        // from Deep.X and 3 from Sub's get.
        System.out.println(m.apply("a", 1, "c") + (String) null + (int) -3.5 + (int) chars[0] + Mapper.Deep.X + s.new Sub(s).get());
        char c = 'z';
        // Prints "z null true 15".
        System.out.println(c + " " + null + " " + true + " " + OCTAL);
    }
}
