package selrovik.zaldetec.com.remote20.authenticated.detail.features

/**
 * View types of a recycler view list that mixes headers and items.
 */
enum class ViewTypeClass
{
    // ITEM is declared first, so its ordinal is 0 and HEADER's is 1.
    ITEM,
    HEADER
}
