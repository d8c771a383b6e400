/*
 * Groups a list of customer orders into a single container.
 */
package com.zaldetec.valdalor.renewal.model

data class CustomerOrders(val orders: List<CustomerOrder>)
