/*
 * Declares an empty class with no fields or methods.
 */
package app.analytics;

public class EmptyPrefs {
}
