package com.bratevo.bratevo.domain.model.cellular_data

// Synthetic class
