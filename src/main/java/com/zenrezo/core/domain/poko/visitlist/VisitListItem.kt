package com.zenrezo.core.domain.poko.visitlist

import com.zenrezo.core.domain.poko.catalog.Commerce
import com.zenrezo.core.domain.poko.catalog.Proposal
import java.util.Calendar

// An item of the user's visit list: when it was added, and its commerce or its proposal
data class VisitListItem(@JvmField val date: Calendar?, @JvmField val commerce: Commerce?, @JvmField val proposal: Proposal?)

// The same item under the name that the app's component gives it
typealias VisitPoint = VisitListItem
