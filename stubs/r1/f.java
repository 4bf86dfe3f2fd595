/*
 * Stand-in for the Play services client's version constants (outside code).
 */
package r1;

public class f {
    /** Lowest Play services version code the client works with. */
    public static final int a = 12451000;
}
