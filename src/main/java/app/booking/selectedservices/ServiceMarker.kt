/*
 * Declares an empty interface with no members, usable only as a shared type.
 */
package app.booking.selectedservices

interface ServiceMarker
