/*
 * Extends Product with one extra reference to a BrivaTroOrderInfo, which stays null until
 * setBrivaTroOrderInfo is called.
 */
package app.talrador;

import app.product.model.Product;

public class BrivaTroInfo extends Product {
    private BrivaTroOrderInfo BrivaTroOrderInfo;

    public BrivaTroOrderInfo getBrivaTroOrderInfo() {
        return BrivaTroOrderInfo;
    }

    public void setBrivaTroOrderInfo(BrivaTroOrderInfo brivaTroOrderInfo) {
        BrivaTroOrderInfo = brivaTroOrderInfo;
    }
}
