package com.zaldetec.valdalor.renewal.model

/**
 * Wraps the catalog item list; an empty list means no items.
 */
data class CatalogReply(val items: List<CatalogItem>)
