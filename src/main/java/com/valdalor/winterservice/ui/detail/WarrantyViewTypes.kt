/*
 * Page kinds whose ordinals serve as view types and as tab positions.
 */
package com.valdalor.winterservice.ui.detail

enum class WarrantyViewTypes {
    HEADER, DEVICES, AUTOCHECK
}
