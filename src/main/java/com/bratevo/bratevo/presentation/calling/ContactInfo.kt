/*
 * Groups an id, name and label as mutable properties, and the id defaults to -1 when omitted.
 */
package com.bratevo.bratevo.presentation.calling

data class ContactInfo(
   var id: Int = -1,
   var name: String = "",
   var label: String = ""
)
