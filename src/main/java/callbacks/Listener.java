/*
 * Callback interface with three no-argument notifications and no return values.
 */
package callbacks;

public interface Listener {

    void begin();
    void finish();
    void reset();
}
