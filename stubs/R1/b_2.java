/*
 * Stand-in for the vision MultiProcessor's entry for one code id (outside code).
 */
package R1;

public class b_2 {
    /** The code's tracker. */
    public B.d_2.Tracker a;
    /** Frames in a row without the code. */
    public int b;
}
