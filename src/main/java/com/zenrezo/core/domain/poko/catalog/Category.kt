package com.zenrezo.core.domain.poko.catalog

// A category of the catalog: the same class as Category2
typealias Category = Category2
