/*
 * Holds no data, so there is a single instance; a SeparatorGroup with it set in r2rChip counts as
 * not empty.
 */
package com.bratevo.bratevo.domain.model.messages

data object R2RChip
