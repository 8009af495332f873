/*
 * Defines an empty class; it holds no state and declares no methods.
 */
package app.data.store

class HomeDataStore
