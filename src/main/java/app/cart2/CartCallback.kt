package app.cart2

interface CartCallback {
}
