package me.melnedor.base.model

import com.zenrezo.core.domain.poko.catalog.Commerce

// A shop of the centre: the domain's Commerce under the name the tickets screen gives it
typealias Store = Commerce
