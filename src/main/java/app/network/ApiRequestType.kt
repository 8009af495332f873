/*
 * Lists the request kinds that ApiDispatcher maps onto service calls.
 */
package app.network

enum class ApiRequestType {
    SETTING,
    PRODUCTS_LIST,
    DISTRICT_LIST,
    AREAS,
    CUSTOM_CHECKOUT,
    ORDER_PRE_CHECK,
    ORDER_STATUS,
    ORDER_LIST,
    ORDER,
    CATEGORY_LIST,
    CATEGORY,

    CAT_PRODUCTS_LIST
}
