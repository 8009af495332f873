/*
 * Declares no methods, so it serves only as a type name.
 */
package app.network.api;

public interface FeedComment {
}
