/*
 * Stand-in for the Kakao SDK v1 logout response callback (its shrunk name): r() runs once logout completes.
 */
package wb;

public abstract class a_2 {
    public abstract void r();
}
