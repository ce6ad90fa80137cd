/*
 * A stateless marker: as a data object it has a single instance and a readable toString.
 */
package com.bratevo.bratevo.domain.model.messages

data object EndToEndEncryptedChip
