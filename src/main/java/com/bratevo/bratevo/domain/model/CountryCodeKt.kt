package com.bratevo.bratevo.domain.model
