/*
 * Enumerates two image scale modes, CROP and FIT.
 */
package app.checkout.web;

public enum ImageScaleType {
    CROP,
    FIT;
}
