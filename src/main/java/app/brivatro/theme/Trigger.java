/*
 * Declares one callback, fire, taking no arguments and returning nothing.
 */
package app.brivatro.theme;

public interface Trigger {

    void fire();

}
