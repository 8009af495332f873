/*
 * Checked exception that carries only a message string, so callers must catch or declare it.
 */
package com.belrirex.app.android.api.models.checkout;

public class PlaceOrderBuilderException extends Exception {
    public PlaceOrderBuilderException(String exceptionMessage) {
        super(exceptionMessage);
    }
}
