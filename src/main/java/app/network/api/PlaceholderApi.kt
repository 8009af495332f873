/*
 * Declares a Retrofit interface with no endpoints to call.
 */
package app.network.api

interface PlaceholderApi
